// Stand-in for the unserved PRDownloader library (com.mindorks): states of a download request.
package com.downloader;

public enum Status {
    QUEUED, RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED, UNKNOWN
}
