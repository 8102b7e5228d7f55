/*
 * Fills a Bundle with the file path given at construction, under the "intent_file_path" key.
 * PlayVideoObserver passes it as the extras initializer when it launches the video player.
 */
package app.library.progress;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilePathBundleInitializer extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final String filePath;

    @Override
    public Unit invoke(Bundle bundle) {
        if (bundle != null) {
            bundle.putString("intent_file_path", this.filePath);
            return Unit.INSTANCE;
        }
        // A null receiver bundle throws instead of silently dropping the path.
        Intrinsics.throwNpe("$receiver");
        throw null;
    }

    public FilePathBundleInitializer(String filePath) {
        super(1);
        this.filePath = filePath;
    }
}
