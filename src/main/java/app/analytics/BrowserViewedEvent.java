/*
 * Builds the attribute map for a browser-view event from its source, host and search term plus the
 * current hour. It sends the map as browser_fragment_viewed to the App Events logger when the
 * privacy preference check passes, and to AnalyticsLogger in every case.
 * EventManager.logBrowserViewed builds instances after rejecting a null source or search term, and
 * each one runs on the background dispatcher.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BrowserViewedEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final String host;
   public final String searchTerm;
   public final String source;

   public BrowserViewedEvent(String source, String host, String searchTerm) {
      super(0);
      this.source = source;
      this.host = host;
      this.searchTerm = searchTerm;
   }

   @Override
   public kotlin.Unit invoke() {
      // A LinkedHashMap keeps insertion order, so the bundle gets its keys in the order source,
      // host, search_term, hour.
      Map<String, String> attributes = new LinkedHashMap<>();
      attributes.put("source", this.source);
      attributes.put("host", this.host);
      attributes.put("search_term", this.searchTerm);
      // HOUR_OF_DAY gives 0-23 in the default time zone; for example, 14:30 gives
      // "14".
      String hour = String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
      attributes.put("hour", hour);
      AppPrefs prefs = AppPrefs.INSTANCE;
      boolean hasEventName = false;
      if (prefs.isPrivacyPrefEnabled()) {
         // The event name is a non-empty constant, so the flag becomes true whenever the
         // preference check passes.
         if ("browser_fragment_viewed".length() > 0) {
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
                  logger.logEvent("browser_fragment_viewed", bundle);
               } else {
                  // An unset logger throws UninitializedPropertyAccessException, which the catch
                  // below prints, so the AnalyticsLogger call still runs.
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEventsLogger");
                  throw null;
               }
            } catch (Exception exception) {
               exception.printStackTrace();
            }
         }
      }

      // Runs whether or not the preference check passed.
      AnalyticsLogger.logEvent("browser_fragment_viewed", attributes);
      return kotlin.Unit.INSTANCE;
   }
}
