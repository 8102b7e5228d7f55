/*
 * Thread factory whose threads set their own OS priority and then run the given task. If setting
 * the priority fails, the error is wrapped in ReferrerException and passed to ErrorReporter, and
 * the task still runs.
 */
package app.sdk;

import android.os.Process;

import app.referrer.ReferrerException;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {

    public int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(final Runnable r) {
        Runnable runnable = () -> {
            try {
                // The priority is set from inside the new thread because Process.setThreadPriority
                // applies to the calling thread.
                Process.setThreadPriority(priority);
            } catch (Throwable t) {
                ReferrerException exception = new ReferrerException("Exception while setting pi events thread priority", t);
                ErrorReporter.report(exception);
            }
            r.run();
        };

        // Every thread from this factory gets the same name.
        return new Thread(runnable, "PI-Event-Manager-Thread");
    }
}
