// Stand-in for the unserved PRDownloader library (com.mindorks): progress listener called on the main thread.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
