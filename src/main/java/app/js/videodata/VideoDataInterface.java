/*
 * Exposes getVideoData to page JavaScript via @JavascriptInterface; the string reaches the
 * constructor's callback as a video URL only when it is non-null and non-empty.
 */
package app.js.videodata;

import android.webkit.JavascriptInterface;

import app.js.bridge.VideoUrlCallback;

public final class VideoDataInterface {
    public VideoUrlCallback callback;

    public VideoDataInterface(VideoUrlCallback callback) {
        this.callback = callback;
    } // constructor

    @JavascriptInterface
    public final void getVideoData(String videoUrl) {
        if (videoUrl != null && videoUrl.length() != 0) {
            this.callback.onUrlFound(videoUrl);
        }

    }
}
