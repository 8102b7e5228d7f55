package app.logging;

import android.util.Log;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * The wrappers error, debug, info and warn each check that tag is not null. Each then copies its
 * messages and calls log with its own priority and a null throwable. log joins the messages and
 * sends them on to CrashlyticsLogger, but only when Log.isLoggable allows that tag at that
 * priority.
 */
public final class Logger {
    public static final void error(String tag, Object... messages) {
        if (tag != null) {
            // Arrays.copyOf passes log a new array with the same elements, so log never works on
            // the caller's varargs array.
            log(tag, Log.ERROR, null, Arrays.copyOf(messages, messages.length));
        } else {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
    }

    public static final void debug(String tag, Object... messages) {
        if (tag != null) {
            log(tag, Log.DEBUG, null, Arrays.copyOf(messages, messages.length));
        } else {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
    }

    public static final void info(String tag, Object... messages) {
        if (tag != null) {
            log(tag, Log.INFO, null, Arrays.copyOf(messages, messages.length));
        } else {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
    }

    /**
     * Nothing is built or sent unless Log.isLoggable allows this tag at that priority.
     */
    public static final void log(String tag, int priority, Throwable throwable, Object... messages) {
        if (messages != null) {
            StringBuilder sb;
            if (Log.isLoggable(tag, priority)) {
                String message;
                // A single message uses its own toString. More than one message is joined with no
                // separator, so ("a", 3, null) becomes "a3null".
                if (messages.length == 1) {
                    message = messages[0].toString();
                } else {
                    sb = new StringBuilder();
                    for (Object part : messages) {
                        sb.append(part);
                    }
                    message = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(message, "sb.toString()");
                }
                // If CrashlyticsLogger throws, the stack trace is printed and the message is
                // written to logcat here instead.
                try {
                    CrashlyticsLogger.logToCrashlytics(priority, tag, message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.println(priority, tag, message);
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "messages");
            throw null;
        }
    }

    public static final void warn(String tag, Object... messages) {
        if (tag != null) {
            log(tag, Log.WARN, null, Arrays.copyOf(messages, messages.length));
        } else {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
    }
}
