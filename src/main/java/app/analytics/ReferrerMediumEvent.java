package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

public final class ReferrerMediumEvent extends r.q.b.h implements r.q.a.a<r.l> {

    @Override public Object a() {
        String bundleValue = this.referrerMedium;
        String key = "referrer_medium";
        // A null medium ends in a throw. Otherwise the method returns whether or not anything was
        // logged.
        if (bundleValue != null) {
            if (AppPrefs.INSTANCE.isPrivacyPrefEnabled() && c.h.h.g()) {
                Bundle bundle = new Bundle();
                bundle.putString(key, bundleValue);
                c.h.c0.m_2.m(bundle, null);
            }
            return r.l.a;
        }
        r.q.b.g.f("value");
        throw null;
    }

    public ReferrerMediumEvent(String referrerMedium) {
        super(0);
        this.referrerMedium = referrerMedium;
    }

    public final String referrerMedium;
}
