/*
 * Records that the in-app update dialog was shown, with its source and the user's action, as
 * in_app_update_dialog_shown. It logs once through the App Events logger when the privacy
 * preference check passes, and once through AnalyticsLogger unconditionally.
 * EventManager.logInAppUpdateDialog rejects a null source before queueing it on the background
 * dispatcher; a null userAction is passed through as a null bundle value.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class InAppUpdateDialogEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final String source;
   public final String userAction;

   public InAppUpdateDialogEvent(String source, String userAction) {
      super(0);
      this.source = source;
      this.userAction = userAction;
   }

   @Override
   public kotlin.Unit invoke() {
      // Insertion order here fixes the order of bundle keys: source, then user_action.
      Map<String, String> attributes = new LinkedHashMap<>();
      attributes.put("source", this.source);
      attributes.put("user_action", this.userAction);
      AppPrefs prefs = AppPrefs.INSTANCE;
      boolean hasEventName = false;
      if (prefs.isPrivacyPrefEnabled()) {
         if ("in_app_update_dialog_shown".length() > 0) {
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
                  logger.logEvent("in_app_update_dialog_shown", bundle);
               } else {
                  // This exception is caught just below, so a missing logger only prints a stack
                  // trace and the AnalyticsLogger call still runs.
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEventsLogger");
                  throw null;
               }
            } catch (Exception exception) {
               exception.printStackTrace();
            }
         }
      }

      AnalyticsLogger.logEvent("in_app_update_dialog_shown", attributes);
      return kotlin.Unit.INSTANCE;
   }
}
