/*
 * Coroutine body that reads a media source's duration with MediaMetadataRetriever and returns it
 * as a boxed Long, or 0 or null. invoke builds a fresh copy with create, bound to the given scope
 * and continuation, then runs invokeSuspend once with Unit. The body never suspends, so that
 * single call yields the result. It returns 0 if the source cannot be opened, null if no duration
 * metadata is present, and otherwise the parsed value.
 */
package app.sdk;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.videodownloader.utils.FileUtil$getVideoFileDuration$2", f = "FileUtil.kt", l = {}, m = "invokeSuspend")
public final class DurationTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Long>, Object> {

    public CoroutineScope scope;
    public final String url;

    public DurationTask(String url, Continuation completion) {
        super(2, completion);
        this.url = url;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A null completion throws a NullPointerException naming "completion".
        if (completion != null) {
            DurationTask durationTask = new DurationTask(this.url, completion);
            durationTask.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) durationTask;
        }
        Intrinsics.checkNotNullParameter(null, "completion");
        throw null;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Long> completion) {
        // Each call works on a new instance from create, so the url is carried over but no state
        // is shared between runs.
        return ((DurationTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // If the resumed result is a failure, its exception is rethrown here before any media
            // work starts.
            kotlin.ResultKt.throwOnFailure(result);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                // The url is opened with an empty header map, so no extra request headers are
                // sent.
                mediaMetadataRetriever.setDataSource(this.url, new HashMap());
            } catch (RuntimeException ignored) {
                mediaMetadataRetriever.release();
                // An unreadable source returns 0 rather than null, so callers see 0 for a source
                // that failed to open.
                return new Long(0);
            }
            // The duration is given in milliseconds.
            String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A metadata string such as "12345" becomes 12345L. A non-numeric string makes
            // parseLong throw, and that exception leaves through the outer catch.
            Long duration = extractMetadata != null ? new Long(Long.parseLong(extractMetadata)) : null;
            mediaMetadataRetriever.release();
            return duration;
        } catch (Throwable error) {
            // sneakyThrow rethrows the original throwable unchanged, checked or not.
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original object is thrown as is;
        // the RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
