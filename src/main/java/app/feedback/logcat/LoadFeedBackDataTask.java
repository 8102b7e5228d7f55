/*
 * Runs as the coroutine body that SendFeedBackViewModel launches on the IO dispatcher, so the
 * asset read and the JSON parse happen off the main thread. Each launch calls create, which builds
 * a new task carrying the same viewModel and the receiver scope. invoke does the same and then
 * runs invokeSuspend directly. Every throwable from the read, the parse or the post passes through
 * rethrow unchanged. Checked IOExceptions therefore propagate without being declared.
 */
package app.feedback.logcat;

import android.content.res.AssetManager;

import com.google.gson.Gson;

import com.raltator.videodownloader.sendfeedbacklibrary.data.local.SendFeedBackObj;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;

/**
 * Reads send_feedback.json from the application's assets, converts the text with gson.fromJson into a
 * SendFeedBackObj and hands it to feedBackData.postValue.
 */
@DebugMetadata(c = "com.raltator.videodownloader.sendfeedbacklibrary.ui.viewmodel.SendFeedBackViewModel$loadSendFeedBackData$1", f = "SendFeedBackViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadFeedBackDataTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // create sets this from the receiver value, but invokeSuspend never reads it.
    public CoroutineScope coroutineScope;
    public final SendFeedBackViewModel viewModel;

    // The arity of 2 matches the two parameters of Function2, the scope and the continuation.
    public LoadFeedBackDataTask(SendFeedBackViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A null completion is passed to checkNotNullParameter, which throws, so the throw null
        // after it is never reached.
        if (completion != null) {
            LoadFeedBackDataTask task = new LoadFeedBackDataTask(this.viewModel, completion);
            task.coroutineScope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) task;
        }
        Intrinsics.checkNotNullParameter(null, "completion");
        throw null;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Creates a new task through create and runs its body invokeSuspend with Unit.
        return ((LoadFeedBackDataTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // If the resumed result holds a failure, it is rethrown here before any work starts.
            // invoke passes Unit, so nothing is thrown on that path.
            kotlin.ResultKt.throwOnFailure(result);
            SendFeedBackViewModel sendFeedBackViewModel = this.viewModel;
            AssetManager assets = sendFeedBackViewModel.application.getAssets();
            Intrinsics.checkNotNullExpressionValue(assets, "applicationContext.assets");
            String fileName = "send_feedback.json";
            // A missing asset makes open throw an IOException, which leaves through the outer
            // catch and rethrow.
            InputStream input = assets.open(fileName);
            Intrinsics.checkNotNullExpressionValue(input, "open(fileName)");
            Charset charset = Charsets.UTF_8;
            Reader reader = new InputStreamReader(input, charset);
            // An InputStreamReader is never a BufferedReader, so this always wraps it in a new
            // BufferedReader with a buffer of 8192.
            Reader bufferedReader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader, 8192);
            // Reads the whole asset, then closes the reader
            String text;
            try {
                StringWriter buffer = new StringWriter();
                char[] chars = new char[8192];
                // read returns -1 at the end of the stream. Each pass copies only the count it
                // read. For example, a 10000-character file could arrive as 8192 characters and
                // then 1808.
                for (int read = bufferedReader.read(chars); read >= 0; read = bufferedReader.read(chars)) {
                    buffer.write(chars, 0, read);
                }
                text = buffer.toString();
                Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
            } catch (Throwable th) {
                // On a read failure, the reader and the cause are passed to closeFinally, and then the
                // original throwable propagates.
                try {
                    // The throwable is rethrown inside try so that the finally block closes the
                    // reader. closeFinally then adds any failure from close to th as a suppressed
                    // exception, instead of letting it replace th.
                    throw th;
                } finally {
                    CloseableKt.closeFinally(bufferedReader, th);
                }
            }
            // On success, closeFinally receives the reader with a null cause.
            CloseableKt.closeFinally(bufferedReader, null);
            Gson gson = new Gson();
            Class type = SendFeedBackObj.class;
            // Malformed JSON throws from fromJson. Gson returns null for empty text, in which case
            // null is cast and posted.
            Object parsed = gson.fromJson(text, SendFeedBackObj.class);
            // Boxes a primitive target type before casting the parsed value
            if (type == int.class) {
                type = Integer.class;
            } else if (type == float.class) {
                type = Float.class;
            } else if (type == byte.class) {
                type = Byte.class;
            } else if (type == double.class) {
                type = Double.class;
            } else if (type == long.class) {
                type = Long.class;
            } else if (type == char.class) {
                type = Character.class;
            } else if (type == boolean.class) {
                type = Boolean.class;
            } else if (type == short.class) {
                type = Short.class;
            } else if (type == void.class) {
                type = Void.class;
            }
            SendFeedBackObj sendFeedBackObj = (SendFeedBackObj) type.cast(parsed);
            // postValue is used because this runs on an IO thread. LiveData then delivers the
            // value to its observers on the main thread.
            sendFeedBackViewModel.feedBackData.postValue(sendFeedBackObj);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // rethrow never returns. The throw here only tells the compiler that this path ends.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is taken to be RuntimeException, so this unchecked cast throws the
        // original object unchanged, including checked exceptions.
        throw (T) thrown;
    }
}
