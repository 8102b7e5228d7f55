package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import app.logging.Logger;
import o.r.d0;

/**
 * Shows the browse showcase on each tutorial event, and logs only after the showcase call returns.
 */
public final class TutorialObserver<T> implements d0<Void> {
    public final MainActivity activity;

    public TutorialObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void d(Void event) {
        MainActivity.showBrowseShowcaseFromTutorial(this.activity);
        Logger.info(MainActivity.TAG, "handleShowTutorialEvent() :: MainActivity ");
    }
}
