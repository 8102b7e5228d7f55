package app.js.tiktok;

import android.webkit.JavascriptInterface;

import app.js.bridge.VideoUrlCallback;

public final class TikTokInterface {
    public VideoUrlCallback callback;

    public TikTokInterface(VideoUrlCallback callback) {
        this.callback = callback;
    } // constructor

    @JavascriptInterface
    public final void getTtVideoUrl(String s) {
        if (s != null && s.length() != 0) {
            this.callback.onUrlFound(s);
        }

    }
}
