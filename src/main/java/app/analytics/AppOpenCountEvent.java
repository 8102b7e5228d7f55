/*
 * Increments the stored app-open count by one, saves it through the shared preferences editor, and
 * reports the new value as the app_open_count user property on the background dispatcher. A single
 * shared INSTANCE serves every call.
 */
package app.analytics;

import android.content.SharedPreferences;

import app.data.store.AppPrefs;

public final class AppOpenCountEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public static final AppOpenCountEvent INSTANCE = new AppOpenCountEvent();

   public AppOpenCountEvent() {
      super(0);
   }

   @Override
   public kotlin.Unit invoke() {
      // For example, a stored count of 4 gives 5, and 5 is both saved and reported.
      int openCount = AppPrefs.INSTANCE.getAppOpenCount() + 1;
      SharedPreferences preferences = AppPrefs.preferences;
      SharedPreferences.Editor editor;
      if (preferences != null) {
         editor = preferences.edit();
      } else {
         editor = null;
      }

      if (editor != null) {
         editor.putInt("app_open_count", openCount);
      }

      if (editor != null) {
         editor.apply();
      }

      EventManager.instance.launchInCoroutine(new UserPropertyEvent("app_open_count", String.valueOf(openCount)));
      return kotlin.Unit.INSTANCE;
   }
}
