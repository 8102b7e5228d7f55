/*
 * Adapts a video player activity to PlayerCallback, closing it from either callback.
 */
package videoplayer;

import app.ui.dialog.PlayerCallback;

import com.raltator.pivideodownloader.ui.videoplayer.VideoPlayerActivity;

public final class VideoPlayerFinisher implements PlayerCallback {
    public final VideoPlayerActivity activity;

    /**
     * Only the activity is stored.
     */
    public VideoPlayerFinisher(VideoPlayerActivity activity, String message) {
        this.activity = activity;
    }

    @Override
    public void finishPlayer() {
        activity.finish();
    }

    @Override
    public void onDismiss() {
        // Same effect as finishPlayer(): the activity finishes.
        activity.finish();
    }
}
