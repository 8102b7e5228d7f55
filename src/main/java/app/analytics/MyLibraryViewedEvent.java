/*
 * Reports my_library_fragment_viewed with the downloaded-video count bucketed into a range label
 * rather than the raw number. The label goes to the App Events logger when the privacy preference
 * check passes, and to AnalyticsLogger in every case.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MyLibraryViewedEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   /**
    * Holds the raw count; only its bucket label is sent.
    */
   public final int downloadedVideoCount;

   public MyLibraryViewedEvent(int downloadedVideoCount) {
      super(0);
      this.downloadedVideoCount = downloadedVideoCount;
   }

   @Override
   public kotlin.Unit invoke() {
      Map<String, String> attributes = new LinkedHashMap<>();
      String key = "downloaded_video_count";
      String range;
      int count = this.downloadedVideoCount;
      // Bounds overlap at their ends and the first matching branch wins, so a boundary value lands
      // in the lower bucket: 2 gives "0-2", 5 gives "2-5", 100 gives "75-100" and 101 gives
      // ">100".
      if (0 <= count && 2 >= count) {
         range = "0-2"; //0-2
      } else if (2 <= count && 5 >= count) {
         range = "2-5"; //2-5
      } else if (5 <= count && 10 >= count) {
         range = "5-10"; //5-10
      } else if (10 <= count && 15 >= count) {
         // For example, 12 fails the first three tests and matches 10 <= 12 <= 15, giving "10-15".
         range = "10-15"; //10-15
      } else if (15 <= count && 20 >= count) {
         range = "15-20"; //15-20
      } else if (20 <= count && 30 >= count) {
         range = "20-30"; //20-30
      } else if (30 <= count && 50 >= count) {
         range = "30-50"; //30-50
      } else if (50 <= count && 75 >= count) {
         range = "50-75"; //50-75
      } else if (75 <= count && 100 >= count) {
         range = "75-100"; //75-100
      } else {
         range = ">100"; //>100
      }

      // The map holds only this one entry, so the bundle carries just downloaded_video_count.
      attributes.put(key, range);
      AppPrefs prefs = AppPrefs.INSTANCE;
      boolean hasEventName = false;
      if (prefs.isPrivacyPrefEnabled()) {
         if ("my_library_fragment_viewed".length() > 0) {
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
                  logger.logEvent("my_library_fragment_viewed", bundle);
               } else {
                  // Caught below and printed, so an unset logger does not stop the AnalyticsLogger
                  // call.
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEventsLogger");
                  throw null;
               }
            } catch (Exception exception) {
               exception.printStackTrace();
            }
         }
      }

      AnalyticsLogger.logEvent("my_library_fragment_viewed", attributes);
      return kotlin.Unit.INSTANCE;
   }
}
