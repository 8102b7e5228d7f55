package app.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.analytics.AnalyticsLogger;
import app.analytics.AppGlobals;
import app.analytics.EventManager;
import app.analytics.InstalledVersionEvent;
import app.data.store.AppPrefs;
import app.logging.Logger;
import app.referrer.ReferrerFetchTask;
import app.referrer.ReferrerHelper;
import c.h.d0.t_2;
import c.j.c.h.e.k.c1;
import c.j.c.h.e.k.v_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.ExecutorService;

import m.a.a0;
import r.l;
import r.q.b.g;

/**
 * Single-use coroutine step. a() binds a fresh copy to the given scope, and e() runs that copy
 * rather than this instance.
 */
@r.n.j.a.e(c = "com.raltator.pivideodownloader.utils.SDKUtil$initializeAllSdks$1", f = "SDKUtil.kt", l = {}, m = "invokeSuspend")
public final class SdkInitializer extends r.n.j.a.h implements r.q.a.p_2<a0, r.n.d<? super l>, Object> {
    // Set only on copies made by a(). The body never reads it.
    public a0 scope;

    // Creates a copy of this coroutine bound to the given scope.
    @Override
    public final r.n.d<l> a(Object value, r.n.d<?> completion) {
        if (completion != null) {
            // The copy shares this instance's context. A null completion falls through to throw
            // null, so it always ends in an exception.
            SdkInitializer copy = new SdkInitializer(context, completion);
            copy.scope = (a0) value;
            return (r.n.d<l>) (r.n.d) copy;
        }
        g.f("completion");
        throw null;
    }

    // Creates the coroutine and runs it.
    @Override
    public final Object e(Object v1, Object v2) {
        // j() has no suspension points, so the whole setup runs on the caller's thread before e()
        // returns. Only the work posted to executors finishes later.
        return ((SdkInitializer)(Object)a(v1, (r.n.d<?>) v2)).j(l.a);
    }

    public final Context context;

    // Coroutine body: sets up Firebase, Facebook and Crashlytics, and records first-launch data.
    @Override
    public final Object j(Object result) {
        // Order matters: the analytics instance must be stored in
        // AnalyticsLogger.firebaseAnalytics first, because every later branch reads that static
        // and throws if it is null.
        c.j.a.c.m1.e.W0(result);
        SdkUtil sdkUtil = SdkUtil.INSTANCE;
        Context ctx = context;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(ctx);
        g.b(instance, "FirebaseAnalytics.getInstance(context)");
        AnalyticsLogger.firebaseAnalytics = instance;
        String TAG2 = SdkUtil.TAG;
        Logger.info(TAG2, "initializeFirebaseAnalytics() firebase init complete");
        c.h.h.j(ctx);
        BackgroundExecutor instance2 = BackgroundExecutor.instance;
        ExecutorService executor = BackgroundExecutor.executor;
        t_2.b(executor, "executor");
        // The executor is written while holding c.h.h.o, so code reading c.h.h.b_3 under the same
        // lock sees the shared BackgroundExecutor pool.
        synchronized (c.h.h.o) {
            c.h.h.b_3 = executor;
        }
        c.h.c0.m_2 eventsLogger = c.h.c0.m_2.k(ctx);
        g.b(eventsLogger, "eventsLogger");
        AppGlobals.remoteSettings = eventsLogger;
        // A null context skips every remaining step and ends in the exception at the bottom of the
        // method.
        if (ctx != null) {
            String str = c.h.c0.m_2.c(ctx);
            g.b(str, "AppEventsLogger.getAnonymousAppDeviceGUID(context)");
            // With an empty device GUID the three uses of it are skipped, but the consent step
            // below still runs.
            if (str.length() > 0) {
                v_2 settings = c.j.c.h.d.a().a.g;
                settings.e_3.a(str);
                c1 controller = settings.e_3;
                settings.f_3.b(new c.j.c.h.e.k.o_2(settings, controller));
                // The preference is reread before each send, so each send follows the setting at
                // that moment.
                if (AppPrefs.INSTANCE2.isAnalyticsEnabled()) {
                    FirebaseAnalytics fbAnalytics = AnalyticsLogger.firebaseAnalytics;
                    if (fbAnalytics != null) {
                        fbAnalytics.a.d(null, "FB_ANALYTICS_ID", str, false);
                    } else {
                        g.g("mFirebaseAnalytics");
                        throw null;
                    }
                }
                if (AppPrefs.INSTANCE2.isAnalyticsEnabled()) {
                    FirebaseAnalytics analytics = AnalyticsLogger.firebaseAnalytics;
                    if (analytics != null) {
                        c.j.a.e.g.g.h analyticsImpl = analytics.a;
                        if (analyticsImpl != null) {
                            analyticsImpl.c_4.execute(new c.j.a.e.g.g.o_2(analyticsImpl, str));
                        } else {
                            throw null;
                        }
                    } else {
                        g.g("mFirebaseAnalytics");
                        throw null;
                    }
                }
            }
            // This runs on every launch, before the first-launch check. The value passed here and
            // both c.h.h flags therefore always match the current analytics preference.
            if (AppPrefs.INSTANCE2.isAnalyticsEnabled()) {
                FirebaseAnalytics mFirebaseAnalytics = AnalyticsLogger.firebaseAnalytics;
                if (mFirebaseAnalytics != null) {
                    c.j.a.e.g.g.h impl = mFirebaseAnalytics.a;
                    if (impl != null) {
                        impl.c_4.execute(new c.j.a.e.g.g.p_2(impl, true));
                        c.h.h.f_3 = Boolean.TRUE;
                        c.h.h.h_3 = Boolean.TRUE;
                    } else {
                        throw null;
                    }
                } else {
                    g.g("mFirebaseAnalytics");
                    throw null;
                }
            } else {
                FirebaseAnalytics mFirebaseAnalytics2 = AnalyticsLogger.firebaseAnalytics;
                if (mFirebaseAnalytics2 != null) {
                    c.j.a.e.g.g.h impl2 = mFirebaseAnalytics2.a;
                    if (impl2 != null) {
                        impl2.c_4.execute(new c.j.a.e.g.g.p_2(impl2, false));
                        c.h.h.f_3 = Boolean.FALSE;
                        c.h.h.h_3 = Boolean.FALSE;
                    } else {
                        throw null;
                    }
                } else {
                    g.g("mFirebaseAnalytics");
                    throw null;
                }
            }
            SdkUtil sdkUtil2 = SdkUtil.INSTANCE;
            AppPrefs instance6 = AppPrefs.INSTANCE2;
            SharedPreferences prefs3 = AppPrefs.INSTANCE;
            // Absent prefs count as a first launch. No editor can then be made, so the
            // first-launch steps would repeat on every start.
            if (!(prefs3 != null ? prefs3.getBoolean("is_first_time", true) : true)) {
                return l.a;
            }
            // Seeds initial values: four string properties of "0", plus app_open_count as int 0.
            if (AppPrefs.INSTANCE2.isAnalyticsEnabled()) {
                Bundle b = new Bundle();
                b.putString("download_path", String.valueOf(0));
                b.putString("total_downloaded_videos", String.valueOf(0));
                b.putString("total_videos_played", String.valueOf(0));
                b.putString("installed_version", String.valueOf(0));
                b.putInt("app_open_count", 0);
                c.h.c0.m_2.m(b, null);
            }
            // The same five names go to Firebase, all as the string "0". A null instance at any
            // point ends in an exception.
            if (AppPrefs.INSTANCE2.isAnalyticsEnabled()) {
                FirebaseAnalytics mFbAnalyticsInstance = AnalyticsLogger.firebaseAnalytics;
                if (mFbAnalyticsInstance != null) {
                    String str2 = String.valueOf(0);
                    mFbAnalyticsInstance.a.d(null, "download_path", str2, false);
                    FirebaseAnalytics mFbAnalyticsInstance2 = AnalyticsLogger.firebaseAnalytics;
                    if (mFbAnalyticsInstance2 != null) {
                        String str3 = String.valueOf(0);
                        mFbAnalyticsInstance2.a.d(null, "total_downloaded_videos", str3, false);
                        FirebaseAnalytics mFbAnalyticsInstance3 = AnalyticsLogger.firebaseAnalytics;
                        if (mFbAnalyticsInstance3 != null) {
                            String str4 = String.valueOf(0);
                            mFbAnalyticsInstance3.a.d(null, "total_videos_played", str4, false);
                            FirebaseAnalytics mFbAnalyticsInstance4 = AnalyticsLogger.firebaseAnalytics;
                            if (mFbAnalyticsInstance4 != null) {
                                String str5 = String.valueOf(0);
                                mFbAnalyticsInstance4.a.d(null, "installed_version", str5, false);
                                FirebaseAnalytics mFbAnalyticsInstance5 = AnalyticsLogger.firebaseAnalytics;
                                if (mFbAnalyticsInstance5 != null) {
                                    String str6 = String.valueOf(0);
                                    mFbAnalyticsInstance5.a.d(null, "app_open_count", str6, false);
                                } else {
                                    g.g("mFirebaseAnalytics");
                                    throw null;
                                }
                            } else {
                                g.g("mFirebaseAnalytics");
                                throw null;
                            }
                        } else {
                            g.g("mFirebaseAnalytics");
                            throw null;
                        }
                    } else {
                        g.g("mFirebaseAnalytics");
                        throw null;
                    }
                } else {
                    g.g("mFirebaseAnalytics");
                    throw null;
                }
            }
            EventManager eventManager = EventManager.instance;
            String str7 = String.valueOf(10300);
            if (str7 != null) {
                eventManager.launchInCoroutine(new InstalledVersionEvent(str7));
                AppPrefs instance9 = AppPrefs.INSTANCE2;
                SharedPreferences appPrefs3 = AppPrefs.INSTANCE;
                // is_first_time is cleared only after the first-launch sends, so an exception
                // thrown earlier leaves it true and those sends repeat on the next launch. apply()
                // writes to disk asynchronously.
                SharedPreferences.Editor editor = appPrefs3 != null ? appPrefs3.edit() : null;
                if (editor != null) {
                    editor.putBoolean("is_first_time", false);
                }
                if (editor != null) {
                    editor.apply();
                }
                BackgroundExecutor instance10 = BackgroundExecutor.instance;
                Context appContext = BackgroundExecutor.context;
                // This check runs after the flag was cleared. A missing app context therefore ends
                // in an exception, and the referrer fetch is not retried on later launches.
                if (appContext == null) {
                    g.g("appContext");
                    throw null;
                }
                ReferrerHelper referrerHelper = new ReferrerHelper(appContext);
                BackgroundExecutor instance11 = BackgroundExecutor.instance;
                // Runs on the shared background executor, and only on a launch that passes the
                // first-launch check.
                BackgroundExecutor.executor.execute(new ReferrerFetchTask(referrerHelper));
            } else {
                g.f("versionCode");
                throw null;
            }
            return l.a;
        }
        g.f("context");
        throw null;
    }

    // 2 matches the two arguments taken by e().
    public SdkInitializer(Context context, r.n.d completion) {
        super(2, completion);
        this.context = context;
    }
}
