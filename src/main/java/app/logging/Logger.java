package app.logging;

import android.util.Log;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers that log under a tag at priority 6, 4 or 5. A null tag or a null argument array
 * throws.
 */
public final class Logger {
    public static final void error(String str, Object... objArr) {
        if (str != null) {
            log(str, Log.ERROR, null, Arrays.copyOf(objArr, objArr.length));
        } else {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
    }

    public static final void debug(String str, Object... objArr) {
        if (str != null) {
            log(str, Log.DEBUG, null, Arrays.copyOf(objArr, objArr.length));
        } else {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
    }

    public static final void info(String str, Object... objArr) {
        if (str != null) {
            log(str, Log.INFO, null, Arrays.copyOf(objArr, objArr.length));
        } else {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
    }

    /**
     * Nothing is built or sent unless Log.isLoggable allows this tag at priority i.
     */
    public static final void log(String str, int i, Throwable th, Object... objArr) {
        if (objArr != null) {
            StringBuilder sb;
            if (Log.isLoggable(str, i)) {
                String sb2;
                // A single argument uses its toString, so a null single argument throws
                // NullPointerException. Zero arguments give an empty message. With several
                // arguments, nulls are written as "null".
                if (objArr.length == 1) {
                    sb2 = objArr[0].toString();
                } else {
                    sb = new StringBuilder();
                    for (Object obj : objArr) {
                        sb.append(obj);
                    }
                    sb2 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
                }
                try {
                    CrashlyticsLogger.logToCrashlytics(i, str, sb2);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.println(i, str, sb2);
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "messages");
            throw null;
        }
    }

    public static final void warn(String str, Object... objArr) {
        if (str != null) {
            log(str, Log.WARN, null, Arrays.copyOf(objArr, objArr.length));
        } else {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
    }

    public static final void log(String str, Object... objArr) {
        info(str, objArr);
    }
}
