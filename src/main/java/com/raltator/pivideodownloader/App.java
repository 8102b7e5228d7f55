package com.raltator.pivideodownloader;

import android.app.Application;
import android.content.Context;

import db.DatabaseHolder;
import app.data.store.AppPrefs;
import app.data.store.VideoRepository;
import app.sdk.BackgroundExecutor;
import app.sdk.SdkInitializer;
import app.sdk.SdkUtil;

import com.facebook.stetho.Stetho;
import com.raltator.pivideodownloader.data.local.AppDatabase;

import java.util.concurrent.Executors;

import m.a.l0;
import m.a.x0;

import net.ixrino.ConnectivityMonitor;

import o.x.k;

import r.q.b.g;

public final class App extends Application{
    public final VideoRepository getRepository() {
        VideoRepository dao;
        // Holding DatabaseHolder.lock means racing callers share one database and one repository
        // per process.
        synchronized (DatabaseHolder.lock) {
            dao = DatabaseHolder.repository;
            if (dao == null) {
                AppDatabase database = DatabaseHolder.database;
                if (database == null) {
                    // Renaming "Videos.db" opens a different file and leaves existing data behind.
                    k built = n.a.a.a.a.K(getApplicationContext(), AppDatabase.class, "Videos.db").b();
                    g.b(built, "Room.databaseBuilder(\n  \u2026eos.db\"\n        ).build()");
                    database = (AppDatabase) built;
                    DatabaseHolder.database = database;
                }
                dao = new VideoRepository(database);
                DatabaseHolder.repository = dao;
            }
        }
        return dao;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Stetho.initializeWithDefaults(getApplicationContext());
        BackgroundExecutor executor = BackgroundExecutor.INSTANCE;
        Context applicationContext = getApplicationContext();
        g.b(applicationContext, "applicationContext");
        BackgroundExecutor.context = applicationContext;

        c.g.m.a httpClient = new c.g.m.a();
        Context downloaderContext = getApplicationContext();
        c.g.n.a downloaderConfig = c.g.n.a.f;
        downloaderConfig.a = 20000;
        downloaderConfig.b = 20000;
        downloaderConfig.c = "PRDownloader";
        downloaderConfig.d = httpClient;
        downloaderConfig.e = new c.g.k.a(downloaderContext);
        ((c.g.j.b) c.g.j.a.a().a).b.execute(new c.g.p.b(30));
        c.g.n.b.a();

        // Created at startup so the single monitor holds the application context from the
        // beginning.
        ConnectivityMonitor.getInstance(getApplicationContext());

        SdkUtil sdkUtil = SdkUtil.INSTANCE;
        Context sdkContext = getApplicationContext();
        g.b(sdkContext, "this.applicationContext");
        r.m.b.v(x0.e, l0.b_3, null, new SdkInitializer(sdkContext, null), 2, null);

        AppPrefs prefs = AppPrefs.INSTANCE;
        // The preferences are private to this app and named after its package.
        AppPrefs.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        o.e0.b.a workConfigBuilder = new o.e0.b.a();
        // A cached pool creates threads on demand and reuses idle ones, with no fixed upper bound.
        workConfigBuilder.a = Executors.newCachedThreadPool();
        // minimum logging level: Log.ERROR
        workConfigBuilder.b = 6;
        o.e0.b workConfig = new o.e0.b(workConfigBuilder);
        g.b(workConfig, "Configuration.Builder()\n\u2026ROR)\n            .build()");
        o.e0.w.k.c(getApplicationContext(), workConfig);
    }
}
