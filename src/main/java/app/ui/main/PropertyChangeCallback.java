package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import o.k.j;

/**
 * Ignores the sender and the property id; only selectedTab's current value decides whether
 * isDownloading is cleared.
 */
public final class PropertyChangeCallback extends j.a {
    public final MainActivity activity;

    public PropertyChangeCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void d(j sender, int i) {
        if (MainActivity.getMainViewModel(this.activity).selectedTab.f == 1) {
            this.activity.getViewModel().isDownloading.f(false);
        }
    }
}
