/*
 * Exposes getInstaVideoUrl to page JavaScript via @JavascriptInterface and passes the string to
 * the constructor's callback only when it is non-null and non-empty; other calls do nothing.
 */
package app.js.instagram;

import android.webkit.JavascriptInterface;

import app.js.bridge.VideoUrlCallback;

public final class InstagramInterface {
    public VideoUrlCallback callback;

    public InstagramInterface(VideoUrlCallback callback) {
        this.callback = callback;
    } // constructor

    @JavascriptInterface
    public final void getInstaVideoUrl(String videoUrl) {
        if (videoUrl != null && videoUrl.length() != 0) {
            this.callback.onUrlFound(videoUrl);
        }

    }
}
