package app.feedback.logcat;

import android.content.res.AssetManager;

import c.j.d.j;

import com.raltator.videodownloader.sendfeedbacklibrary.data.local.SendFeedBackObj;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import m.a.a0;

import r.l;
import r.n.j.a.h;
import r.q.a.p_2;
import r.q.b.g;

/**
 * Reads send_feedback.json from the application's assets, converts the text with gson.b into a
 * SendFeedBackObj and hands it to feedBackData.j.
 */
@r.n.j.a.e(c = "com.raltator.videodownloader.sendfeedbacklibrary.ui.viewmodel.SendFeedBackViewModel$loadSendFeedBackData$1", f = "SendFeedBackViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadFeedBackDataTask extends h implements p_2<a0, r.n.d<? super l>, Object> {
    public a0 coroutineScope;
    public final SendFeedBackViewModel viewModel;

    public LoadFeedBackDataTask(SendFeedBackViewModel sendFeedBackViewModel, r.n.d dVar) {
        super(2, dVar);
        this.viewModel = sendFeedBackViewModel;
    }

    @Override
    public final r.n.d<l> a(Object obj, r.n.d<?> completion) {
        // completion must be non-null. Each call builds a fresh task, so the scope object is
        // stored per instance and never shared between runs.
        if (completion != null) {
            LoadFeedBackDataTask loadSendFeedBackTask = new LoadFeedBackDataTask(this.viewModel, completion);
            loadSendFeedBackTask.coroutineScope = (a0) obj;
            return (r.n.d<l>) (r.n.d) loadSendFeedBackTask;
        }
        g.f("completion");
        throw null;
    }

    @Override // r.q.a.p_2
    public final Object e(a0 a0Var, r.n.d<? super l> dVar) {
        // Creates a new task through a and runs its body j with l.a.
        return ((LoadFeedBackDataTask) (Object) a(a0Var, dVar)).j(l.a);
    }

    @Override
    public final Object j(Object obj) {
        try {
            c.j.a.c.m1.e.W0(obj);
            SendFeedBackViewModel sendFeedBackViewModel = this.viewModel;
            AssetManager assets = sendFeedBackViewModel.application.getAssets();
            g.b(assets, "applicationContext.assets");
            String fileName = "send_feedback.json";
            InputStream open = assets.open(fileName);
            g.b(open, "open(fileName)");
            Charset charset = r.v.a.a;
            Reader reader = new InputStreamReader(open, charset);
            // An InputStreamReader is never a BufferedReader, so this always wraps it with an
            // 8192-char buffer.
            Reader bufferedReader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader, 8192);
            // Reads the whole asset, then closes the reader
            String text;
            try {
                StringWriter buffer = new StringWriter();
                char[] chars = new char[8192];
                // Copies in 8192-char chunks until read returns -1. An empty asset yields an empty
                // string.
                for (int read = bufferedReader.read(chars); read >= 0; read = bufferedReader.read(chars)) {
                    buffer.write(chars, 0, read);
                }
                text = buffer.toString();
                g.b(text, "buffer.toString()");
            } catch (Throwable th) {
                // On a read failure, the reader and the cause are passed to r.m.b.f, and then the
                // original throwable propagates.
                try {
                    throw th;
                } finally {
                    r.m.b.f(bufferedReader, th);
                }
            }
            // On success, r.m.b.f receives the reader with a null cause.
            r.m.b.f(bufferedReader, null);
            j gson = new j();
            Class type = SendFeedBackObj.class;
            Object parsed = gson.b(text, SendFeedBackObj.class);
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
            // Class.cast throws if parsed is not a SendFeedBackObj, but lets null through, so a
            // null parse result is passed on as null.
            SendFeedBackObj sendFeedBackObj = (SendFeedBackObj) type.cast(parsed);
            sendFeedBackViewModel.feedBackData.j(sendFeedBackObj);
            return l.a;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
