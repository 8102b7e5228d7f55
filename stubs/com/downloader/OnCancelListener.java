// Stand-in for the unserved PRDownloader library (com.mindorks): listener called on the main thread.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
