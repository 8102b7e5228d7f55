package app.sdk;

/**
 * Maps a site's host to the name of its platform; other hosts are returned unchanged.
 */

import kotlin.text.StringsKt;

public final class SourceDetector {

    public static final String detectPlatform(String portal) {
        // "facebook.co" already matches every "facebook.com" host.
        if (StringsKt.contains(portal, "facebook.com", true) ||
                StringsKt.contains(portal, "fb.com", true) ||
                StringsKt.contains(portal, "facebook.in", true) ||
                StringsKt.contains(portal, "facebook.co", true) ||
                StringsKt.contains(portal, "facebook.us", true) ||
                StringsKt.contains(portal, "facebook.us", true)) {
            return "facebook";
        } else if (StringsKt.contains(portal, "twitter.com", true) ||
                StringsKt.contains(portal, "twitter.in", true) || StringsKt.contains(portal, "twitter.co", true)) {
            return "twitter";
        } else if (StringsKt.contains(portal, "instagram.com", true) ||
                StringsKt.contains(portal, "instagram.co", true)) {
            return "instagram";
        } else {
            return portal;
        }
    }
}
