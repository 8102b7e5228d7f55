package com.raltator.pivideodownloader;

import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;

import db.DatabaseHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * Robolectric runs the real App (this adds nothing to its start) but makes a new one for every test in one
 * process; after each test the once-per-process singletons App.onCreate sets up are cleared for the next one.
 */
public class TestApp extends App implements TestLifecycleApplication {
    @Override public void beforeTest(Method method) {}

    @Override public void prepareTest(Object test) {}

    @Override public void afterTest(Method method) {
        try {
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        FirebaseApp.clearInstancesForTest();
        if (DatabaseHolder.database != null) DatabaseHolder.database.close();
        DatabaseHolder.database = null;
        DatabaseHolder.repository = null;
    }
}
