/*
 * Reports a failed video download as video_downloaded_failed, bucketing the duration and file size
 * through EventManager.formatDuration and formatFileSize so that only range labels are sent.
 * EventManager.logVideoDownloadFailed null-checks host, extension and entry point before queueing
 * it; error may be null. Attributes go to the App Events logger when the privacy preference check
 * passes, and to AnalyticsLogger in every case.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VideoDownloadFailedEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   /**
    * Milliseconds, per EventManager's parameter docs; converted to whole seconds before bucketing.
    */
   public final long duration;
   public final String entryPoint;
   public final String error;
   public final String extension;
   public final long fileSize;
   public final String host;

   public VideoDownloadFailedEvent(String host, String extension, long duration, long fileSize, String entryPoint, String error) {
      super(0);
      this.host = host;
      this.extension = extension;
      this.duration = duration;
      this.fileSize = fileSize;
      this.entryPoint = entryPoint;
      this.error = error;
   }

   @Override
   public kotlin.Unit invoke() {
      // Insertion order sets the bundle key order: host, video_extension, video_duration,
      // file_size_mb, entry_point, error.
      Map<String, String> attributes = new LinkedHashMap<>();
      attributes.put("host", this.host);
      attributes.put("video_extension", this.extension);
      long durationMillis = this.duration;
      // Integer division truncates: 90,500 ms becomes 90 s, which fails the tests up to 60 s and
      // matches 60 <= 90 <= 300, giving "1-5m".
      String formatted = EventManager.formatDuration(EventManager.instance, durationMillis / 1000);
      attributes.put("video_duration", formatted);
      // The size is in bytes: 7,340,032 fails the first test against 5,242,880 and passes the
      // second against 10 * 1024 * 1024 = 10,485,760, giving "5-10Mb".
      formatted = EventManager.formatFileSize(EventManager.instance, this.fileSize);
      attributes.put("file_size_mb", formatted);
      attributes.put("entry_point", this.entryPoint);
      attributes.put("error", this.error);
      AppPrefs prefs = AppPrefs.INSTANCE;
      boolean hasEventName = false;
      if (prefs.isPrivacyPrefEnabled()) {
         if ("video_downloaded_failed".length() > 0) {
            hasEventName = true;
         }

         if (hasEventName) {
            try {
               Bundle bundle = new Bundle();
               Iterator<Map.Entry<String, String>> iterator = attributes.entrySet().iterator();

               while (iterator.hasNext()) {
                  Map.Entry<String, String> entry = iterator.next();
                  bundle.putString(entry.getKey(), entry.getValue());
               }

               com.facebook.appevents.AppEventsLogger logger = AppGlobals.appEventsLogger;
               if (logger != null) {
                  logger.logEvent("video_downloaded_failed", bundle);
               } else {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEventsLogger");
                  throw null;
               }
            } catch (Exception exception) {
               exception.printStackTrace();
            }
         }
      }

      AnalyticsLogger.logEvent("video_downloaded_failed", attributes);
      return kotlin.Unit.INSTANCE;
   }
}
