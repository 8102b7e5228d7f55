package splash;

import android.content.Intent;
import android.net.Uri;

import app.logging.Logger;
import app.analytics.AnalyticsLogger;
import app.analytics.CustomEvent;
import app.analytics.EventManager;
import app.data.store.AppPrefs;
import app.sdk.BackgroundExecutor;
import app.sdk.CrashLogTask;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.raltator.pivideodownloader.ui.splash.SplashActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fetches the dynamic link for the splash activity's launch intent and logs a dynamic_link_open
 * event when a link resolves. Both listeners only log, and nothing is returned but Unit.INSTANCE.
 */
@DebugMetadata(c = "com.raltator.pivideodownloader.ui.splash.SplashActivity$fetchDynamicLinkAndSend$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class FetchDynamicLinkTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set only by create() and never read by invokeSuspend().
    public CoroutineScope scope;
    // Provides the launch intent, the application context and the activity the listeners are bound
    // to.
    public final SplashActivity activity;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call builds a fresh task, so one instance's scope is never shared with another run.
        FetchDynamicLinkTask task = new FetchDynamicLinkTask(activity, completion);
        task.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        boolean noAnalyticsYet = true;
        // FirebaseAnalytics.getInstance is called only while AnalyticsLogger holds no instance;
        // the returned instance is not kept here.
        if (AnalyticsLogger.firebaseAnalytics != null) {
            noAnalyticsYet = false;
        }
        if (noAnalyticsYet) {
            FirebaseAnalytics.getInstance(this.activity.getApplicationContext());
        }
        Logger.info(SplashActivity.TAG, "getDynamicLink  fetching dynamic link");
        // Resolve the dynamic links component from the default Firebase app
        Intent intent = this.activity.getIntent();
        // The call is posted before the intent extra is checked, so it is sent even when the extra
        // supplies the link.
        // Link data carried in the intent takes precedence over the task from the posted call.
        Task<PendingDynamicLinkData> linkTask = FirebaseDynamicLinks.getInstance().getDynamicLink(intent);
        OnSuccessListener<PendingDynamicLinkData> successListener = new OnSuccessListener<PendingDynamicLinkData>() {
            @Override
            public void onSuccess(PendingDynamicLinkData pending) {
                if (pending != null) {
                    Uri data = pending.getLink();
                    String link;
                    Uri uri;
                    // uri stays null when there is no data or no link. String.valueOf then passes
                    // the text "null" on.
                    if (data != null && (link = data.toString()) != null) {
                        uri = Uri.parse(link);
                    } else {
                        uri = null;
                    }
                    Logger.info(SplashActivity.TAG, "getDynamicLink:onSuccess link : " + uri);
                    try {
                        Map referrerMap = SplashActivity.parseReferrerParams(FetchDynamicLinkTask.this.activity, String.valueOf(uri));
                        String linkValue = String.valueOf(uri);
                        // parseReferrerParams must return a HashMap, because this cast throws
                        // otherwise and that exception is not caught below.
                        HashMap params = (HashMap) referrerMap;
                        params.put("link", linkValue);
                        // "true" when the open count is 0 or 1.
                        params.put("is_first_open", String.valueOf(AppPrefs.INSTANCE.getAppOpenCount() <= 1));
                        EventManager.instance.launchInCoroutine(new CustomEvent("dynamic_link_open", referrerMap));
                    } catch (UnsupportedEncodingException | IndexOutOfBoundsException exception) {
                        Logger.warn(SplashActivity.TAG, "getDynamicLink:onSuccess exception", exception);
                        BackgroundExecutor.executor.execute(new CrashLogTask(exception));
                    }
                }
            }
        };
        // Success listener bound to the activity lifecycle
        linkTask.addOnSuccessListener(this.activity, successListener);
        // Failure listener bound to the activity lifecycle
        linkTask.addOnFailureListener(this.activity, DynamicLinkFailureListener.INSTANCE);
        return Unit.INSTANCE;
    }

    public FetchDynamicLinkTask(SplashActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Runs a new copy created by create() with the given scope, never this instance.
        return ((FetchDynamicLinkTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
