/*
 * Sets one caller-chosen user property on both analytics back ends when invoked as a no-argument
 * function. Both name and value must be non-null; a null in either throws from
 * checkNotNullParameter before anything is sent. The pair goes first to the Facebook user
 * properties, if the privacy pref is on and the SDK is initialized. It then goes to Firebase
 * through AnalyticsLogger.firebaseAnalytics.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class UserPropertyEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    @Override public kotlin.Unit invoke() {
        String key = this.propertyName;
        String value = this.propertyValue;
        // The name is checked before the value, so a call with both null reports propertyName.
        if (key == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "propertyName");
            throw null;
        } else if (value != null) {
            Bundle bundle;
            if ((AppPrefs.INSTANCE.isPrivacyPrefEnabled() && com.facebook.FacebookSdk.isInitialized())) {
                bundle = new Bundle();
                bundle.putString(key, value);
                com.facebook.appevents.AppEventsLogger.updateUserProperties(bundle, null);
            }
            // The final fields are read again for the Firebase step; they hold the same values, so
            // they pass the same null checks again.
            key = this.propertyName;
            value = this.propertyValue;
            if (key == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "key");
                throw null;
            } else if (value != null) {
                // Gated only by the privacy pref, unlike the com.facebook.FacebookSdk.isInitialized() check above.
                if (AppPrefs.INSTANCE.isPrivacyPrefEnabled()) {
                    FirebaseAnalytics firebaseAnalytics = AnalyticsLogger.firebaseAnalytics;
                    // An unset Firebase instance throws an uninitialized-property exception to the
                    // caller, after the Facebook update may already have run.
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.setUserProperty(key, value);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "value");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "value");
            throw null;
        }
    }

    public UserPropertyEvent(String propertyName, String propertyValue) {
        super(0);
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
    }

    public final String propertyName;
    public final String propertyValue;
}
