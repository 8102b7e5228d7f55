package com.raltator.pivideodownloader;

import android.os.Bundle;
import android.os.Looper;
import app.analytics.AnalyticsLogger;
import app.analytics.AppGlobals;
import app.data.store.AppPrefs;
import app.sdk.BackgroundExecutor;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartProbeTest {
    @Test
    public void probe() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("APP " + app.getClass());
        System.out.println("FIREBASE apps " + FirebaseApp.getApps(app));
        final List<String> seen = new ArrayList<>();
        try {
            AppMeasurementSdk.getInstance(app).registerOnMeasurementEventListener((origin, name, params, ts) -> { synchronized (seen) { seen.add(name + params); } });
        } catch (Throwable t) { t.printStackTrace(); }
        for (int i = 0; i < 100 && AppPrefs.preferences.getBoolean("is_first_time", true); i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        System.out.println("first_time " + AppPrefs.preferences.getBoolean("is_first_time", true));
        System.out.println("FA " + AnalyticsLogger.firebaseAnalytics + " FB " + AppGlobals.remoteSettings);
        AnalyticsLogger.logEvent("probe_event", java.util.Collections.singletonMap("k", "v"));
        for (int i = 0; i < 30; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        BackgroundExecutor.executor.submit(() -> {}).get();
        synchronized (seen) { System.out.println("SEEN " + seen); }
    }
}
