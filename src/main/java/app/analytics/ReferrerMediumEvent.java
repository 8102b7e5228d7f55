/*
 * Stores the referrer medium as the Facebook user property referrer_medium when invoked. The
 * update runs only if the privacy pref is on and the Facebook SDK is initialized; no Firebase call
 * is made.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

public final class ReferrerMediumEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    @Override public kotlin.Unit invoke() {
        String bundleValue = this.referrerMedium;
        String key = "referrer_medium";
        // A null medium skips logging and ends in checkNotNullParameter, which throws to the
        // caller instead of returning Unit.
        if (bundleValue != null) {
            if (AppPrefs.INSTANCE.isPrivacyPrefEnabled() && com.facebook.FacebookSdk.isInitialized()) {
                Bundle bundle = new Bundle();
                bundle.putString(key, bundleValue);
                com.facebook.appevents.AppEventsLogger.updateUserProperties(bundle, null);
            }
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "value");
        throw null;
    }

    public ReferrerMediumEvent(String referrerMedium) {
        super(0);
        this.referrerMedium = referrerMedium;
    }

    public final String referrerMedium;
}
