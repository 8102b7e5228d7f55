/*
 * Runs analytics and crash-reporting setup as a Kotlin coroutine body, using the context given at
 * construction. It stores the FirebaseAnalytics instance in AnalyticsLogger.firebaseAnalytics and
 * the Facebook AppEventsLogger in AppGlobals.appEventsLogger; each later Firebase call re-reads
 * that static field and throws if it is null. The Facebook anonymous device GUID becomes the
 * Crashlytics user id and, when the privacy preference is on, the Firebase user id too. On a first
 * launch it seeds zero-valued user properties, sends an InstalledVersionEvent, clears the
 * is_first_time flag and queues a referrer fetch on BackgroundExecutor, whose context must already
 * be set.
 */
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

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Single-use coroutine step. create() binds a fresh copy to the given scope, and invoke() runs that copy
 * rather than this instance.
 */
@DebugMetadata(c = "com.raltator.pivideodownloader.utils.SDKUtil$initializeAllSdks$1", f = "SDKUtil.kt", l = {}, m = "invokeSuspend")
public final class SdkInitializer extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set only on copies made by create(). The body never reads it.
    public CoroutineScope scope;

    // Creates a copy of this coroutine bound to the given scope.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A null completion reaches checkNotNullParameter, which always throws for a null value,
        // so the throw null after it is not reached.
        if (completion != null) {
            // The copy takes this instance's context, so every run made through invoke() uses the
            // context passed to the original constructor.
            SdkInitializer copy = new SdkInitializer(context, completion);
            copy.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) copy;
        }
        Intrinsics.checkNotNullParameter(null, "completion");
        throw null;
    }

    // Creates the coroutine and runs it.
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // invokeSuspend() has no suspension points, so the whole setup runs on the caller's thread before invoke()
        // returns. Only the work posted to executors finishes later.
        return ((SdkInitializer)(Object)create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Set once at construction and handed to every copy that create() makes; invokeSuspend() ends
    // in a throw if it is null.
    public final Context context;

    // Coroutine body: sets up Firebase, Facebook and Crashlytics, and records first-launch data.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure; invoke() passes Unit.INSTANCE, so the body
        // carries on.
        kotlin.ResultKt.throwOnFailure(result);
        Context ctx = context;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "FirebaseAnalytics.getInstance(context)");
        // Later steps read the instance back from this static field rather than from the local, so
        // this assignment has to come before them.
        AnalyticsLogger.firebaseAnalytics = firebaseAnalytics;
        Logger.info(SdkUtil.TAG, "initializeFirebaseAnalytics() firebase init complete");
        FacebookSdk.sdkInitialize(ctx);
        // The Facebook SDK runs its background work on the shared BackgroundExecutor pool.
        FacebookSdk.setExecutor(BackgroundExecutor.executor);
        // Stored in AppGlobals.appEventsLogger, replacing any earlier logger each time the body
        // runs.
        AppEventsLogger eventsLogger = AppEventsLogger.newLogger(ctx);
        Intrinsics.checkNotNullExpressionValue(eventsLogger, "eventsLogger");
        AppGlobals.appEventsLogger = eventsLogger;
        // If ctx is null, the body skips straight to the final checkNotNullParameter and throws.
        if (ctx != null) {
            String deviceGuid = AppEventsLogger.getAnonymousAppDeviceGUID(ctx);
            Intrinsics.checkNotNullExpressionValue(deviceGuid, "AppEventsLogger.getAnonymousAppDeviceGUID(context)");
            // An empty GUID skips every user-id assignment, while the collection switches and
            // first-launch work below still run.
            if (deviceGuid.length() > 0) {
                FirebaseCrashlytics.getInstance().setUserId(deviceGuid);
                // The Firebase property and the Firebase user id sit behind separate checks of the
                // same preference; with it off, Crashlytics still gets the GUID but Firebase does
                // not.
                if (AppPrefs.INSTANCE.isPrivacyPrefEnabled()) {
                    FirebaseAnalytics fbAnalytics = AnalyticsLogger.firebaseAnalytics;
                    if (fbAnalytics != null) {
                        fbAnalytics.setUserProperty("FB_ANALYTICS_ID", deviceGuid);
                    } else {
                        // throwUninitializedPropertyAccessException always throws, which stops the
                        // rest of the setup; every Firebase read below follows the same pattern.
                        Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                        throw null;
                    }
                }
                if (AppPrefs.INSTANCE.isPrivacyPrefEnabled()) {
                    FirebaseAnalytics analytics = AnalyticsLogger.firebaseAnalytics;
                    if (analytics != null) {
                        analytics.setUserId(deviceGuid);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                        throw null;
                    }
                }
            }
            // This runs on every launch, before the first-launch check. The value passed here and
            // both FacebookSdk flags therefore always match the current analytics preference.
            if (AppPrefs.INSTANCE.isPrivacyPrefEnabled()) {
                FirebaseAnalytics analytics = AnalyticsLogger.firebaseAnalytics;
                if (analytics != null) {
                    analytics.setAnalyticsCollectionEnabled(true);
                    FacebookSdk.setAutoLogAppEventsEnabled(true);
                    FacebookSdk.setAdvertiserIDCollectionEnabled(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                    throw null;
                }
            } else {
                FirebaseAnalytics analytics = AnalyticsLogger.firebaseAnalytics;
                if (analytics != null) {
                    analytics.setAnalyticsCollectionEnabled(false);
                    FacebookSdk.setAutoLogAppEventsEnabled(false);
                    FacebookSdk.setAdvertiserIDCollectionEnabled(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                    throw null;
                }
            }
            // A missing preferences object counts as a first launch, and so does a missing key,
            // through the default true. On a fresh install this reads true and continues; once the
            // flag is stored as false below, later runs return here.
            SharedPreferences preferences = AppPrefs.preferences;
            if (!(preferences != null ? preferences.getBoolean("is_first_time", true) : true)) {
                return Unit.INSTANCE;
            }
            // Facebook user properties: four strings "0" and one int 0, sent with no callback.
            if (AppPrefs.INSTANCE.isPrivacyPrefEnabled()) {
                Bundle b = new Bundle();
                b.putString("download_path", String.valueOf(0));
                b.putString("total_downloaded_videos", String.valueOf(0));
                b.putString("total_videos_played", String.valueOf(0));
                b.putString("installed_version", String.valueOf(0));
                b.putInt("app_open_count", 0);
                AppEventsLogger.updateUserProperties(b, null);
            }
            if (AppPrefs.INSTANCE.isPrivacyPrefEnabled()) {
                // The same five keys go to Firebase, all as the string "0", app_open_count
                // included, with the static field re-read before each call.
                FirebaseAnalytics mFbAnalyticsInstance = AnalyticsLogger.firebaseAnalytics;
                if (mFbAnalyticsInstance != null) {
                    mFbAnalyticsInstance.setUserProperty("download_path", String.valueOf(0));
                    FirebaseAnalytics mFbAnalyticsInstance2 = AnalyticsLogger.firebaseAnalytics;
                    if (mFbAnalyticsInstance2 != null) {
                        mFbAnalyticsInstance2.setUserProperty("total_downloaded_videos", String.valueOf(0));
                        FirebaseAnalytics mFbAnalyticsInstance3 = AnalyticsLogger.firebaseAnalytics;
                        if (mFbAnalyticsInstance3 != null) {
                            mFbAnalyticsInstance3.setUserProperty("total_videos_played", String.valueOf(0));
                            FirebaseAnalytics mFbAnalyticsInstance4 = AnalyticsLogger.firebaseAnalytics;
                            if (mFbAnalyticsInstance4 != null) {
                                mFbAnalyticsInstance4.setUserProperty("installed_version", String.valueOf(0));
                                FirebaseAnalytics mFbAnalyticsInstance5 = AnalyticsLogger.firebaseAnalytics;
                                if (mFbAnalyticsInstance5 != null) {
                                    mFbAnalyticsInstance5.setUserProperty("app_open_count", String.valueOf(0));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                    throw null;
                }
            }
            EventManager eventManager = EventManager.instance;
            // String.valueOf of the constant gives "10300", which is never null, so the else
            // branch is not taken.
            String versionCode = String.valueOf(10300);
            if (versionCode != null) {
                // The event is handed to EventManager.launchInCoroutine before the first-launch
                // flag is cleared.
                eventManager.launchInCoroutine(new InstalledVersionEvent(versionCode));
                SharedPreferences prefs = AppPrefs.preferences;
                // With no preferences object there is no editor, so the flag stays unset and the
                // next run is treated as a first launch again.
                SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
                if (editor != null) {
                    editor.putBoolean("is_first_time", false);
                }
                if (editor != null) {
                    // apply() updates the in-memory value at once and writes it to disk in the
                    // background.
                    editor.apply();
                }
                // BackgroundExecutor.context must be set before a first-launch run. If it is null,
                // the setup throws here, after the flag has already been cleared, so a later
                // launch does not reach this step again.
                Context appContext = BackgroundExecutor.context;
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                ReferrerHelper referrerHelper = new ReferrerHelper(appContext);
                // The referrer fetch is queued on the shared executor instead of running on this
                // thread.
                BackgroundExecutor.executor.execute(new ReferrerFetchTask(referrerHelper));
            } else {
                Intrinsics.checkNotNullParameter(null, "versionCode");
                throw null;
            }
            return Unit.INSTANCE;
        }
        // Reached only when ctx is null.
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    // 2 matches the two arguments taken by invoke().
    public SdkInitializer(Context context, Continuation completion) {
        super(2, completion);
        // Read by invokeSuspend() and passed on to each copy built in create().
        this.context = context;
    }
}
