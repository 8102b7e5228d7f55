/*
 * Sets the referrer source as the Facebook user property referrer_source each time it is invoked
 * as a no-argument function.
 */
package app.analytics;

import android.os.Bundle;

import app.data.store.AppPrefs;

public final class ReferrerSourceEvent extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    @Override public kotlin.Unit invoke() {
        String value = this.referrerSource;
        // A null source falls through to checkNotNullParameter below and throws to the caller; an
        // empty string still passes this test and is sent.
        if (value != null) {
            // Logged only when both the privacy pref and com.facebook.FacebookSdk.isInitialized() are true. There is no Firebase
            // call here.
            if (AppPrefs.INSTANCE.isPrivacyPrefEnabled() && com.facebook.FacebookSdk.isInitialized()) {
                Bundle bundle = new Bundle();
                bundle.putString("referrer_source", value);
                com.facebook.appevents.AppEventsLogger.updateUserProperties(bundle, null);
            }
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "value");
        throw null;
    }

    public ReferrerSourceEvent(String referrerSource) {
        super(0);
        this.referrerSource = referrerSource;
    }

    public final String referrerSource;
}
