package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import java.io.File;

import app.model.VideoInfo;
import o.r.d0;

public final class FileOpenObserver<T> implements d0<VideoInfo> {
    public final MainActivity activity;

    public FileOpenObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void d(VideoInfo videoInfo) {
        // A null filePath makes the File constructor throw before anything is opened.
        MainActivity.openFile(this.activity, new File(videoInfo.filePath));
    }
}
