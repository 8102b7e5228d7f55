package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import app.data.store.AppPrefs;
import c.i.a.a.b.b_2;

/**
 * Clears isDownloading and isTutorialVisible and stores key_show_tutorial as true, which stops
 * MainViewModel from requesting the tutorial on later constructions.
 */
public final class TutorialFinishedListener implements b_2 {
    public final MainActivity activity;

    public TutorialFinishedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a() {
        MainActivity.getMainViewModel(this.activity).isDownloading.f(false);
        AppPrefs.INSTANCE.putBooleanPref("key_show_tutorial", true);
        this.activity.getViewModel().isTutorialVisible.f(false);
    }
}
