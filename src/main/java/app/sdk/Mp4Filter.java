package app.sdk;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

import r.q.b.g;

public final class Mp4Filter implements FilenameFilter {
    public static final Mp4Filter instance = new Mp4Filter();

    @Override
    public final boolean accept(File file, String name) {
        g.b(name, "s");
        Locale locale = Locale.ROOT;
        g.b(locale, "Locale.ROOT");
        // Uses Locale.ROOT so ".MP4" also matches and the result never depends on the device
        // locale.
        String lowerName = name.toLowerCase(locale);
        g.b(lowerName, "(this as java.lang.String).toLowerCase(locale)");
        return lowerName.endsWith(".mp4");
    }
}
