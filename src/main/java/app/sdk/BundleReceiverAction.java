package app.sdk;

import android.os.Bundle;

import r.q.b.g;

public final class BundleReceiverAction extends r.q.b.h implements r.q.a.l<Bundle, r.l> {
    public static final BundleReceiverAction instance = new BundleReceiverAction();

    public BundleReceiverAction() {
        super(1);
    }

    /**
     * Only rejects a null bundle; any other bundle is left untouched.
     */
    @Override
    public Object b(Object obj) {
        Bundle bundle = (Bundle) obj;
        if (bundle == null) {
            g.f("$receiver");
            throw null;
        }
        return r.l.a;
    }
}
