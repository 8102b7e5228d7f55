package splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import app.logging.Logger;
import app.analytics.AnalyticsLogger;
import app.analytics.CustomEvent;
import app.analytics.EventManager;
import app.data.store.AppPrefs;
import app.sdk.BackgroundExecutor;
import app.sdk.CrashLogTask;

import c.j.a.e.d.m.l.d0;
import c.j.a.e.d.m.l.t_2;
import c.j.a.e.k.e0;
import c.j.a.e.k.i;
import c.j.a.e.k.v_2;
import c.j.a.e.k.x;
import c.j.c.c_2;
import c.j.c.j.c.f;
import c.j.c.j.c.j;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.raltator.pivideodownloader.ui.splash.SplashActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import m.a.a0;

import r.l;
import r.n.d;
import r.n.j.a.e;
import r.n.j.a.h;
import r.q.a.p_2;

/**
 * Fetches the dynamic link for the splash activity's launch intent and logs a dynamic_link_open
 * event when a link resolves. Both listeners only log, and nothing is returned but l.a.
 */
@e(c = "com.raltator.pivideodownloader.ui.splash.SplashActivity$fetchDynamicLinkAndSend$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class FetchDynamicLinkTask extends h implements p_2<a0, d<? super l>, Object> {
    // Set only by a() and never read by j().
    public a0 scope;
    // Provides the launch intent, the application context and the activity the listeners are bound
    // to.
    public final SplashActivity activity;

    @Override
    public final d<l> a(Object obj, d<?> completion) {
        // Each call builds a fresh task, so one instance's scope is never shared with another run.
        FetchDynamicLinkTask task = new FetchDynamicLinkTask(activity, completion);
        task.scope = (a0) obj;
        return (d<l>) (d) task;
    }

    @Override
    public final Object j(Object obj) {
        c.j.a.c.m1.e.W0(obj);
        boolean z = true;
        // FirebaseAnalytics.getInstance is called only while AnalyticsLogger holds no instance;
        // the returned instance is not kept here.
        if (AnalyticsLogger.firebaseAnalytics != null) {
            z = false;
        }
        if (z) {
            FirebaseAnalytics.getInstance(this.activity.getApplicationContext());
        }
        Logger.info(SplashActivity.TAG, "getDynamicLink  fetching dynamic link");
        // Resolve the dynamic links component from the default Firebase app
        Class<c.j.c.j.a> linksClass = c.j.c.j.a.class;
        c.j.c.j.a dynamicLinks;
        // Both locks are on the same class object, and Java monitors are reentrant, so the inner
        // block never waits on the outer one.
        synchronized (linksClass) {
            c_2 firebaseApp = c_2.b();
            synchronized (linksClass) {
                firebaseApp.a();
                dynamicLinks = firebaseApp.d_4.a(linksClass);
            }
        }
        Intent intent = this.activity.getIntent();
        f linksImpl = (f) dynamicLinks;
        c.j.a.e.d.m.c_2 api = linksImpl.a;
        // getDataString() yields null when the intent carries no data URI.
        j linkCall = new j(linksImpl.b, intent.getDataString());
        i source = new i<>();
        c.j.a.e.d.m.l.c_2 apiManager = api.g;
        c.j.a.e.d.m.l.a apiKey = api.f;
        d0 methodCall = new d0<>(1, linkCall, source, apiKey);
        Handler handler = apiManager.q;
        // The call is posted before the intent extra is checked, so it is sent even when the extra
        // supplies the link.
        handler.sendMessage(handler.obtainMessage(4, new t_2(methodCall, apiManager.l.get(), api)));
        c.j.a.e.k.h pendingTask = source.a;
        // Link data may already be attached to the launch intent
        Parcelable.Creator<c.j.c.j.c.a> creator = c.j.c.j.c.a.CREATOR;
        byte[] byteArrayExtra = intent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        c.j.a.e.d.n.r.c_2 parcelable;
        if (byteArrayExtra == null) {
            parcelable = null;
        } else {
            c.j.a.c.m1.e.K(creator);
            Parcel parcel = Parcel.obtain();
            // unmarshall leaves the read position at the end, so it must be reset to 0 before
            // createFromParcel.
            parcel.unmarshall(byteArrayExtra, 0, byteArrayExtra.length);
            parcel.setDataPosition(0);
            parcelable = creator.createFromParcel(parcel);
            // Recycled only after createFromParcel has read everything it needs.
            parcel.recycle();
        }
        c.j.c.j.c.a linkData = (c.j.c.j.c.a) parcelable;
        c.j.c.j.b pendingLink;
        if (linkData != null) {
            pendingLink = new c.j.c.j.b(linkData);
        } else {
            pendingLink = null;
        }
        // Link data carried in the intent takes precedence over the task from the posted call.
        c.j.a.e.k.h linkTask = pendingLink != null ? c.j.a.c.m1.e.k0(pendingLink) : pendingTask;
        c.j.a.e.k.e successListener = new c.j.a.e.k.e() {
            @Override
            public void b(Object result) {
                c.j.c.j.b pending = (c.j.c.j.b) result;
                if (pending != null) {
                    c.j.c.j.c.a data = pending.a;
                    String link;
                    Uri uri;
                    // uri stays null when there is no data or no link. String.valueOf then passes
                    // the text "null" on.
                    if (data != null && (link = data.f) != null) {
                        uri = Uri.parse(link);
                    } else {
                        uri = null;
                    }
                    Logger.info(SplashActivity.TAG, c.c.b.a.a.y("getDynamicLink:onSuccess link : ", uri));
                    try {
                        Map referrerMap = SplashActivity.splitQuery(FetchDynamicLinkTask.this.activity, String.valueOf(uri));
                        String linkValue = String.valueOf(uri);
                        // splitQuery must return a HashMap, because this cast throws otherwise and
                        // that exception is not caught below.
                        HashMap params = (HashMap) referrerMap;
                        params.put("link", linkValue);
                        // "true" when the open count is 0 or 1.
                        params.put("is_first_open", String.valueOf(AppPrefs.instance.getAppOpenCount() <= 1));
                        EventManager.instance.logEvent(new CustomEvent("dynamic_link_open", referrerMap));
                    } catch (UnsupportedEncodingException | IndexOutOfBoundsException exception) {
                        Logger.warn(SplashActivity.TAG, "getDynamicLink:onSuccess exception", exception);
                        BackgroundExecutor.executor.execute(new CrashLogTask(exception));
                    }
                }
            }
        };
        e0 taskImpl = (e0) linkTask;
        // Success listener bound to the activity lifecycle
        x successEntry = new x<>(c.j.a.e.k.j.a, successListener);
        taskImpl.b.b(successEntry);
        e0.a.f(this.activity).g(successEntry);
        taskImpl.p();
        // Failure listener bound to the activity lifecycle
        DynamicLinkFailureListener failureListener = DynamicLinkFailureListener.INSTANCE;
        v_2 failureEntry = new v_2<>(c.j.a.e.k.j.a, failureListener);
        taskImpl.b.b(failureEntry);
        e0.a.f(this.activity).g(failureEntry);
        taskImpl.p();
        return l.a;
    }

    public FetchDynamicLinkTask(SplashActivity activity, d completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Runs a new copy created by a() with the given scope, never this instance.
        return ((FetchDynamicLinkTask) (Object) a(obj, (d) obj2)).j(l.a);
    }
}
