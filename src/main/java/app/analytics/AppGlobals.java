/*
 * Holds one static app-events logger, null until some code assigns it.
 */
package app.analytics;

public final class AppGlobals {
    public static com.facebook.appevents.AppEventsLogger appEventsLogger;
}
