/*
 * Runs as a Robolectric lifecycle plugin before each test's application state is set up. It clears
 * WorkManager's statics by reflection, interrupts the event thread, clears Firebase's instances,
 * then closes and drops the database holder.
 */
package com.raltator.pivideodownloader;

import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;

import db.DatabaseHolder;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric makes a new App for every test in one process. Before each one starts, this clears the
 * once-per-process singletons that App.onCreate sets up (WorkManager.initialize, FirebaseApp, the database),
 * so each test starts the app as a fresh process would. The app's single background thread outlives its App:
 * a wait the previous test left on it (the Facebook SDK's bind to the absent Play services, see StartIdle) is
 * ended, so it can run the next App's work.
 */
public class StartResetPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            // WorkManager keeps its instance in these two static fields; nulling both lets
            // WorkManager.initialize run again without its already-initialized error.
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails every test at once, instead of leaving a stale
            // WorkManager.
            throw new AssertionError(e);
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Matched by thread name; the interrupt ends a blocking wait on that thread so it can
            // take the next App's work.
            if (thread.getName().equals("PI-Event-Manager-Thread")) thread.interrupt();
        }
        FirebaseApp.clearInstancesForTest();
        // Closed before the reference is dropped, so the next App opens its own connection instead
        // of the old one staying open.
        if (DatabaseHolder.database != null) DatabaseHolder.database.close();
        DatabaseHolder.database = null;
        DatabaseHolder.repository = null;
    }
}
