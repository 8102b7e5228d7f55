package app.download;

import static app.download.DownloadTestSupport.*;

import android.app.Application;
import androidx.work.*;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;
import app.model.Video;
import app.model.VideoInfo;
import com.raltator.pivideodownloader.App;
import com.raltator.pivideodownloader.utils.workmanager.VideoDownloader;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.util.concurrent.Executors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadScratchTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    @Test public void worker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        HttpServer server = serve(new byte[300000], 200, null);
        File dir = tmp.newFolder();
        Video v = new Video(0, url(server, "clip.mp4"), "clip", "mp4", 0, 0);
        VideoInfo info = new VideoInfo(0, v, 0, 0, 0, dir.getPath(), 1L, "", false, "", "", "");
        info.uniqueId = "u1";
        Executors.newSingleThreadExecutor().submit(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ((App) app).getRepository().insertVideoProgress(info, cont))).get();
        System.out.println("ROWS " + rows());
        WorkManager.getInstance(app).enqueue(new OneTimeWorkRequest.Builder(VideoDownloader.class)
                .setInputData(new Data.Builder().putString("videoInfoData", "u1").build()).build());
        try { waitFor(() -> rows().get(0).startsWith("1 ")); } finally { System.out.println("ROWS " + rows()); }
        System.out.println(WorkManager.getInstance(app).getWorkInfosByTag(VideoDownloader.class.getName()).get());
        server.stop(0);
    }
}
