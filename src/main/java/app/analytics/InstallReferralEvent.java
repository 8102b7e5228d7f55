/*
 * Spreads the first five entries of an install-referral property map over the Firebase user
 * properties event_param_1 to event_param_5. It then logs the whole map as install_referral to
 * AnalyticsLogger and, when the privacy preference check passes, to the App Events logger. Slots
 * past the map's size get "-", so when the preference check passes all five properties are set on
 * each run. The preference is checked per slot, and a missing Firebase instance throws out of
 * invoke before any event is logged.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class InstallReferralEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   /**
    * Keys and values are cast to String; the slot order follows the map's own key iteration order.
    */
   public final Map propertyMap;

   public InstallReferralEvent(Map propertyMap) {
      super(0);
      this.propertyMap = propertyMap;
   }

   @Override
   public kotlin.Unit invoke() {
      Map properties = this.propertyMap;
      if (properties == null) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "propertyMap");
         throw null;
      }
      // Copying the keys into a list gives them stable indexes, 0 to 4, for the slots.
      ArrayList keys = new ArrayList<>(properties.keySet());

      // The first five properties are sent as user properties event_param_1..5
      int index = 0;
      while (index < 5) {
         StringBuilder keyBuilder = new StringBuilder();
         keyBuilder.append("event_param_");
         // Slot names are one-based: index 0 becomes event_param_1.
         int next = index + 1;
         keyBuilder.append(next);
         String key = keyBuilder.toString();
         String value;
         // For example, a map {a=x, b=y} gives event_param_1 = "a : x", event_param_2 = "b : y",
         // and event_param_3 to 5 = "-"; a null value prints as "a : null".
         if (index < keys.size()) {
            String propertyName = (String) keys.get(index);
            StringBuilder valueBuilder = new StringBuilder();
            valueBuilder.append(propertyName);
            valueBuilder.append(" : ");
            valueBuilder.append((String) properties.get(propertyName));
            value = valueBuilder.toString();
         } else {
            value = "-";
         }

         if (key == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "key");
            throw null;
         }

         if (value == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "value");
            throw null;
         }

         // Checked for each slot and outside any try, so a null firebaseAnalytics stops the
         // method before the event is logged.
         if (AppPrefs.INSTANCE.isPrivacyPrefEnabled()) {
            FirebaseAnalytics firebaseAnalytics = AnalyticsLogger.firebaseAnalytics;
            if (firebaseAnalytics != null) {
               firebaseAnalytics.setUserProperty(key, value);
            } else {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
               throw null;
            }
         }

         index = next;
      }

      // The referral map goes to AnalyticsLogger before the App Events call, so a failure in the
      // bundle copy below cannot stop it.
      AnalyticsLogger.logEvent("install_referral", this.propertyMap);
      Map attributes = this.propertyMap;
      if (attributes != null) {
         AppPrefs prefs = AppPrefs.INSTANCE;
         boolean hasEventName = false;
         if (prefs.isPrivacyPrefEnabled()) {
            if ("install_referral".length() > 0) {
               hasEventName = true;
            }

            if (hasEventName) {
               try {
                  Bundle bundle = new Bundle();
                  Iterator<Map.Entry> iterator = ((Set<Map.Entry>) attributes.entrySet()).iterator();

                  while (iterator.hasNext()) {
                     Map.Entry entry = iterator.next();
                     bundle.putString((String) entry.getKey(), (String) entry.getValue());
                  }

                  com.facebook.appevents.AppEventsLogger logger = AppGlobals.appEventsLogger;
                  if (logger != null) {
                     logger.logEvent("install_referral", bundle);
                  } else {
                     // Caught just below, so an unset App Events logger only prints a stack trace.
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEventsLogger");
                     throw null;
                  }
               } catch (Exception exception) {
                  exception.printStackTrace();
               }
            }
         }

         return kotlin.Unit.INSTANCE;
      } else {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "customAttributeMap");
         throw null;
      }
   }
}
