package app.sdk;

/**
 * Holds the web addresses the app links to.
 */
public final class AppUrls {

    /* Main base url in android app
     */
    public static final String baseUrl = "https://downloader.example";
    /**
     * Both pages are paths under baseUrl, so they move together with it.
     */
    public static String privacyPolicyUrl = baseUrl + "/video-downloader-privacypolicy.html";
    public static String termsUrl = baseUrl + "/video-downloader-termsandconditions.html";

    public static final AppUrls instance = null;
}
