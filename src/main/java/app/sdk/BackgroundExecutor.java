/*
 * Shares one process-wide ExecutorService, created once at class load. Its one thread sets its own
 * priority through PriorityThreadFactory. ErrorReporter queues crash reports onto it.
 */
package app.sdk;

import android.content.Context;
import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on a single low-priority background thread.
 */
public final class BackgroundExecutor {

    public static Context context;

    static {
        int threadCount = 1;

        // Android priorities grow less favourable as the number rises, so background (10) plus 3
        // gives 13, below ordinary background work.
        executor = Executors.newFixedThreadPool(threadCount, new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND + 3));
    }

    public static final ExecutorService executor;

    public static final BackgroundExecutor instance = null;
}
