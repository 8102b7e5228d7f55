package app.sdk;

/** The name the list bindings use for TimeUtilKt.formatDuration. */
public final class TimeUtil {
    public static String formatDuration(long millis) { return TimeUtilKt.formatDuration(millis); }
}
