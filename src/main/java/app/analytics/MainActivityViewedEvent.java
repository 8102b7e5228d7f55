/*
 * Reports main_activity_viewed with the arrival source; EventManager.logMainActivityViewed builds
 * it and runs it on the background dispatcher. The single attribute goes into a Bundle for the App
 * Events logger when the privacy preference check passes. The same map then goes to
 * AnalyticsLogger whatever that check returned.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MainActivityViewedEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final String sourceOfArrival;

   public MainActivityViewedEvent(String sourceOfArrival) {
      super(0);
      this.sourceOfArrival = sourceOfArrival;
   }

   @Override
   public kotlin.Unit invoke() {
      Map<String, String> attributes = new LinkedHashMap<>();
      // sourceOfArrival has no null check; a null is carried into both the bundle and the map.
      attributes.put("source_of_arrival", this.sourceOfArrival);
      AppPrefs prefs = AppPrefs.INSTANCE;
      boolean hasEventName = false;
      if (prefs.isPrivacyPrefEnabled()) {
         // The name is a non-empty constant, so this branch is always taken.
         if ("main_activity_viewed".length() > 0) {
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
                  logger.logEvent("main_activity_viewed", bundle);
               } else {
                  // Throws UninitializedPropertyAccessException, which is caught below and
                  // printed, so the AnalyticsLogger call still runs.
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEventsLogger");
                  throw null;
               }
            } catch (Exception exception) {
               exception.printStackTrace();
            }
         }
      }

      AnalyticsLogger.logEvent("main_activity_viewed", attributes);
      return kotlin.Unit.INSTANCE;
   }
}
