/*
 * Logs a settings_operation event naming the operation; EventManager.logSettingsOperation queues
 * it on the background dispatcher. The operation becomes the single operation attribute. It is
 * copied into a Bundle for the App Events logger when the privacy preference check passes, then
 * sent as a map to AnalyticsLogger in every case.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsOperationEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final String operation;

   public SettingsOperationEvent(String operation) {
      super(0);
      this.operation = operation;
   }

   @Override
   public kotlin.Unit invoke() {
      Map<String, String> attributes = new LinkedHashMap<>();
      // operation has no null check; a null value is stored and passed on.
      attributes.put("operation", this.operation);
      AppPrefs prefs = AppPrefs.INSTANCE;
      boolean hasEventName = false;
      if (prefs.isPrivacyPrefEnabled()) {
         if ("settings_operation".length() > 0) {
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
                  logger.logEvent("settings_operation", bundle);
               } else {
                  // Throws UninitializedPropertyAccessException when the logger is unset; the
                  // catch below prints it and lets the AnalyticsLogger call run.
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEventsLogger");
                  throw null;
               }
            } catch (Exception exception) {
               exception.printStackTrace();
            }
         }
      }

      AnalyticsLogger.logEvent("settings_operation", attributes);
      return kotlin.Unit.INSTANCE;
   }
}
