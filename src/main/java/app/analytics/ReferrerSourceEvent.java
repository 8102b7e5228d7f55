package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

public final class ReferrerSourceEvent extends r.q.b.h implements r.q.a.a<r.l> {

    @Override public Object a() {
        String value = this.referrerSource;
        if (value != null) {
            // Logged only when both the privacy pref and c.h.h.g() are true. There is no Firebase
            // call here.
            if (AppPrefs.INSTANCE.isPrivacyPrefEnabled() && c.h.h.g()) {
                Bundle bundle = new Bundle();
                bundle.putString("referrer_source", value);
                c.h.c0.m_2.m(bundle, null);
            }
            return r.l.a;
        }
        r.q.b.g.f("value");
        throw null;
    }

    public ReferrerSourceEvent(String referrerSource) {
        super(0);
        this.referrerSource = referrerSource;
    }

    public final String referrerSource;
}
