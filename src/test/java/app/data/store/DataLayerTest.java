/*
 * Exercises the Room database, its DAOs and the repository against Robolectric's SQLite, with the
 * database built under the same file name App uses. Each test gets a fresh database and repository
 * from setUp. Blocking DAO reads go through off, repository suspend methods go through suspend,
 * and LiveData results are read with await. Together these check recent-link and bookmark lists,
 * the download-progress rows, and the sync that drops completed rows whose files are missing.
 */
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

import app.model.Link;
import app.model.Video;
import app.browse.tasks.AddToRecentsCoroutineKt;
import app.browse.tasks.BrowserViewModel;
import app.browse.tasks.RemoveFromRecentsCoroutineKt;
import app.library.progress.MyLibraryViewModel;
import app.library.progress.SyncDbWithStorage;
import app.model.VideoInfo;

import com.raltator.pivideodownloader.data.local.AppDatabase;

import java.io.File;
import java.util.Collections;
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
    /**
     * One worker thread serialises every blocking DAO call the tests make, so those calls never
     * overlap each other.
     */
    private final ExecutorService bg = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "Videos.db").build();
        repo = new VideoRepository(db);
    }

    @After
    public void tearDown() {
        // The database is closed before the next test's setUp opens "Videos.db" again.
        db.close();
        bg.shutdown();
        // The sync test installs its own preferences here, and resetting them keeps that state out
        // of later tests.
        AppPrefs.preferences = null;
    }

    /** Runs a blocking DAO call off the main thread, as Room requires. */
    private <T> T off(Callable<T> c) throws Exception {
        // Blocks until the call finishes on bg. A thrown exception reaches the test wrapped in an
        // ExecutionException.
        return bg.submit(c).get();
    }

    /** Calls a Continuation-taking repository method as a Kotlin suspend call would. */
    private static <T> T suspend(Function<Continuation<? super T>, Object> call) throws Exception {
        // runBlocking starts a coroutine whose continuation is passed as the trailing argument of
        // the repository or view-model call. The test thread then waits until that call either
        // returns or resumes.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.apply(cont));
    }

    /**
     * Polls up to 300 times, about three seconds in all, and returns the first non-null value that
     * satisfies until; otherwise it fails with the last value seen.
     */
    private static <T> T await(LiveData<T> data, Predicate<T> until) throws Exception {
        Observer<T> observer = v -> { };
        // An active observer is what makes LiveData start loading and delivering values, so
        // getValue would otherwise stay stale or null.
        data.observeForever(observer);
        try {
            for (int i = 0; i < 300; i++) {
                // Values posted from background threads reach the LiveData only when the main
                // looper runs its queue.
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
        // The title is "t" plus the timestamp, so a link made with time 17 is titled "t17". The
        // 2x2 bitmap gives the favicon column something to store.
        return new Link("t" + time, url, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), type, time);
    }

    @Test
    public void recentsKeepNewest15OfType0AndRemoveOne() throws Exception {
        BrowserViewModel browser = new BrowserViewModel(repo);
        // Adds 17 recents of type 0 with timestamps 1 to 17. The expected window is then 17 down
        // to 3, newest first.
        for (int i = 1; i <= 17; i++) {
            Link l = link("https://r/" + i, 0, i);
            suspend(c -> AddToRecentsCoroutineKt.addToRecents(browser, l, c));
        }
        // A type-2 bookmark must not count toward the 15 recents or appear among them.
        Link bookmark = link("https://b", 2, 99);
        suspend(c -> repo.addLink(bookmark, c));
        List<Link> recents = await(browser.recentLinks, l -> l.size() == 15 && l.get(0).timestamp == 17);
        assertEquals(3, recents.get(14).timestamp);
        // Shows that the favicon bitmap survives the round trip through the table.
        assertNotNull(recents.get(0).favicon);

        Link newest = recents.get(0);
        suspend(c -> RemoveFromRecentsCoroutineKt.removeFromRecents(browser, newest, c));
        // With 17 removed, the window shifts to 16..2. Timestamp 2 at index 14 shows the older row
        // was still stored after the list was first capped at 15.
        assertEquals(2, await(browser.recentLinks, l -> l.get(0).timestamp == 16).get(14).timestamp);
    }

    @Test
    public void bookmarksOfType2ListNewestFirstAndSurviveClearHistory() throws Exception {
        // Bookmarks are inserted out of order (5, 9, 7) so the query's newest-first ordering, 9,
        // 7, 5, is what gets checked.
        for (long t : new long[] {5, 9, 7}) {
            Link l = link("https://b/" + t, 2, t);
            suspend(c -> repo.addLink(l, c));
        }
        Link recent = link("https://r", 0, 50);
        suspend(c -> repo.addLink(recent, c));
        BrowserViewModel browser = new BrowserViewModel(repo);
        List<Link> bookmarks = await(browser.quickLinks, l -> l.size() == 3);
        assertEquals(9, bookmarks.get(0).timestamp);
        assertEquals(5, bookmarks.get(2).timestamp);
        await(browser.recentLinks, l -> l.size() == 1);

        // clearAll is expected to wipe only the type-0 recent while the three bookmarks remain.
        off(() -> { db.linkDao().clearAll(); return null; });
        assertTrue(await(browser.recentLinks, List::isEmpty).isEmpty());
        assertEquals(3, await(browser.quickLinks, l -> l.size() == 3).size());
    }

    @Test
    public void progressRowSavedReadUpdatedListedAndDeleted() throws Exception {
        Video video = new Video(7, "https://v/clip.mp4", "clip", "mp4", 10, 100);
        video.setHost("instagram");
        VideoInfo info = new VideoInfo(3, video, 0, 100, 0, "/dl", 5L, "work", false, "", "", "u1");
        suspend(c -> repo.insertVideoProgress(info, c));

        VideoInfo read = off(() -> db.videoProgressDao().getVideoInfo("u1"));
        // The row read back must equal the inserted VideoInfo, including the nested video whose
        // host is checked next.
        assertEquals(info, read);
        assertEquals("instagram", read.video.host);
        assertNull(off(() -> db.videoProgressDao().getVideoInfo("other")));

        MyLibraryViewModel library = new MyLibraryViewModel(repo);
        // Both lists are taken before the updates, so the same LiveData objects must follow each
        // change of status.
        LiveData<List<VideoInfo>> inProgress = library.getInProgressVideos();
        LiveData<List<VideoInfo>> completed = library.getCompletedVideos();
        info.bytesDownloaded = 40;
        suspend(c -> repo.saveProgress(info, c));
        assertEquals(40, await(inProgress, l -> l.size() == 1).get(0).bytesDownloaded);
        assertTrue(await(completed, List::isEmpty).isEmpty());

        // Status 1 moves the row from the in-progress list to the completed list. The repository's
        // own completed query is checked to agree.
        info.setDownloadStatus(1);
        suspend(c -> repo.saveProgress(info, c));
        assertEquals("u1", await(completed, l -> l.size() == 1).get(0).uniqueId);
        assertEquals(1, await(repo.getCompletedVideos(), l -> l.size() == 1).size());
        assertTrue(await(inProgress, List::isEmpty).isEmpty());

        // The library's "remove this video" goes through deleteProgress.
        library.removeVideo(info);
        assertTrue(await(completed, List::isEmpty).isEmpty());
        assertNull(off(() -> db.videoProgressDao().getVideoInfo("u1")));
    }

    private VideoInfo row(String id, int status, String path) {
        // A minimal progress row whose unique id is also the video name, with the given status and
        // file path.
        return new VideoInfo(0, new Video(0, "u", id, "mp4", 0, 0), 0, 0, status, path, 0L, "", false, "", "", id);
    }

    @Test
    public void syncDropsCompletedRowsWhoseFilesAreGone() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "PiVideos");
        // Both must succeed, so the test fails if the folder or a.mp4 already exists.
        assertTrue(dir.mkdirs() && new File(dir, "a.mp4").createNewFile());
        // Mode 0 is MODE_PRIVATE. The flag and the single-entry path list point the sync at dir
        // only.
        AppPrefs.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("sync", 0);
        AppPrefs.INSTANCE.setBooleanPref("default_storage_videos_loaded", true);
        AppPrefs.INSTANCE.saveList("key_download_paths_list", Collections.singletonList(dir.getPath()));
        // Only "gone" is both completed (status 1) and backed by a missing file. "running" also
        // has no file but has status 0, so the sync must keep it.
        for (VideoInfo v : new VideoInfo[] {row("kept", 1, dir + "/a.mp4"), row("gone", 1, dir + "/b.mp4"),
                row("running", 0, dir + "/c.mp4")}) {
            suspend(c -> repo.insertVideoProgress(v, c));
        }
        MyLibraryViewModel library = new MyLibraryViewModel(repo);
        suspend(c -> new SyncDbWithStorage(library).invoke(c));
        assertNotNull(off(() -> db.videoProgressDao().getVideoInfo("kept")));
        assertNull(off(() -> db.videoProgressDao().getVideoInfo("gone")));
        assertNotNull(off(() -> db.videoProgressDao().getVideoInfo("running")));
    }
}
