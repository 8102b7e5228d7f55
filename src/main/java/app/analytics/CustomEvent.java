/*
 * Sends a named event with caller-supplied string attributes to the App Events logger when the
 * privacy preference check passes. It then sends the event to AnalyticsLogger in every case that
 * gets past the null checks. EventManager.logEventWithOrigin and NavItemClickEvent build it and
 * run it on the background dispatcher.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class CustomEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   /**
    * Keys and values are cast to String when copied into the bundle; a non-String entry throws
    * ClassCastException inside the try, where it is only printed.
    */
   public final Map customAttributes;
   public final String eventName;

   public CustomEvent(String eventName, Map customAttributes) {
      super(0);
      this.eventName = eventName;
      this.customAttributes = customAttributes;
   }

   @Override
   public kotlin.Unit invoke() {
      String name = this.eventName;
      Map attributes = this.customAttributes;
      // A null name or map throws here, before either logger is called.
      if (name == null) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "eventName");
         throw null;
      } else if (attributes == null) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "customAttributeMap");
         throw null;
      } else {
         AppPrefs prefs = AppPrefs.INSTANCE;
         boolean hasEventName = false;
         if (prefs.isPrivacyPrefEnabled()) {
            // An empty name skips the App Events call but still reaches AnalyticsLogger.
            if (name.length() > 0) {
               hasEventName = true;
            } else {
               hasEventName = false;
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
                     logger.logEvent(name, bundle);
                  } else {
                     // An unset logger throws UninitializedPropertyAccessException, which the
                     // catch below prints.
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEventsLogger");
                     throw null;
                  }
               } catch (Exception exception) {
                  exception.printStackTrace();
               }
            }
         }

         AnalyticsLogger.logEvent(this.eventName, this.customAttributes);
         return kotlin.Unit.INSTANCE;
      }
   }
}
