/*
 * Observable record of one download: the Video being fetched, its download id, byte counts,
 * status, local file path, timestamp, a work request id, an SD-card flag with its uri and final
 * path, and a unique id. The checked constructor requires a non-null video and non-null strings.
 * The masked constructor fills in defaults and then delegates to it. setDownloadStatus is the only
 * setter that notifies data binding. equals and hashCode cover every field, including the nested
 * Video.
 */
package app.model;

import androidx.databinding.BaseObservable;

import com.project100pi.video.downloader.videodownloader.BR;

import kotlin.jvm.internal.Intrinsics;

public final class VideoInfo extends BaseObservable {

    public String filePath;
    public long timestamp;
    public int downloadId;
    public int downloadStatus;
    public int bytesTotal;
    public Video video;
    public int bytesDownloaded;
    public String workRequestId;
    public boolean fileInsideSdCard;
    public String sdCardUri;
    public String finalFilePathForSdCard;
    public String uniqueId;

    /**
     * Mask bits: 1 downloadId, 4 bytesDownloaded, 8 bytesTotal, 0x10 downloadStatus, 0x20
     * filePath, 0x40 timestamp, 0x80 workRequestId, 0x100 fileInsideSdCard, 0x200 sdCardUri, 0x400
     * finalFilePathForSdCard, 0x800 uniqueId. Bit 2 is unused, and video is always passed through.
     * Without its bit, each string (filePath, workRequestId, sdCardUri, finalFilePathForSdCard,
     * uniqueId) must be non-null, or the main constructor throws.
     */
    public VideoInfo(int downloadId, Video video, int bytesDownloaded, int bytesTotal, int downloadStatus,
                     String filePath, long timestamp, String workRequestId, boolean fileInsideSdCard,
                     String sdCardUri, String finalFilePathForSdCard, String uniqueId, int defaultsMask) {
        // without their default bit, the caller's values are passed on
        this((defaultsMask & 1) != 0 ? 0 : downloadId, video, (defaultsMask & 4) != 0 ? 0 : bytesDownloaded,
                (defaultsMask & 8) != 0 ? 0 : bytesTotal, (defaultsMask & 0x10) != 0 ? 0 : downloadStatus,
                (defaultsMask & 0x20) != 0 ? "" : filePath, (defaultsMask & 0x40) != 0 ? 0L : timestamp,
                (defaultsMask & 0x80) != 0 ? "" : workRequestId, (defaultsMask & 0x100) != 0 ? false : fileInsideSdCard,
                (defaultsMask & 0x200) != 0 ? "" : sdCardUri, (defaultsMask & 0x400) != 0 ? "" : finalFilePathForSdCard,
                (defaultsMask & 0x800) != 0 ? "" : uniqueId);
    }

    /**
     * Only the object and string arguments are checked. The int counts and status are stored as
     * given, with no check that bytesDownloaded stays within bytesTotal.
     */
    public VideoInfo(int downloadId, Video _video, int _bytesDownloaded, int _bytesTotal,
                     int _downloadStatus, String _filePath, long _timestamp, String workRequestId, boolean fileInsideSdCard, String sdCardUri, String finalFilePathForSdCard, String uniqueId) {
        if (_video == null) {
            Intrinsics.checkNotNullParameter(_video, "_video");
            throw null;
        }
        if (_filePath == null) {
            Intrinsics.checkNotNullParameter(_filePath, "_filePath");
            throw null;
        }
        if (workRequestId == null) {
            Intrinsics.checkNotNullParameter(workRequestId, "workRequestId");
            throw null;
        }
        if (sdCardUri == null) {
            Intrinsics.checkNotNullParameter(sdCardUri, "sdCardUri");
            throw null;
        }
        if (finalFilePathForSdCard == null) {
            Intrinsics.checkNotNullParameter(finalFilePathForSdCard, "finalFilePathForSdCard");
            throw null;
        }
        if (uniqueId == null) {
            Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
            throw null;
        }
        this.downloadId = downloadId;
        this.video = _video;
        this.bytesDownloaded = _bytesDownloaded;
        this.bytesTotal = _bytesTotal;
        this.downloadStatus = _downloadStatus;
        this.filePath = _filePath;
        this.timestamp = _timestamp;
        this.workRequestId = workRequestId;
        this.fileInsideSdCard = fileInsideSdCard;
        this.sdCardUri = sdCardUri;
        this.finalFilePathForSdCard = finalFilePathForSdCard;
        this.uniqueId = uniqueId;
    }

    /**
     * Notifies observers of BR.downloadStatus so bound views update; any int is accepted.
     */
    public final void setDownloadStatus(int value) {
        downloadStatus = value;
        notifyPropertyChanged(BR.downloadStatus);
    }

    /**
     * Rejects null but raises no change event, so bound views showing filePath are not told of the
     * update.
     */
    public final void setFilePath(String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "value");
            throw null;
        }
        filePath = value;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoInfo) {
                VideoInfo videoInfo = (VideoInfo) obj;
                // The nested video is compared with Video.equals, which ignores host and
                // entryPoint, so two records differing only in their video's host are still equal.
                if (downloadId == videoInfo.downloadId && Intrinsics.areEqual(video, videoInfo.video) && bytesDownloaded == videoInfo.bytesDownloaded && bytesTotal == videoInfo.bytesTotal && downloadStatus == videoInfo.downloadStatus && Intrinsics.areEqual(filePath, videoInfo.filePath) && timestamp == videoInfo.timestamp && Intrinsics.areEqual(workRequestId, videoInfo.workRequestId) && fileInsideSdCard == videoInfo.fileInsideSdCard && Intrinsics.areEqual(sdCardUri, videoInfo.sdCardUri) && Intrinsics.areEqual(finalFilePathForSdCard, videoInfo.finalFilePathForSdCard) && Intrinsics.areEqual(uniqueId, videoInfo.uniqueId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Builds the hash in the same field order equals uses, multiplying by 31 after each field.
        // A null reference counts as 0, and the timestamp uses Long.hashCode.
        int idHash = downloadId * 31;
        Video videoValue = video;
        int uniqueIdHash = 0;
        int statusHash = (((((((idHash + (videoValue != null ? videoValue.hashCode() : 0)) * 31) + bytesDownloaded) * 31) + bytesTotal) * 31) + downloadStatus) * 31;
        String filePathValue = filePath;
        int timestampHash = (((statusHash + (filePathValue != null ? filePathValue.hashCode() : 0)) * 31) + Long.hashCode(timestamp)) * 31;
        String workRequestIdValue = workRequestId;
        int workRequestHash = (timestampHash + (workRequestIdValue != null ? workRequestIdValue.hashCode() : 0)) * 31;
        boolean insideSdCard = fileInsideSdCard;
        // Gives the boolean a hash of 1 when true and 0 when false: the value stays 1 unless
        // fileInsideSdCard is false.
        int insideHash = 1;
        if (!insideSdCard) {
            insideHash = insideSdCard ? 1 : 0;
        }
        int sdFlagHash = (workRequestHash + insideHash) * 31;
        String sdCardUriValue = sdCardUri;
        int sdCardUriHash = (sdFlagHash + (sdCardUriValue != null ? sdCardUriValue.hashCode() : 0)) * 31;
        String finalPathValue = finalFilePathForSdCard;
        int finalPathHash = (sdCardUriHash + (finalPathValue != null ? finalPathValue.hashCode() : 0)) * 31;
        String uniqueIdValue = uniqueId;
        if (uniqueIdValue != null) {
            uniqueIdHash = uniqueIdValue.hashCode();
        }
        // uniqueId is the last field, so it is added without a further multiply by 31.
        return finalPathHash + uniqueIdHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VideoInfo(_downloadId=");
        sb.append(downloadId);
        sb.append(", _video=");
        // The nested Video's own toString is embedded here.
        sb.append(video);
        sb.append(", _bytesDownloaded=");
        sb.append(bytesDownloaded);
        sb.append(", _bytesTotal=");
        sb.append(bytesTotal);
        sb.append(", _downloadStatus=");
        sb.append(downloadStatus);
        sb.append(", _filePath=");
        sb.append(filePath);
        sb.append(", _timestamp=");
        sb.append(timestamp);
        sb.append(", workRequestId=");
        sb.append(workRequestId);
        sb.append(", isFileInsideSDCard=");
        sb.append(fileInsideSdCard);
        sb.append(", sdCardUri=");
        sb.append(sdCardUri);
        sb.append(", finalFilePathForSdCard=");
        sb.append(finalFilePathForSdCard);
        sb.append(", uniqueId=");
        sb.append(uniqueId);
        sb.append(")");
        return sb.toString();
    }
}
