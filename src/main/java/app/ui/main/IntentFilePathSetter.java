/*
 * One-argument function that writes the stored file path into a Bundle under "intent_file_path"
 * and returns Unit. VideoPlayerObserver hands it to launchActivity to fill the player's extras.
 */
package app.ui.main;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntentFilePathSetter extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final String filePath;

    public IntentFilePathSetter(String filePath) {
        super(1);
        this.filePath = filePath;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        if (bundle != null) {
            bundle.putString("intent_file_path", this.filePath);
            return Unit.INSTANCE;
        }
        // A null bundle throws instead of being skipped.
        Intrinsics.throwNpe("$receiver");
        throw null;
    }
}
