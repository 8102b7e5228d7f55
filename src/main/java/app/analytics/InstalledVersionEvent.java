/*
 * Pushes the installed version string to two analytics back ends as a user property when invoked
 * as a no-argument function. An empty string skips everything. Otherwise the value goes to the
 * Facebook AppEventsLogger user properties under installed_version, if the privacy pref from
 * AppPrefs is on and the SDK is initialized. It then goes to Firebase under installedVersionCode,
 * gated by the privacy pref alone.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Used to update app's installed version */
public final class InstalledVersionEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    @Override public kotlin.Unit invoke() {
        // A zero-length version returns Unit at once, so neither back end is touched.
        if (this.installedVersion.length() > 0) {
            String value = this.installedVersion;
            String extra = "installed_version";
            if (value == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "value");
                throw null;
            } else if (AppPrefs.INSTANCE.isPrivacyPrefEnabled() && com.facebook.FacebookSdk.isInitialized()) {
                Bundle bundle = new Bundle();
                bundle.putString(extra, value);
                com.facebook.appevents.AppEventsLogger.updateUserProperties(bundle, null);
            }
            // The field is read again for the Firebase step and the key switches to
            // installedVersionCode, so the two back ends store the same value under different
            // property names.
            value = this.installedVersion;
            if (value == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "installedVersionCode");
                throw null;
            }
            extra = "installedVersionCode";
            if (AppPrefs.INSTANCE.isPrivacyPrefEnabled()) {
                FirebaseAnalytics firebaseAnalytics = AnalyticsLogger.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.setUserProperty(extra, value);
                } else {
                    // When the pref is on but AnalyticsLogger.firebaseAnalytics was never set, an
                    // uninitialized-property exception reaches the caller, possibly after the
                    // Facebook update already ran.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                    throw null;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public InstalledVersionEvent(String installedVersion) {
        super(0);
        this.installedVersion = installedVersion;
    }

    public final String installedVersion;
}
