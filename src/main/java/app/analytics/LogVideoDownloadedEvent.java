/*
 * Reports one finished download as a video_downloaded event when invoked as a no-argument
 * function. invoke builds five string properties in an insertion-ordered map, formatting the
 * duration and size through EventManager. It sends them as a Bundle to AppGlobals.appEventsLogger
 * and then passes the same map to AnalyticsLogger.logEvent. The constructor sends nothing; each
 * call to invoke sends once.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the video_downloaded properties and sends them to AppEventsLogger and AnalyticsLogger when
 * invoked.
 */
public final class LogVideoDownloadedEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    @Override public kotlin.Unit invoke() {
        // LinkedHashMap keeps put order, so iterating it for the Bundle follows the order of the
        // puts below.
        Map<String, String> props = new LinkedHashMap();
        props.put("host", this.host);
        props.put("video_extension", this.videoExtension);
        // videoDuration is divided by 1000 with integer division before formatting, so 65999
        // becomes 65 and any remainder is dropped.
        props.put("video_duration", EventManager.formatDuration(EventManager.instance, this.videoDuration / 1000));
        // fileSize is passed unchanged; any scaling for the file_size_mb key happens inside
        // EventManager.formatFileSize.
        props.put("file_size_mb", EventManager.formatFileSize(EventManager.instance, this.fileSize));
        props.put("entry_point", this.entryPoint);
        // Only the AppEventsLogger path is gated by the privacy pref here, and its failures are
        // printed and swallowed.
        if (AppPrefs.INSTANCE.isPrivacyPrefEnabled() && "video_downloaded".length() > 0) {
            try {
                Bundle bundle = new Bundle();
                // Each entry is copied as a string extra under its own key.
                for (Map.Entry<String, String> entry : props.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
                com.facebook.appevents.AppEventsLogger appEventsLogger = AppGlobals.appEventsLogger;
                // A null logger throws inside the try, so the exception is only printed and the
                // AnalyticsLogger call below still runs.
                if (appEventsLogger == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEventsLogger");
                    throw null;
                }
                appEventsLogger.logEvent("video_downloaded", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The privacy pref is not checked on this line, so the map is handed over whatever the
        // pref says.
        AnalyticsLogger.logEvent("video_downloaded", props);

        return kotlin.Unit.INSTANCE;
    }

    public LogVideoDownloadedEvent(String host, String videoExtension, long videoDuration, long fileSize, String entryPoint) {
        super(0);
        this.host = host;
        this.videoExtension = videoExtension;
        this.videoDuration = videoDuration;
        this.fileSize = fileSize;
        this.entryPoint = entryPoint;
    }

    public final String host;
    public final String videoExtension;
    public final long videoDuration;
    public final long fileSize;
    public final String entryPoint;
}
