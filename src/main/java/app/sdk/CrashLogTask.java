/*
 * Runnable that records a throwable as a non-fatal exception in Firebase Crashlytics;
 * ErrorReporter submits it to the shared background executor.
 */
package app.sdk;

import android.os.Process;

import app.logging.Logger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;

public final class CrashLogTask implements Runnable {
    public final Throwable throwable;

    @Override
    public final void run() {
        try {
            // Runs the report one step below the thread's own priority and restores that priority
            // only after a non-null throwable has been handled.
            int priority = Process.getThreadPriority(Process.myTid());
            Process.setThreadPriority(priority + Process.THREAD_PRIORITY_LESS_FAVORABLE);
            if (throwable != null) {
                try {
                    // A failure inside Crashlytics only prints its stack trace, so the priority is
                    // still restored afterwards.
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                } catch (Exception reportError) {
                    reportError.printStackTrace();
                }
                Process.setThreadPriority(priority);
                return;
            }
            // A null throwable throws a NullPointerException here, which the outer catch logs,
            // leaving the thread at the lowered priority.
            Intrinsics.checkNotNullParameter(null, "throwable");
        } catch (Exception e) {
            // Any exception from the priority calls or the null check ends here with this fixed
            // message under the tag Pi_MyCrashlytics.
            Logger.warn("Pi_MyCrashlytics", "Exception while saving Buffer to File  ");
            return;
        }
        throw null;
    }

    public CrashLogTask(Throwable throwable) {
        this.throwable = throwable;
    }
}
