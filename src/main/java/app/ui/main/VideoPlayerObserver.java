package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;
import com.raltator.pivideodownloader.ui.videoplayer.VideoPlayerActivity;

import c.j.a.c.m1.e;
import o.r.d0;

/**
 * Launches VideoPlayerActivity and hands it an IntentFilePathSetter holding the emitted path.
 */
public final class VideoPlayerObserver<T> implements d0<String> {
    public final MainActivity activity;

    public VideoPlayerObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void d(String str) {
        e.E0(this.activity, VideoPlayerActivity.class, false, new IntentFilePathSetter(str), 2);
    }
}
