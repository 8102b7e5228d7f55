// Stand-in for the unserved PRDownloader library (com.mindorks): final result callbacks of a download.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
