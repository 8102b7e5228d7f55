package app.library.progress;

import android.os.Bundle;

import r.q.b.g;

/**
 * Writes the file path under "intent_file_path" into the receiving bundle. A null bundle is
 * rejected.
 */
public final class FilePathBundleInitializer extends r.q.b.h implements r.q.a.l<Bundle, r.l> {
    public final String filePath;

    @Override
    public Object b(Object receiver) {
        Bundle bundle = (Bundle) receiver;
        if (bundle != null) {
            bundle.putString("intent_file_path", this.filePath);
            return r.l.a;
        }
        g.f("$receiver");
        throw null;
    }

    public FilePathBundleInitializer(String str) {
        super(1);
        this.filePath = str;
    }
}
