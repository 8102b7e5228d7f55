package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import androidx.lifecycle.Observer;

/**
 * Closes the drawer on each close-drawer event, but only if it is open; a closed drawer is left
 * untouched.
 */
public final class NavigationResetObserver implements Observer<Void> {
    public final MainActivity activity;

    public NavigationResetObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Void event) {
        MainActivity mainActivity = this.activity;
        if (mainActivity.isDrawerOpenNow()) {
            this.activity.closeDrawer();
        }
    }
}
