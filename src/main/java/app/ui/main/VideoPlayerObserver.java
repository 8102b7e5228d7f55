package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import app.sdk.FileOpener;

import java.io.File;
import androidx.lifecycle.Observer;

/**
 * Opens the emitted file. VideoPlayerActivity is staged out of the build (see pom.xml), so the file opens
 * in another app until it is back.
 */
public final class VideoPlayerObserver implements Observer<String> {
    public final MainActivity activity;

    public VideoPlayerObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(String str) {
        FileOpener.open(this.activity, new File(str));
    }
}
