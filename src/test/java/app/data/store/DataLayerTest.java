package app.data.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;

import app.model.Link;
import app.model.Video;
import app.model.VideoInfo;
import app.progress.dao.LinkDaoImpl;
import app.progress.dao.SelectLinksAltCallable;
import app.progress.dao.SelectLinksCallable;

import com.raltator.pivideodownloader.data.local.AppDatabase;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Room database, DAOs and repository on Robolectric's SQLite, built as App builds them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {
    private AppDatabase db;
    private VideoRepository repo;
    private final ExecutorService bg = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "Videos.db").build();
        repo = new VideoRepository(db);
    }

    @After
    public void tearDown() {
        db.close();
        bg.shutdown();
    }

    /** Runs a blocking DAO call off the main thread, as Room requires. */
    private <T> T off(Callable<T> c) throws Exception {
        return bg.submit(c).get();
    }

    /** Calls a Continuation-taking repository method as a Kotlin suspend call would. */
    private static <T> T suspend(Function<Continuation<? super T>, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.apply(cont));
    }

    private static <T> T await(LiveData<T> data, Predicate<T> until) throws Exception {
        Observer<T> observer = v -> { };
        data.observeForever(observer);
        try {
            for (int i = 0; i < 300; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                T value = data.getValue();
                if (value != null && until.test(value)) return value;
                Thread.sleep(10);
            }
            throw new AssertionError("LiveData never matched: " + data.getValue());
        } finally {
            data.removeObserver(observer);
        }
    }

    private Link link(String url, int type, long time) {
        return new Link("t" + time, url, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), type, time);
    }

    @SuppressWarnings("unchecked")
    private List<Link> links(String sql, boolean alt) throws Exception {
        LinkDaoImpl dao = (LinkDaoImpl) db.linkDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        return (List<Link>) off(alt ? new SelectLinksAltCallable(dao, query) : new SelectLinksCallable(dao, query));
    }

    @Test
    public void recentsKeepNewest15OfType0AndRemoveOne() throws Exception {
        for (int i = 1; i <= 17; i++) {
            Link l = link("https://r/" + i, 0, i);
            suspend(c -> repo.addDownload(l, c));
        }
        Link bookmark = link("https://b", 2, 99);
        suspend(c -> repo.addDownload(bookmark, c));
        String sql = "SELECT * FROM link WHERE type = 0 ORDER BY timestamp DESC LIMIT 15";
        List<Link> recents = links(sql, false);
        assertEquals(15, recents.size());
        assertEquals(17, recents.get(0).timestamp);
        assertEquals(3, recents.get(14).timestamp);
        assertNotNull(recents.get(0).favicon);

        LinkDaoImpl dao = (LinkDaoImpl) db.linkDao();
        Link newest = recents.get(0);
        off(() -> dao.deleteAdapter.handle(newest));
        recents = links(sql, false);
        assertEquals(16, recents.get(0).timestamp);
        assertEquals(2, recents.get(14).timestamp);
    }

    @Test
    public void bookmarksOfType2ListNewestFirst() throws Exception {
        for (long t : new long[] {5, 9, 7}) {
            Link l = link("https://b/" + t, 2, t);
            suspend(c -> repo.addDownload(l, c));
        }
        Link recent = link("https://r", 0, 50);
        suspend(c -> repo.addDownload(recent, c));
        List<Link> bookmarks = links("SELECT * FROM link WHERE type = 2 ORDER BY timestamp DESC", true);
        assertEquals(3, bookmarks.size());
        assertEquals(9, bookmarks.get(0).timestamp);
        assertEquals(5, bookmarks.get(2).timestamp);
        assertEquals(2, bookmarks.get(0).type);
    }

    @Test
    public void clearHistoryDropsType0Only() throws Exception {
        Link recent = link("https://r", 0, 1);
        Link bookmark = link("https://b", 2, 2);
        suspend(c -> repo.addDownload(recent, c));
        suspend(c -> repo.addDownload(bookmark, c));
        off(() -> { db.linkDao().clearAll(); return null; });
        List<Link> all = links("SELECT * FROM link", false);
        assertEquals(1, all.size());
        assertEquals("https://b", all.get(0).url);
    }

    @Test
    public void progressRowSavedReadUpdatedListedAndDeleted() throws Exception {
        Video video = new Video(7, "https://v/clip.mp4", "clip", "mp4", 10, 100);
        video.setFileName("instagram");
        VideoInfo info = new VideoInfo(3, video, 0, 100, 0, "/dl", 5L, "work", false, "", "", "u1");
        suspend(c -> repo.insertVideoProgress(info, c));

        VideoInfo read = off(() -> db.videoProgressDao().getVideoInfo("u1"));
        assertEquals(info, read);
        assertEquals("instagram", read.video.fileName);
        assertNull(off(() -> db.videoProgressDao().getVideoInfo("other")));

        LiveData<List<VideoInfo>> inProgress = db.videoProgressDao().selectInProgress();
        LiveData<List<VideoInfo>> completed = repo.getCompletedVideos();
        info.bytesDownloaded = 40;
        suspend(c -> repo.saveProgress(info, c));
        assertEquals(40, await(inProgress, l -> l.size() == 1).get(0).bytesDownloaded);
        assertTrue(await(completed, List::isEmpty).isEmpty());

        info.setDownloadStatus(1);
        suspend(c -> repo.saveProgress(info, c));
        assertEquals("u1", await(completed, l -> l.size() == 1).get(0).uniqueId);
        assertEquals(1, await(db.videoProgressDao().selectDownloaded(), l -> l.size() == 1).size());
        assertTrue(await(inProgress, List::isEmpty).isEmpty());

        // insertProgress is the library's "remove this video": it deletes the row.
        off(() -> repo.insertProgress(info));
        assertNull(off(() -> db.videoProgressDao().getVideoInfo("u1")));
    }
}
