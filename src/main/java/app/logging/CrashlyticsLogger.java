package app.logging;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Formats a log line as "level/tag: message", sends it to Firebase Crashlytics and also prints it
 * to logcat. A null message is rejected, but a null tag is appended as the text "null".
 */
public final class CrashlyticsLogger {
    public static final void logToCrashlytics(int priority, String tag, String msg) {
        if (msg != null) {
            try {
                StringBuilder sb = new StringBuilder();
                String level = "NA";
                // The switch turns the priority into a one-letter level, and any value it does not
                // list keeps "NA". For example, Log.WARN with tag "Net" and message "timeout"
                // gives "W/Net: timeout".
                switch (priority) {
                    case Log.VERBOSE:
                        level = "V";
                        break;
                    case Log.DEBUG:
                        level = "D";
                        break;
                    case Log.INFO:
                        level = "I";
                        break;
                    case Log.WARN:
                        level = "W";
                        break;
                    case Log.ERROR:
                        level = "E";
                        break;
                    case Log.ASSERT:
                        level = "A";
                        break;
                }
                sb.append(level);
                sb.append('/');
                sb.append(tag);
                sb.append(": ");
                sb.append(msg);
                FirebaseCrashlytics.getInstance().log(sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
                Log.println(priority, tag, msg);
            }
            // This runs after the try in both outcomes, so the message always reaches logcat.
            Log.println(priority, tag, msg);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "msg");
        throw null;
    }
}
