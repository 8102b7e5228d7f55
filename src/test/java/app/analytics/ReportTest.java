/*
 * Robolectric tests of event reporting as the app runs from a real start. Setup waits with
 * StartIdle.until for the app to hold its app-events logger and to have cleared is_first_time. It
 * then turns on the Facebook SDK's debug output for app events, counts the Pi_ReferrerHelper lines
 * the start wrote, and clears the log. Each test triggers events, runs queued work with StartIdle,
 * and reads the events back through sentEvents as plain text, checking names and "key":"value"
 * pairs. The tests cover the privacy switch, the first-launch guard, install referrer parsing, and
 * dynamic link opens.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import app.data.store.AppPrefs;
import app.referrer.ReferrerFetchTask;
import app.referrer.ReferrerHelper;
import app.sdk.BackgroundExecutor;
import app.sdk.SdkInitializer;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.raltator.pivideodownloader.StartIdle;
import com.raltator.pivideodownloader.ui.splash.SplashActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Reporting from the real start: each event reaches the Facebook app-events logger the app holds (seen in the
 * SDK's own app-events log) with its parameters, only while privacy_pref is on.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private Application app;
    /**
     * Taken before ShadowLog.clear, so a test can still check what the start logged.
     */
    private int referrerFetchesAtStart;

    @Before
    public void sdkStarted() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The tests begin only after the start has set both: the logger exists and the
        // first-launch flag reads false.
        StartIdle.until(() -> AppGlobals.appEventsLogger != null && !AppPrefs.preferences.getBoolean("is_first_time", true));
        StartIdle.backgroundWork();
        // The SDK writes app events to the log only with debug on and APP_EVENTS behavior enabled,
        // and sentEvents reads that log.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        referrerFetchesAtStart = ShadowLog.getLogsForTag("Pi_ReferrerHelper").size();
        // After the clear, sentEvents and the Pi_ReferrerHelper lookups see only what each test
        // causes.
        ShadowLog.clear();
    }

    /**
     * Joins every FacebookSDK.AppEvents message, one per line. Tests search it as text, so a pair
     * must appear exactly as "key":"value".
     */
    private static String sentEvents() {
        StringBuilder events = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookSDK.AppEvents")) events.append(item.msg).append('\n');
        return events.toString();
    }

    @Test
    public void eventReachesTheSinkWithItsParametersOnlyWhilePrivacyPrefIsOn() throws Exception {
        // privacy_pref is left as the start set it, and this first half relies on it being on.
        EventManager.instance.logEventWithOrigin("menu_share", "my_library_fragment");
        StartIdle.backgroundWork();
        // The whole log is the failure message, so a miss shows what was actually sent.
        assertTrue(sentEvents(), sentEvents().contains("\"_eventName\":\"menu_share\""));
        assertTrue(sentEvents().contains("\"origin\":\"my_library_fragment\""));

        // commit writes synchronously, so the pref is off before the next events are logged.
        AppPrefs.preferences.edit().putBoolean("privacy_pref", false).commit();
        EventManager.instance.logEventWithOrigin("menu_play", "my_library_fragment");
        // This covers the coroutine launch path, which the assertFalse below checks also sends
        // nothing while the pref is off.
        EventManager.instance.launchInCoroutine(new LogVideoSharedEvent("com.example.chat"));
        StartIdle.backgroundWork();
        // Only the names are checked, so no trace of either event may reach the log.
        assertFalse(sentEvents().contains("menu_play"));
        assertFalse(sentEvents().contains("video_shared_to_app"));
    }

    @Test
    public void firstLaunchWorkRunsOnceAndNotOnTheNextStart() throws Exception {
        // the first start fetched the referrer (the Play Store is absent here, so it was refused)
        assertEquals(1, referrerFetchesAtStart);
        assertFalse(AppPrefs.preferences.getBoolean("is_first_time", true));
        // Runs SdkInitializer again on the IO dispatcher, as a second start would, with the flag
        // already false.
        Job nextStart = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SdkInitializer(app, null));
        StartIdle.until(nextStart::isCompleted);
        StartIdle.backgroundWork();
        // The log was cleared in setup, so any Pi_ReferrerHelper line here would show a second
        // referrer fetch.
        assertTrue(ShadowLog.getLogsForTag("Pi_ReferrerHelper").isEmpty());
    }

    @Test
    public void installReferrerIsParsedAndDispatchedAsEvent() throws Exception {
        // Registers the com.android.vending package, its referrer service component and the bind
        // intent filter with the shadow package manager.
        ComponentName play = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = play.getPackageName();
        store.versionCode = 80837300;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = play.getPackageName();
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(play);
        shadowOf(app.getPackageManager()).addIntentFilterForService(play, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Any bindService for that component gets this binder, whose c method returns the details
        // Bundle.
        shadowOf(app).setComponentNameAndServiceForBindService(play, new IGetInstallReferrerService.Stub() {
            @Override public Bundle c(Bundle request) {
                Bundle details = new Bundle();
                // The referrer is encoded query text. %20 must come out as a space, and the
                // trailing gclid has no = or value.
                details.putString("install_referrer", "utm_source=newsletter&utm_medium=email&utm_campaign=spring%20sale&gclid");
                details.putLong("referrer_click_timestamp_seconds", 1700000000L);
                details.putLong("install_begin_timestamp_seconds", 1700000100L);
                return details;
            }
        });

        // The fetch runs directly on the app's background executor instead of through a start.
        BackgroundExecutor.executor.execute(new ReferrerFetchTask(new ReferrerHelper(app)));
        // The test waits until install_referral shows in the log, then checks its parameters.
        StartIdle.until(() -> sentEvents().contains("install_referral"));
        String events = sentEvents();
        assertTrue(events, events.contains("\"utm_source\":\"newsletter\""));
        assertTrue(events.contains("\"utm_medium\":\"email\""));
        assertTrue(events.contains("\"utm_campaign\":\"spring sale\""));
        // The timestamps arrive as strings holding the seconds that the binder returned.
        assertTrue(events.contains("\"referrerClickTime\":\"1700000000\""));
        assertTrue(events.contains("\"appInstallTime\":\"1700000100\""));
    }

    @Test
    public void dynamicLinkOpenedAfterTheStartIsLoggedWithItsReferrer() throws Exception {
        // the app is started from its launcher first: that splash's own fetch must leave Play services' thread alive
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        StartIdle.backgroundWork();
        // The referrer value is itself an encoded query. %3D and %26 decode to = and &, which
        // gives utm_source=forum and utm_medium=post.
        String link = "https://example.org/v?referrer=utm_source%3Dforum%26utm_medium%3Dpost%26gclid";
        Parcel parcel = Parcel.obtain();
        // The link data is written to a Parcel and passed as marshalled bytes in the
        // DYNAMIC_LINK_DATA extra.
        new DynamicLinkData(link, link, 0, 0L, new Bundle(), Uri.EMPTY).writeToParcel(parcel, 0);
        Intent intent = new Intent(app, SplashActivity.class)
                .putExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", parcel.marshall());
        // marshall already returned a byte array, and the intent keeps that array, so the parcel
        // can be recycled here.
        parcel.recycle();

        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        StartIdle.until(() -> sentEvents().contains("dynamic_link_open"));
        String events = sentEvents();
        assertTrue(events, events.contains("\"utm_source\":\"forum\""));
        assertTrue(events.contains("\"utm_medium\":\"post\""));
        // Only the key is checked, not its value.
        assertTrue(events.contains("\"is_first_open\""));
        StartIdle.backgroundWork();
        assertEquals(2, AppPrefs.INSTANCE.getAppOpenCount());
    }
}
