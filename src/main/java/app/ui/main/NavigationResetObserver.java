package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import o.r.d0;

/**
 * Closes the drawer on each reset event, but only if it is open; a closed drawer is left
 * untouched.
 */
public final class NavigationResetObserver<T> implements d0<Void> {
    public final MainActivity activity;

    public NavigationResetObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void d(Void event) {
        MainActivity mainActivity = this.activity;
        if (MainActivity.isDrawerOpen(mainActivity)) {
            this.activity.closeDrawer();
        }
    }
}
