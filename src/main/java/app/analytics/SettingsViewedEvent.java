package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends "settings_activity_viewed" with no attributes. Unlike the other events here, it never
 * calls AnalyticsLogger.logEvent.
 */
public final class SettingsViewedEvent extends r.q.b.h implements r.q.a.a<r.l> {
   public static final SettingsViewedEvent INSTANCE = new SettingsViewedEvent();

   public SettingsViewedEvent() {
      super(0);
   }

   @Override
   public Object a() {
      AppPrefs prefs = AppPrefs.INSTANCE;
      boolean hasEventName = false;
      if (prefs.isPrivacyPrefEnabled()) {
         if ("settings_activity_viewed".length() > 0) {
            hasEventName = true;
         }

         if (hasEventName) {
            try {
               c.h.c0.m_2 logger = AppGlobals.remoteSettings;
               if (logger != null) {
                  // This call gets a null bundle; the second call below gets an empty one.
                  logger.i("settings_activity_viewed", (Bundle) null);
               } else {
                  r.q.b.g.g("appEventsLogger");
                  throw null;
               }
            } catch (Exception exception) {
               exception.printStackTrace();
            }
         }
      }

      AppPrefs currentPrefs = AppPrefs.INSTANCE;
      // This second block has no try, so a null mFirebaseAnalytics throws out of a() when the
      // preference is on.
      if (currentPrefs.isPrivacyPrefEnabled()) {
         if ("settings_activity_viewed".length() > 0) {
            hasEventName = true;
         } else {
            hasEventName = false;
         }

         if (hasEventName) {
            FirebaseAnalytics firebaseAnalytics = AnalyticsLogger.mFirebaseAnalytics;
            if (firebaseAnalytics != null) {
               Bundle bundle = new Bundle();
               firebaseAnalytics.a.c(null, "settings_activity_viewed", bundle, false, true, null);
            } else {
               r.q.b.g.g("mFirebaseAnalytics");
               throw null;
            }
         }
      }

      return r.l.a;
   }
}
