/*
 * Reports a share to another app as a video_shared_to_app event carrying only package_name, when
 * invoked as a no-argument function. The property goes as a Bundle to AppGlobals.appEventsLogger
 * under the privacy pref, with any exception printed and swallowed. The same map is then passed to
 * AnalyticsLogger.logEvent whatever the pref says.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LogVideoSharedEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    @Override public kotlin.Unit invoke() {
        Map<String, String> props = new LinkedHashMap();
        props.put("package_name", this.packageName);
        // The length test on the literal event name is always true, so only the privacy pref
        // decides this branch.
        if (AppPrefs.INSTANCE.isPrivacyPrefEnabled() && "video_shared_to_app".length() > 0) {
            try {
                Bundle bundle = new Bundle();
                for (Map.Entry<String, String> entry : props.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
                com.facebook.appevents.AppEventsLogger appEventsLogger = AppGlobals.appEventsLogger;
                if (appEventsLogger == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEventsLogger");
                    throw null;
                }
                appEventsLogger.logEvent("video_shared_to_app", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even when the pref is off or the Facebook step failed.
        AnalyticsLogger.logEvent("video_shared_to_app", props);
        
        return kotlin.Unit.INSTANCE;
    }

    public LogVideoSharedEvent(String packageName) {
        super(0);
        this.packageName = packageName;
    }

    public final String packageName;
}
