package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs video_player_activity_viewed with no properties to two sinks, and each sink is checked
 * separately.
 */
public final class VideoPlayerViewedEvent extends r.q.b.h implements r.q.a.a<r.l> {

    /**
     * This is a shared instance, since the class holds no state.
     */
    public static final VideoPlayerViewedEvent instance;

    @Override public Object a() {
        boolean privacyEnabled = AppPrefs.INSTANCE.isPrivacyPrefEnabled();
        if (privacyEnabled && "video_player_activity_viewed".length() > 0) {
            try {
                c.h.c0.m_2 appEventsLogger = FacebookLogger.appEventsLogger;
                if (appEventsLogger == null) {
                    r.q.b.g.g("appEventsLogger");
                    throw null;
                }
                // Sent with a null bundle, while the Firebase call below gets an empty one.
                appEventsLogger.i("video_player_activity_viewed", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Not wrapped in a try, so a null mFirebaseAnalytics ends in a throw to the caller.
        if (AppPrefs.INSTANCE.isPrivacyPrefEnabled() && "video_player_activity_viewed".length() > 0) {
            FirebaseAnalytics firebaseAnalytics = AnalyticsLogger.mFirebaseAnalytics;
            if (firebaseAnalytics == null) {
                r.q.b.g.g("mFirebaseAnalytics");
                throw null;
            }
            Bundle bundle = new Bundle();
            firebaseAnalytics.a.c(null, "video_player_activity_viewed", bundle, false, true, null);
        }
        
        return r.l.a;
    }

    public VideoPlayerViewedEvent() {
        super(0);
    }

    static {
        instance = new VideoPlayerViewedEvent();
    }
}
