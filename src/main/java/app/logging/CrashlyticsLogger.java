package app.logging;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsLogger {
    /**
     * Formats the text as level/tag: msg. For example, priority 6, tag "Net" and msg "x" give
     * "E/Net: x". Priorities outside 2..7 give "NA".
     */
    public static final void logToCrashlytics(int i, String str, String str2) {
        if (str2 != null) {
            try {
                StringBuilder sb = new StringBuilder();
                String str3 = "NA";
                switch (i) {
                    case Log.VERBOSE:
                        str3 = "V";
                        break;
                    case Log.DEBUG:
                        str3 = "D";
                        break;
                    case Log.INFO:
                        str3 = "I";
                        break;
                    case Log.WARN:
                        str3 = "W";
                        break;
                    case Log.ERROR:
                        str3 = "E";
                        break;
                    case Log.ASSERT:
                        str3 = "A";
                        break;
                }
                sb.append(str3);
                sb.append('/');
                sb.append(str);
                sb.append(": ");
                sb.append(str2);
                String sb2 = sb.toString();
                FirebaseCrashlytics.getInstance().log(sb2);
            } catch (Exception e) {
                // On failure, the message is printed here and again below, so it reaches
                // Log.println twice.
                e.printStackTrace();
                Log.println(i, str, str2);
            }
            // Runs on both paths, so the message always goes to the system log as well.
            Log.println(i, str, str2);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "msg");
        throw null;
    }
}
