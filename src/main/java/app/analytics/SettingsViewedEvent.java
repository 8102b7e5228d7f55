/*
 * Logs settings_activity_viewed without attributes to two sinks, each guarded by its own privacy
 * preference check. The App Events logger gets a null parameter bundle, then Firebase Analytics
 * gets an empty Bundle. A single shared INSTANCE serves every call. Unlike the other event classes
 * here, it calls FirebaseAnalytics and does not call AnalyticsLogger.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class SettingsViewedEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public static final SettingsViewedEvent INSTANCE = new SettingsViewedEvent();

   public SettingsViewedEvent() {
      super(0);
   }

   @Override
   public kotlin.Unit invoke() {
      AppPrefs prefs = AppPrefs.INSTANCE;
      boolean hasEventName = false;
      if (prefs.isPrivacyPrefEnabled()) {
         if ("settings_activity_viewed".length() > 0) {
            hasEventName = true;
         }

         if (hasEventName) {
            try {
               com.facebook.appevents.AppEventsLogger logger = AppGlobals.appEventsLogger;
               if (logger != null) {
                  // No attributes are sent, so the parameter bundle is null rather than empty.
                  logger.logEvent("settings_activity_viewed", null);
               } else {
                  // Caught below and printed, so a missing App Events logger still lets the
                  // Firebase block run.
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEventsLogger");
                  throw null;
               }
            } catch (Exception exception) {
               exception.printStackTrace();
            }
         }
      }

      // The preference is read again here, so the two sinks are gated by separate reads.
      AppPrefs currentPrefs = AppPrefs.INSTANCE;
      // This second block has no try, so a null firebaseAnalytics throws out of invoke() when the
      // preference is on.
      if (currentPrefs.isPrivacyPrefEnabled()) {
         if ("settings_activity_viewed".length() > 0) {
            hasEventName = true;
         } else {
            hasEventName = false;
         }

         if (hasEventName) {
            FirebaseAnalytics firebaseAnalytics = AnalyticsLogger.firebaseAnalytics;
            if (firebaseAnalytics != null) {
               Bundle bundle = new Bundle();
               firebaseAnalytics.logEvent("settings_activity_viewed", bundle);
            } else {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
               throw null;
            }
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
