/*
 * Starts VideoPlayerActivity for each emitted file path, passing an IntentFilePathSetter so the
 * path reaches the new activity's extras under "intent_file_path".
 */
package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;
import com.raltator.pivideodownloader.ui.videoplayer.VideoPlayerActivity;

import app.sdk.ActivityStarterKt;
import androidx.lifecycle.Observer;

public final class VideoPlayerObserver implements Observer<String> {
    public final MainActivity activity;

    public VideoPlayerObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(String filePath) {
        ActivityStarterKt.launchActivity(this.activity, VideoPlayerActivity.class, false, new IntentFilePathSetter(filePath));
    }
}
