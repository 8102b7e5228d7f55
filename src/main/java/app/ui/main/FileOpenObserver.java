/*
 * Passes the file at each emitted VideoInfo's filePath to FileOpener, with the activity as its
 * context.
 */
package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import java.io.File;

import app.model.VideoInfo;
import app.sdk.FileOpener;
import androidx.lifecycle.Observer;

public final class FileOpenObserver implements Observer<VideoInfo> {
    public final MainActivity activity;

    public FileOpenObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(VideoInfo videoInfo) {
        FileOpener.open(this.activity, new File(videoInfo.filePath));
    }
}
