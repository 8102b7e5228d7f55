/*
 * Sends a named event with string attributes to the shared FirebaseAnalytics instance, only when
 * AppPrefs.isPrivacyPrefEnabled() is true and the name is non-empty. Each map entry becomes a
 * Bundle string; exceptions in the try, such as a null map or unset instance, are printed and
 * dropped.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import app.data.store.AppPrefs;

/**
 * Wrapper to hide actual analytics from app code
 */
public final class AnalyticsLogger {

    public static FirebaseAnalytics firebaseAnalytics;

    public static final void logEvent(String eventName, Map<String, String> customAttributeMap) {
        if (!AppPrefs.INSTANCE.isPrivacyPrefEnabled()) return;
        if (eventName.isEmpty()) return;
        try {
            Bundle paramsBundle = new Bundle();
            for (Map.Entry<String, String> entry : customAttributeMap.entrySet()) {
                paramsBundle.putString(entry.getKey(), entry.getValue());
            }

            firebaseAnalytics.logEvent(eventName, paramsBundle);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
