/*
 * Pumps the main looper in 25 ms steps until a condition holds or sixty seconds pass. Along the
 * way it answers each matching pending service bind exactly once. backgroundWork builds on it to
 * drain the shared BackgroundExecutor, queuing empty barrier tasks and waiting for them to
 * complete.
 */
package com.raltator.pivideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Looper;

import app.sdk.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Lets the app's background work run to its end: idles the main looper, and answers the Facebook SDK's bind
 * to the Play services advertising-id service as a device does (Robolectric never connects a bind to an
 * absent service, so the SDK would wait on the app's single background thread for ever).
 */
public final class StartIdle {
    /**
     * Connections already answered; static, so one connection is never answered twice in the
     * process, even across calls to until.
     */
    private static final Set<ServiceConnection> answered = new HashSet<>();

    public static void until(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so a condition that already holds returns
        // without idling.
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // a copy: the SDK binds from the background thread while this loop runs
            for (ServiceConnection c : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections())) {
                // Matched by class-name suffix because the test cannot reference the class
                // directly; add returns false for a connection already answered.
                if (c.getClass().getName().endsWith("GoogleAdServiceConnection") && answered.add(c)) {
                    // Any component name and an empty Binder serve here; only the callback itself
                    // matters.
                    c.onServiceConnected(new ComponentName("com.google.android.gms", "ads"), new Binder());
                }
            }
            Thread.sleep(25);
        }
        // A timeout throws, so a hung background thread fails the test instead of being read as
        // finished.
        if (!done.getAsBoolean()) throw new AssertionError("background work did not finish");
    }

    /** Waits until every task queued so far on the app's background thread (events included) has run. */
    public static void backgroundWork() throws InterruptedException {
        for (int round = 0; round < 3; round++) { // an event may queue a follow-up event
            // An empty task finishes only after every task queued before it on the single
            // background thread, so its future marks that point.
            Future<?> barrier = BackgroundExecutor.executor.submit(() -> {});
            until(barrier::isDone);
        }
    }
}
