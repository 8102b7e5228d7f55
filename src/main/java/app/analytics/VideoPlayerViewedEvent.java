/*
 * Records that the video player screen was viewed, as a video_player_activity_viewed event with no
 * parameters, on both analytics back ends. The class has no fields, so the one instance built in
 * the static block serves every call. invoke sends to AppGlobals.appEventsLogger first, printing
 * and swallowing any failure, then logs to Firebase.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class VideoPlayerViewedEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public static final VideoPlayerViewedEvent instance;

    @Override public kotlin.Unit invoke() {
        // The pref is read separately for each step, so each send checks it on its own.
        boolean privacyEnabled = AppPrefs.INSTANCE.isPrivacyPrefEnabled();
        if (privacyEnabled && "video_player_activity_viewed".length() > 0) {
            try {
                com.facebook.appevents.AppEventsLogger appEventsLogger = AppGlobals.appEventsLogger;
                if (appEventsLogger == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appEventsLogger");
                    throw null;
                }
                // A null Bundle sends the event with no parameters.
                appEventsLogger.logEvent("video_player_activity_viewed", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Not wrapped in a try, so a null firebaseAnalytics ends in a throw to the caller.
        if (AppPrefs.INSTANCE.isPrivacyPrefEnabled() && "video_player_activity_viewed".length() > 0) {
            FirebaseAnalytics firebaseAnalytics = AnalyticsLogger.firebaseAnalytics;
            if (firebaseAnalytics == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                throw null;
            }
            // An empty Bundle is passed, so Firebase also receives the event with no parameters.
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent("video_player_activity_viewed", bundle);
        }
        
        return kotlin.Unit.INSTANCE;
    }

    public VideoPlayerViewedEvent() {
        super(0);
    }

    static {
        instance = new VideoPlayerViewedEvent();
    }
}
