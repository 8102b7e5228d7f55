/*
 * Exposes getTtVideoUrl to page JavaScript via @JavascriptInterface; a non-null, non-empty string
 * goes to the constructor's callback, while null or empty input is ignored.
 */
package app.js.tiktok;

import android.webkit.JavascriptInterface;

import app.js.bridge.VideoUrlCallback;

public final class TikTokInterface {
    public VideoUrlCallback callback;

    public TikTokInterface(VideoUrlCallback callback) {
        this.callback = callback;
    } // constructor

    @JavascriptInterface
    public final void getTtVideoUrl(String videoUrl) {
        if (videoUrl != null && videoUrl.length() != 0) {
            this.callback.onUrlFound(videoUrl);
        }

    }
}
