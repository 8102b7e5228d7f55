/*
 * Shared one-argument Kotlin function that takes a Bundle and returns Unit without touching it. A
 * null bundle throws a NullPointerException naming "$receiver".
 */
package app.sdk;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BundleReceiverAction extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public static final BundleReceiverAction instance = new BundleReceiverAction();

    public BundleReceiverAction() {
        // 1 is the function's arity, matching Function1.
        super(1);
    }

    @Override
    public Unit invoke(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
