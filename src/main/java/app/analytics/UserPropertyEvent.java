package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sets one user property, named by propertyName, on both sinks.
 */
public final class UserPropertyEvent extends r.q.b.h implements r.q.a.a<r.l> {

    @Override public Object a() {
        String key = this.propertyName;
        String value = this.propertyValue;
        // Either field being null ends in a throw before anything is logged.
        if (key == null) {
            r.q.b.g.f("propertyName");
            throw null;
        } else if (value != null) {
            Bundle bundle;
            if ((AppPrefs.INSTANCE.isPrivacyPrefEnabled() && c.h.h.g())) {
                bundle = new Bundle();
                // The property name itself is used as the bundle key.
                bundle.putString(key, value);
                c.h.c0.m_2.m(bundle, null);
            }
            key = this.propertyName;
            value = this.propertyValue;
            // Both fields are final and were checked above, so these branches pass once reached.
            if (key == null) {
                r.q.b.g.f("key");
                throw null;
            } else if (value != null) {
                String value2 = value;
                // Gated only by the privacy pref, unlike the c.h.h.g() check above.
                if (AppPrefs.INSTANCE.isPrivacyPrefEnabled()) {
                    FirebaseAnalytics firebaseAnalytics = AnalyticsLogger.mFirebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.a.d(null, key, value2, false);
                    } else {
                        r.q.b.g.g("mFirebaseAnalytics");
                        throw null;
                    }
                }
                return r.l.a;
            } else {
                r.q.b.g.f("value");
                throw null;
            }
        } else {
            r.q.b.g.f("value");
            throw null;
        }
    }

    public UserPropertyEvent(String propertyName, String propertyValue) {
        super(0);
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
    }

    public final String propertyName;
    public final String propertyValue;
}
