package videoplayer;

import app.ui.dialog.PlayerCallback;

import com.raltator.pivideodownloader.ui.videoplayer.VideoPlayerActivity;

/**
 * Both callbacks finish the player activity, so dismissing behaves like finishing.
 */
public final class VideoPlayerFinisher implements PlayerCallback {
    public final VideoPlayerActivity Player;

    /**
     * message is ignored and not stored.
     */
    public VideoPlayerFinisher(VideoPlayerActivity activity, String message) {
        this.Player = activity;
    }

    @Override
    public void finishPlayer() {
        Player.finish();
    }

    @Override
    public void onDismiss() {
        Player.finish();
    }
}
