/*
 * On dismissal of the tutorial showcase, clears isDownloading and stores true under
 * "key_show_tutorial", so a later MainViewModel does not request the tutorial again. It also sets
 * isTutorialVisible to false.
 */
package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import app.data.store.AppPrefs;
import com.github.florent37.tutoshowcase.TutoShowcase;

public final class TutorialFinishedListener implements TutoShowcase.Listener {
    public final MainActivity activity;

    public TutorialFinishedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDismissed() {
        this.activity.getViewModel().isDownloading.set(false);
        AppPrefs.setBooleanPref("key_show_tutorial", true);
        this.activity.getViewModel().isTutorialVisible.set(false);
    }
}
