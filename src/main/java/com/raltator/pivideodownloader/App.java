/*
 * Sets up the app's shared services when the process starts, and lazily builds the shared Room
 * database and repository. onCreate runs in a fixed order: the Stetho debugging bridge, the
 * background executor's context, the PRDownloader with 20-second timeouts, the connectivity
 * monitor singleton, the preferences, then Firebase with SDK setup launched on an IO coroutine,
 * and last WorkManager with its own thread pool. getRepository shares DatabaseHolder's lock and
 * fields with any other code that reaches the database, so the same database and repository are
 * reused across callers.
 */
package com.raltator.pivideodownloader;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import db.DatabaseHolder;
import app.data.store.AppPrefs;
import app.data.store.VideoRepository;
import app.sdk.BackgroundExecutor;
import app.sdk.SdkInitializer;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.facebook.stetho.Stetho;
import com.google.firebase.FirebaseApp;
import com.raltator.pivideodownloader.data.local.AppDatabase;

import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import net.ixrino.ConnectivityMonitor;

public final class App extends Application{
    /**
     * Returns the single repository kept in DatabaseHolder and creates it on first call. Both null
     * checks run under DatabaseHolder.lock, so two threads can't build two databases over the same
     * "Videos.db" file. If other code has already stored a database, it is reused and only the
     * repository is built.
     */
    public final VideoRepository getRepository() {
        VideoRepository repository;
        synchronized (DatabaseHolder.lock) {
            repository = DatabaseHolder.repository;
            if (repository == null) {
                AppDatabase database = DatabaseHolder.database;
                if (database == null) {
                    // Room opens the file only on first access, so this build does no disk work on
                    // the calling thread.
                    AppDatabase built = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "Videos.db").build();
                    Intrinsics.checkNotNullExpressionValue(built, "Room.databaseBuilder(\n  \u2026eos.db\"\n        ).build()");
                    database = built;
                    DatabaseHolder.database = database;
                }
                repository = new VideoRepository(database);
                DatabaseHolder.repository = repository;
            }
        }
        return repository;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Stetho.initializeWithDefaults(getApplicationContext());
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // BackgroundExecutor reads its context from this static field, so it must be set before
        // anything uses the executor. Storing the application context keeps any activity from
        // being retained.
        BackgroundExecutor.context = applicationContext;

        Context downloaderContext = getApplicationContext();
        // Both timeouts are in milliseconds, so 20000 gives 20 seconds for connecting and 20
        // seconds between reads.
        PRDownloaderConfig downloaderConfig = PRDownloaderConfig.newBuilder()
                .setReadTimeout(20000)
                .setConnectTimeout(20000)
                .setUserAgent("PRDownloader")
                .build();
        PRDownloader.initialize(downloaderContext, downloaderConfig);

        // Only creates the singleton with the application context. The monitor registers its
        // network receiver later, when the first listener is added.
        ConnectivityMonitor.getInstance(getApplicationContext());

        // MODE_PRIVATE limits the preference file to this app, and the file is named after the
        // package name.
        AppPrefs.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // The class was initialized before this assignment, so the stored rated flag is read now.
        AppPrefs.hasUserRated.setValue(AppPrefs.getBooleanPref("hasUserRated"));

        Context sdkContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(sdkContext, "this.applicationContext");
        // Firebase from its resource config (on a device FirebaseInitProvider has done this already)
        FirebaseApp.initializeApp(sdkContext);
        // The coroutine runs in GlobalScope on the IO dispatcher, so onCreate returns without
        // waiting and the SDK work is not tied to any screen's lifetime.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SdkInitializer(sdkContext, null));

        Configuration.Builder workConfigBuilder = new Configuration.Builder();
        // A cached pool creates threads as work arrives and reuses idle ones, so the number of
        // concurrent WorkManager jobs is not fixed.
        workConfigBuilder.setExecutor(Executors.newCachedThreadPool());
        // minimum logging level: Log.ERROR
        workConfigBuilder.setMinimumLoggingLevel(Log.ERROR);
        Configuration workConfig = workConfigBuilder.build();
        Intrinsics.checkNotNullExpressionValue(workConfig, "Configuration.Builder()\n\u2026ROR)\n            .build()");
        // WorkManager accepts manual initialization once per process and throws if it is already
        // initialized, so this call must remain the only one.
        WorkManager.initialize(getApplicationContext(), workConfig);
    }
}
