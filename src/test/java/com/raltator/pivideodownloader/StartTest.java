/*
 * Checks what App.onCreate and SplashActivity set up when the app starts. It covers the shared
 * preferences behind AppPrefs, WorkManager, the Videos.db database and the open counter. It also
 * replays a restart through StartResetPlugin to show the stored rating flag is read again, and
 * times the splash handover to MainActivity.
 */
package com.raltator.pivideodownloader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.work.WorkManager;

import app.data.store.AppPrefs;

import com.raltator.pivideodownloader.ui.main.MainActivity;
import com.raltator.pivideodownloader.ui.splash.SplashActivity;

import db.DatabaseHolder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start as a user makes it: the real App, then the launcher SplashActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appStartSetsUpPreferencesWorkManagerDatabaseAndCountsTheOpen() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // assertSame proves AppPrefs wraps the package-named private preferences, not a copy.
        assertSame(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE), AppPrefs.preferences);
        assertTrue(WorkManager.isInitialized());
        // Two calls return the same repository, so it is created once and cached.
        assertSame(app.getRepository(), app.getRepository());
        assertEquals("Videos.db", DatabaseHolder.database.getOpenHelper().getDatabaseName());
        assertTrue(DatabaseHolder.database.getOpenHelper().getWritableDatabase().isOpen());

        // The open count is written on the background thread, so backgroundWork must drain it
        // before the value is read.
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartIdle.backgroundWork();
        // One splash start counts exactly one open.
        assertEquals(1, AppPrefs.preferences.getInt("app_open_count", 0));
    }

    @Test
    public void aStartAfterTheUserRatedReadsTheStoredFlag() {
        App app = (App) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before the simulated restart.
        AppPrefs.preferences.edit().putBoolean("hasUserRated", true).commit();
        // The app starts again as a new process would, with AppPrefs initialized before App runs.
        new StartResetPlugin().onSetupApplicationState();
        // The in-memory value is set to false first, so a true afterwards can only come from
        // onCreate reading the stored flag.
        AppPrefs.hasUserRated.setValue(false);
        app.onCreate();
        assertTrue(AppPrefs.hasUserRated.getValue());
    }

    @Test
    public void splashHandsOverToMainActivityAfter350msAndFinishes() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Exactly 350 ms of looper time is enough for the handover.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(350));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so back from MainActivity does not return to it.
        assertTrue(splash.get().isFinishing());
    }
}
