package app.sdk;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared filename filter that accepts names ending in .mp4 in any letter case, e.g. "CLIP.MP4";
 * the directory argument is ignored.
 */
public final class Mp4Filter implements FilenameFilter {
    public static final Mp4Filter instance = new Mp4Filter();

    @Override
    public final boolean accept(File file, String name) {
        Intrinsics.checkNotNullExpressionValue(name, "s");
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
        String lowerName = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerName, "(this as java.lang.String).toLowerCase(locale)");
        return lowerName.endsWith(".mp4");
    }
}
