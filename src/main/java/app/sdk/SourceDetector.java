package app.sdk;

/**
 * Maps a site's host to the name of its platform; other hosts are returned unchanged.
 */

public final class SourceDetector {

    /**
     * Checks run in order facebook, twitter, instagram; the first group that matches decides the
     * name.
     */
    public static final String detectPlatform(String portal) {
        if (r.v.g.a(portal, "facebook.com", true) ||
                r.v.g.a(portal, "fb.com", true) ||
                r.v.g.a(portal, "facebook.in", true) ||
                r.v.g.a(portal, "facebook.co", true) ||
                r.v.g.a(portal, "facebook.us", true) ||
                r.v.g.a(portal, "facebook.us", true)) {
            return "facebook";
        } else if (r.v.g.a(portal, "twitter.com", true) ||
                r.v.g.a(portal, "twitter.in", true) || r.v.g.a(portal, "twitter.co", true)) {
            return "twitter";
        } else if (r.v.g.a(portal, "instagram.com", true) ||
                r.v.g.a(portal, "instagram.co", true)) {
            return "instagram";
        } else {
            // Any other host comes back as given, so callers get either a platform name or the
            // input itself.
            return portal;
        }
    }
}
