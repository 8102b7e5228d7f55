/*
 * Observable record of one video found for download: id, download url, title, extension, duration
 * and size, plus host and entryPoint. Only setTitle raises a data-binding change event, through
 * BR.title. The masked constructor swaps chosen arguments for defaults and then calls the checked
 * constructor, and the no-argument constructor uses it to build an all-default video.
 */
package app.model;

import androidx.databinding.BaseObservable;

import com.project100pi.video.downloader.videodownloader.BR;

import kotlin.jvm.internal.Intrinsics;

/**
 * host and entryPoint are left out of equals, hashCode and toString, so changing them never
 * changes equality.
 */
public final class Video extends BaseObservable {

    public String title;
    public String ext;
    public long duration;
    public long size;
    public String host;
    public long id;
    public String entryPoint;
    public String downloadUrl;

    /**
     * downloadUrl, title and ext must be non-null; host and entryPoint always start as empty
     * strings.
     */
    public Video(long _video_id, String _downloadUrl, String _title, String _ext, long _duration,
                 long _size) {
        if (_downloadUrl == null) {
            Intrinsics.checkNotNullParameter(_downloadUrl, "_downloadUrl");
            throw null;
        }
        if (_title == null) {
            Intrinsics.checkNotNullParameter(_title, "_title");
            throw null;
        }
        if (_ext == null) {
            Intrinsics.checkNotNullParameter(_ext, "_ext");
            throw null;
        }
        this.id = _video_id;
        this.downloadUrl = _downloadUrl;
        this.title = _title;
        this.ext = _ext;
        this.duration = _duration;
        this.size = _size;
        this.host = "";
        this.entryPoint = "";
    }

    /**
     * Rejects null and then notifies observers of BR.title; writing the public title field
     * directly skips that notification.
     */
    public final void setTitle(String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "value");
            throw null;
        }
        title = value;
        notifyPropertyChanged(BR.title);
    }

    /**
     * Unlike setTitle, no change event is raised, which fits host not being part of equality.
     */
    public final void setHost(String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        host = value;
    }

    /**
     * Joins title and ext with a dot, e.g. "clip" and "mp4" give "clip.mp4"; an empty ext still
     * leaves a trailing dot, as in "clip.".
     */
    public final String getFullName() {
        StringBuilder sb = new StringBuilder();
        sb.append(title);
        sb.append(".");
        sb.append(ext);
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Video) {
                Video video = (Video) obj;
                // id, duration and size are compared as numbers, and downloadUrl, title and ext by
                // string value.
                if (id == video.id && Intrinsics.areEqual(downloadUrl, video.downloadUrl) && Intrinsics.areEqual(title, video.title) && Intrinsics.areEqual(ext, video.ext)) {
                    if (duration == video.duration) {
                        if (size == video.size) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds id, downloadUrl, title, ext, duration and size in the order equals checks them,
     * multiplying by 31 between steps, so equal videos get equal hashes; a null string counts as
     * 0.
     */
    public int hashCode() {
        int idHash = Long.hashCode(id) * 31;
        String urlValue = downloadUrl;
        int extHash = 0;
        int urlHash = (idHash + (urlValue != null ? urlValue.hashCode() : 0)) * 31;
        String titleValue = title;
        int titleHash = (urlHash + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        String extValue = ext;
        if (extValue != null) {
            extHash = extValue.hashCode();
        }
        return ((((titleHash + extHash) * 31) + Long.hashCode(duration)) * 31) + Long.hashCode(size);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Labels use the constructor's parameter names, e.g. "Video(_video_id=5, _downloadUrl=…)".
        sb.append("Video(_video_id=");
        sb.append(id);
        sb.append(", _downloadUrl=");
        sb.append(downloadUrl);
        sb.append(", _title=");
        sb.append(title);
        sb.append(", _ext=");
        sb.append(ext);
        sb.append(", _duration=");
        sb.append(duration);
        sb.append(", _size=");
        sb.append(size);
        sb.append(")");
        return sb.toString();
    }


    /**
     * Bits 1, 2, 4, 8, 16 and 32 replace id, downloadUrl, title, ext, duration and size with 0 or
     * "". For example, mask 6 empties downloadUrl and title and keeps the other arguments. A null
     * string whose bit is clear still fails in the checked constructor.
     */
    public Video(long videoId, String downloadUrl, String title, String ext, long duration, long size, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? 0 : videoId, (defaultsMask & 2) != 0 ? "" : downloadUrl, (defaultsMask & 4) != 0 ? "" : title, (defaultsMask & 8) != 0 ? "" : ext, (defaultsMask & 16) != 0 ? 0 : duration, (defaultsMask & 32) != 0 ? 0 : size);
    }

    public Video() {
        // 63 sets all six bits, so the null arguments are never used: the result has id 0, empty
        // url, title and ext, and zero duration and size.
        this(0, null, null, null, 0, 0, 63);
    }
}
