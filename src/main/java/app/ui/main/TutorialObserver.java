/*
 * On each tutorial request, shows the browse showcase on the activity, then writes a log line once
 * showBrowseShowcase has returned.
 */
package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import app.logging.Logger;
import androidx.lifecycle.Observer;

public final class TutorialObserver implements Observer<Void> {
    public final MainActivity activity;

    public TutorialObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Void event) {
        this.activity.showBrowseShowcase();
        Logger.info(MainActivity.TAG, "handleShowTutorialEvent() :: MainActivity ");
    }
}
