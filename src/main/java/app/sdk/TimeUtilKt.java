/*
 * Formats millisecond values as text: a point in time as an unseparated run of local date and time
 * numbers, and a length of time as hh:mm:ss or mm:ss.
 */
package app.sdk;

import java.util.Arrays;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class TimeUtilKt {
    /**
     * INSTANCE is null; both methods are static and need no instance.
     */
    public static final TimeUtilKt INSTANCE = null;

    static {
        String str;
        if (4 > 20) {
            StringBuilder builder = new StringBuilder("Pi_");
            String shortName = "Util".substring(0, 19);
            Intrinsics.checkNotNullExpressionValue(shortName, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            builder.append(shortName);
            str = builder.toString();
        } else {
            str = new StringBuilder().append("Pi_").append("Util").toString();
        }
    }

    public static final String formatTimestamp(long millis) {
        // Uses the default time zone, so the same millis give different text in different zones.
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
        calendar.setTimeInMillis(millis);
        StringBuilder sb = new StringBuilder();
        // Parts are appended with no separators or padding: day 5 with month index 2 gives "53",
        // and day 15 with month index 11 gives "1512".
        sb.append(calendar.get(Calendar.DAY_OF_MONTH));
        sb.append(calendar.get(Calendar.MONTH) + 1);
        sb.append(calendar.get(Calendar.YEAR));
        // HOUR is the 12-hour field, 0 to 11, with no AM/PM marker, so 2 a.m. and 2 p.m. both
        // append 2.
        sb.append(calendar.get(Calendar.HOUR));
        sb.append(calendar.get(Calendar.MINUTE));
        sb.append(calendar.get(Calendar.SECOND));
        return sb.toString();
    }

    public static final String formatDuration(long millis) {
        // Example: 3725000 ms is 3725 s, giving 5 s, 2 min and 1 h, so "01:02:05"; 90000 ms gives
        // "01:30".
        long dSeconds = (millis / 1000) % 60;
        long dMinutes = ((millis / 1000) / 60) % 60;
        // Hours wrap at 24, so 90000000 ms (25 h) shows as "01:00:00" and whole days are dropped.
        long dHours = ((millis / 1000) / 3600) % 24;
        // Zero hours, including exact whole days, takes the shorter mm:ss form.
        if (dHours > 0) {
            Object[] args = {Long.valueOf(dHours), Long.valueOf(dMinutes), Long.valueOf(dSeconds)};
            String formatted = String.format("%02d:%02d:%02d", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
            return formatted;
        }
        Object[] args = {Long.valueOf(dMinutes), Long.valueOf(dSeconds)};
        String formatted = String.format("%02d:%02d", Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
        return formatted;
    }
}
