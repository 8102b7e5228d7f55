/*
 * Test helpers shared by the download tests: a local HTTP server for a byte array, its URLs, a
 * main-looper wait, a reader for the video_progress table, and a search for data bindings in a
 * view tree. serve and waitFor cooperate with downloads running on other threads. rows goes to the
 * database on its own thread.
 */
package app.download;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.raltator.pivideodownloader.App;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** A video served from 127.0.0.1 (HEAD, Range, an optional stop half-way), waits and row reads. */
final class DownloadTestSupport {
    /**
     * A single thread keeps database reads off the main thread, as Room requires.
     */
    private static final ExecutorService DB = Executors.newSingleThreadExecutor();

    private DownloadTestSupport() {
    }

    static HttpServer serve(byte[] body, int status, CountDownLatch halfWayGate) throws Exception {
        // Port 0 makes the system pick a free port, which url reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Every non-digit is stripped from the Range header, so "bytes=1000-" starts the body
            // at 1000.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // Error statuses and HEAD requests get only headers, with Content-Length set to the
            // full body size. The -1 length means no body is sent.
            if (status >= 400 || "HEAD".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
                exchange.sendResponseHeaders(status, -1);
                exchange.close();
                return;
            }
            // A resumed request gets 206 and the remaining length, for example 300000 - 1000 =
            // 299000.
            exchange.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = from; i < body.length; i += 4096) {
                    // Triggers at the first chunk starting at or past the midpoint. From 0 with a
                    // midpoint of 150000, that chunk starts at 151552, so 151552 bytes have been
                    // sent when the gate blocks.
                    if (halfWayGate != null && i >= body.length / 2 && i - 4096 < body.length / 2) {
                        // Flushing first lets the client see the bytes already sent before the
                        // thread blocks.
                        out.flush();
                        halfWayGate.await();
                    }
                    out.write(body, i, Math.min(4096, body.length - i));
                }
            } catch (InterruptedException | java.io.IOException ignored) {
                // the client went away
            }
        });
        server.start();
        return server;
    }

    static String url(HttpServer server, String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    /** Runs the main looper until the condition holds (the download runs on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 400 times at 50 ms, about 20 seconds. It then runs the looper once more and
        // checks one last time.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Rows of video_progress as "status bytesDownloaded/bytesTotal path", read off the main thread. */
    static List<String> rows() {
        try {
            return DB.submit(() -> {
                List<String> rows = new ArrayList<>();
                App app = (App) RuntimeEnvironment.getApplication();
                try (android.database.Cursor c = app.getRepository().database.query(
                        "SELECT download_status, bytes_downloaded, bytes_total, file_path FROM video_progress", null)) {
                    while (c.moveToNext()) {
                        // Each row reads like "1 300000/300000 /path/clip.mp4".
                        rows.add(c.getInt(0) + " " + c.getLong(1) + "/" + c.getLong(2) + " " + c.getString(3));
                    }
                }
                return rows;
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The data binding of the given class bound somewhere under root. */
    static <T> T binding(View root, Class<T> type) {
        // Data binding stores the binding object as a tag on the root view of each bound layout.
        // The search below is depth-first and returns null when no binding of the type is found.
        Object tag = root.getTag(androidx.databinding.library.R.id.dataBinding);
        if (type.isInstance(tag)) {
            return type.cast(tag);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = binding(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
