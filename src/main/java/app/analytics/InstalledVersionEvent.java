package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Used to update app's installed version */
public final class InstalledVersionEvent extends r.q.b.h implements r.q.a.a<r.l> {

    @Override public Object a() {
        // A null installedVersion fails on this call before the null checks below. An empty one
        // logs nothing.
        if (this.installedVersion.length() > 0) {
            String value = this.installedVersion;
            String extra = "installed_version";
            if (value == null) {
                r.q.b.g.f("value");
                throw null;
            } else if (AppPrefs.INSTANCE.isPrivacyPrefEnabled() && c.h.h.g()) {
                Bundle bundle = new Bundle();
                bundle.putString(extra, value);
                c.h.c0.m_2.m(bundle, null);
            }
            value = this.installedVersion;
            if (value == null) {
                r.q.b.g.f("installedVersionCode");
                throw null;
            }
            // Firebase gets a different key than the bundle above for the same value.
            extra = "installedVersionCode";
            if (AppPrefs.INSTANCE.isPrivacyPrefEnabled()) {
                FirebaseAnalytics firebaseAnalytics = AnalyticsLogger.mFirebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.a.d(null, extra, value, false);
                } else {
                    r.q.b.g.g("mFirebaseAnalytics");
                    throw null;
                }
            }
        }
        return r.l.a;
    }

    public InstalledVersionEvent(String installedVersion) {
        super(0);
        this.installedVersion = installedVersion;
    }

    public final String installedVersion;
}
