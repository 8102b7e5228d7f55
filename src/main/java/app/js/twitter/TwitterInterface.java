/*
 * Exposes getTwitterVideoUrl to page JavaScript via @JavascriptInterface, handing only non-null,
 * non-empty strings to the callback supplied at construction and ignoring the rest.
 */
package app.js.twitter;

import android.webkit.JavascriptInterface;

import app.js.bridge.VideoUrlCallback;

public final class TwitterInterface {
    public VideoUrlCallback callback;

    public TwitterInterface(VideoUrlCallback callback) {
        this.callback = callback;
    } // constructor


    @JavascriptInterface
    public final void getTwitterVideoUrl(String videoUrl) {
        if (videoUrl != null && videoUrl.length() != 0) {
            this.callback.onUrlFound(videoUrl);
        }

    }
}
