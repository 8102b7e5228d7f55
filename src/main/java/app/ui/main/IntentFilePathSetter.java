package app.ui.main;

import android.os.Bundle;

import r.q.b.g;

/**
 * A one-argument function that writes the captured path into a Bundle under "intent_file_path".
 */
public final class IntentFilePathSetter extends r.q.b.h implements r.q.a.l<Bundle, r.l> {
    public final String $filePath;

    public IntentFilePathSetter(String str) {
        super(1);
        this.$filePath = str;
    }

    @Override
    public Object b(Object obj) {
        Bundle bundle = (Bundle) obj;
        if (bundle != null) {
            bundle.putString("intent_file_path", this.$filePath);
            return r.l.a;
        }
        // A null bundle throws instead of being ignored.
        g.f("$receiver");
        throw null;
    }
}
