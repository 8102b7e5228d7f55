/*
 * Drives the library tab of MainActivity under Robolectric against the app's real database. Rows
 * are written through the generated DAO on a helper thread. The activity is built and the library
 * tab clicked, then each test polls the RecyclerView adapter until the asynchronous load reaches
 * the expected count. Files are real: they are written into FileUtil.videoDir and wiped before
 * every test, so scan, sync, share and delete all see actual paths. Two content providers stand in
 * for the media store and the SD card's document tree, and a ContextImpl shadow adds a removable
 * volume for the SD-card download case.
 */
package app.library.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.data.store.AppPrefs;
import app.model.Video;
import app.model.VideoInfo;
import app.progress.dao.VideoProgressDao_Impl;
import app.sdk.FileUtil;

import unnamed.SdCardPermissionDialogListener;

import com.project100pi.video.downloader.videodownloader.R;
import com.raltator.pivideodownloader.App;
import com.raltator.pivideodownloader.receiver.ShareReceiver;
import com.raltator.pivideodownloader.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The library page of the main screen (MainActivity, library tab) with its list, row menu and buttons, scan, sync and SD-card grant. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Cast to App because the tests reach the repository and its database through getRepository.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Inserts run on this separate thread and the test blocks on the returned future, so rows are
     * committed before the activity queries them.
     */
    private final ExecutorService bg = Executors.newSingleThreadExecutor();
    /**
     * Both fields are assigned only by openLibrary; a test that reads fragment or activity must
     * call it first.
     */
    private MainActivity activity;
    private MyLibraryFragment fragment;

    /** FileUtil.videoDir is fixed once per test process, so files of earlier tests are cleared. */
    @Before
    public void clearDownloadFolder() {
        // listFiles returns null while the folder does not exist yet, as in the first test of a
        // process, hence the null check.
        File[] old = new File(FileUtil.videoDir).listFiles();
        if (old != null) for (File f : old) f.delete();
    }

    /**
     * Creates the download folder if needed and writes a short fixed payload, so the file exists
     * with non-zero length; an existing file of the same name is overwritten.
     */
    private File file(String name) throws Exception {
        File dir = new File(FileUtil.videoDir);
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[]{0, 0, 0, 24}); }
        return f;
    }

    private VideoInfo row(String title, String path, long timestamp, int status) {
        Video video = new Video(0, "https://host/" + title, title, "mp4", 61000, 2048);
        return new VideoInfo(0, video, 0, 0, status, path, timestamp, "", false, "", "", title);
    }

    private void insert(VideoInfo... rows) throws Exception {
        // The cast to the generated implementation exposes its insertion adapter, which writes the
        // VideoInfo rows exactly as built by row().
        VideoProgressDao_Impl dao = (VideoProgressDao_Impl) app.getRepository().database.videoProgressDao();
        // get() waits for the insert and rethrows any failure as an ExecutionException, so a bad
        // row fails here rather than as a missing list item later.
        bg.submit(() -> dao.__insertionAdapterOfVideoProgress.insert(rows)).get();
    }

    /**
     * Up to 500 rounds of idling the main looper plus 20 ms sleep, about ten seconds. Idling
     * delivers results posted from background threads to the main thread.
     */
    private void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A timeout fails the test here instead of letting it go on with a stale list.
        assertTrue(done.getAsBoolean());
    }

    /** Starts MainActivity and taps the library tab; returns the list of completed videos. */
    private RecyclerView openLibrary() {
        // setup() takes the activity through create, start, resume and visible.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_video).performClick();
        // Idling lets the pager switch pages and attach the library fragment before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's fragment adapter tags fragments by position, so the library page, position
        // 1, is "f1" (MainScreenTest checks the same tags).
        fragment = (MyLibraryFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        return fragment.getView().findViewById(R.id.rv_videos);
    }

    /** Waits until the list holds the given number of rows, lays it out and returns the view of one row. */
    private View shownRow(RecyclerView list, int rows, int row) throws Exception {
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        // The RecyclerView creates and binds child views only when laid out, and Robolectric does
        // not lay it out by itself. A 1000x2000 frame is enough for the rows these tests use, so
        // findViewByPosition does not return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(row);
    }

    /**
     * Reads the file name shown in a row; call only after shownRow has laid the list out,
     * otherwise the row view is null.
     */
    private static String name(RecyclerView list, int row) {
        View item = list.getLayoutManager().findViewByPosition(row);
        return ((TextView) item.findViewById(R.id.tv_name)).getText().toString();
    }

    /** Stands in for the media store: remembers the path of the last deleted entry. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself, so the test reads the
         * value through the class; it holds whatever the last delete passed.
         */
        static String deleted;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        /**
         * Keeps the first selection argument, so the test sees which path the app asked the media
         * store to remove.
         */
        @Override public int delete(Uri u, String s, String[] a) { deleted = a[0]; return 1; }
    }

    @Test
    public void listShowsCompletedDownloadsNewestFirstAndPlaysARow() throws Exception {
        // Two completed rows at timestamps 1000 and 2000, plus an unfinished row with the newest
        // timestamp, 3000. Only the two completed rows appear, "new" first, so status filtering
        // comes before the newest-first order.
        insert(row("old", "/x/old.mp4", 1000, 1), row("new", "/x/new.mp4", 2000, 1), row("running", "/x/r.mp4", 3000, 0));
        RecyclerView list = openLibrary();
        // Returns position 1, which should be the older row.
        View old = shownRow(list, 2, 1);
        // The row shows the file name taken from the path, "new.mp4", not the title "new".
        assertEquals("new.mp4", name(list, 0));
        assertEquals("old.mp4", name(list, 1));
        old.findViewById(R.id.iv_play).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        // The player receives the row's path under the "intent_file_path" extra.
        assertEquals("/x/old.mp4", play.getStringExtra("intent_file_path"));
    }

    @Test
    public void deleteAsksThenRemovesRowAndMediaEntry() throws Exception {
        File f = file("clip.mp4");
        // "media" is the MediaStore authority, so the app's media-store deletes reach
        // MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        insert(row("clip", f.getAbsolutePath(), 1000, 1));
        RecyclerView list = openLibrary();
        shownRow(list, 1, 0).findViewById(R.id.iv_menu).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView();
        // Position 2 of the row's popup menu is the delete entry; a null view is accepted because
        // only the position is used.
        items.performItemClick(null, 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While the confirmation dialog is open nothing is removed yet.
        assertEquals(1, list.getAdapter().getItemCount());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete runs asynchronously after the positive button, so the test polls until the
        // list is empty.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // The media store entry removed is the one for this file's absolute path.
        assertEquals(f.getAbsolutePath(), MediaProvider.deleted);
    }

    @Test
    public void shareButtonStartsChooserWithContentUriAndReceiver() throws Exception {
        File f = file("shared.mp4");
        insert(row("shared", f.getAbsolutePath(), 1000, 1));
        RecyclerView list = openLibrary();
        shownRow(list, 1, 0).findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The shared stream must be a content URI under the package's ".provider" authority, not a
        // plain file path.
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        PendingIntent receiver = PendingIntent.getBroadcast(app, 0, new Intent(app, ShareReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        Object sender = chooser.getExtras().get(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER);
        // Some platform levels store the callback under a different extra name, so both keys are
        // tried.
        if (sender == null) sender = chooser.getExtras().get("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER");
        assertEquals(receiver.getIntentSender(), sender);
    }

    @Test
    public void firstRunScanTurnsMp4FilesIntoRowsOnce() throws Exception {
        file("a.mp4");
        file("b.mp4");
        // The text file must be ignored: only the two .mp4 files become rows.
        file("notes.txt");
        RecyclerView list = openLibrary();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // Request code 0 is the code MainActivity asks with (see MainScreenTest); granting both
        // permissions starts the first-run scan.
        activity.onRequestPermissionsResult(0, perms, granted);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // This flag records that the scan has run.
        assertTrue(AppPrefs.INSTANCE.getBooleanPref("default_storage_videos_loaded"));
        // A new .mp4 and a second grant must not trigger another scan, because the flag is already
        // set.
        file("c.mp4");
        activity.onRequestPermissionsResult(0, perms, granted);
        shadowOf(Looper.getMainLooper()).idle();
        // There is no event to wait for, so a fixed pause plus idling gives a rescan the chance to
        // show up; the count must still be 2.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void sdCardDialogOpensTreePickerAndKeepsTheGrant() throws Exception {
        openLibrary();
        // The test builds its own dialog around the listener, so only the listener's behaviour is
        // exercised, not the code that would show it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setPositiveButton("OK", new SdCardPermissionDialogListener(1, fragment)).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tree picker is started for a result, so it shows up in
        // getNextStartedActivityForResult, not in getNextStartedActivity.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/1234-5678%3A");
        // Read and write grant flags come with the result, as a real picker sets them, so the app
        // can persist the permission.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        // The picked tree is kept in three places: the preference, the fragment's view model, and
        // the content resolver's persisted permissions.
        assertEquals(tree.toString(), AppPrefs.INSTANCE.getStringPref("chosenDirUri"));
        assertEquals(tree.toString(), fragment.getViewModel().getSdCardUri().getValue());
        assertEquals(tree, app.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }

    /** The SD card's document tree: the picked tree (1234-5678) holds a Movies folder, any other tree is empty. */
    public static class TreeProvider extends MediaProvider {
        /**
         * Returns a cursor with the requested columns. Only a URI containing "1234" gets the
         * "Movies" row, so the tree picked in the test is accepted and the stored OLD tree looks
         * empty.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            if (u.toString().contains("1234")) c.addRow(new Object[]{"Movies"});
            return c;
        }
    }
    /** A removable volume at cache/sd beside the primary external storage. */
    @Implements(className = "android.app.ContextImpl")
    public static class SdVolume extends ShadowContextImpl {
        @Implementation @Override protected File[] getExternalFilesDirs(String type) {
            // The first entry keeps the primary storage. The second puts a volume under cache/sd,
            // which holds the download path set in the test below.
            return new File[]{getExternalFilesDir(type), new File(RuntimeEnvironment.getApplication().getCacheDir(), "sd/Android/data/x")};
        }
    }

    @Test
    @Config(shadows = SdVolume.class)
    public void sdCardDownloadAsksForTheTreeThenGoesOn() throws Exception {
        // The download path lies on that removable volume, and the stored grant is for a tree
        // TreeProvider reports as empty, so the app has to ask for a new tree.
        AppPrefs.INSTANCE.setStringPref("key_download_path", new File(app.getCacheDir(), "sd/Movies").getPath());
        AppPrefs.INSTANCE.setStringPref("chosenDirUri", "content://com.android.externalstorage.documents/tree/OLD%3A");
        Robolectric.setupContentProvider(TreeProvider.class, "com.android.externalstorage.documents");
        openLibrary();
        // setValue on the main thread delivers the event to the fragment's observer at once, which
        // shows the SD-card dialog.
        fragment.viewModel.downloadRequestEvent.setValue(new Video(0, "https://host/v", "v", "mp4", 0, 0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // No "Download started..." toast appears before the tree is chosen: the download waits for
        // the grant.
        assertFalse(ShadowToast.showedToast("Download started..."));
        // The picked tree contains Movies, so the pending download goes on and shows the toast.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/1234-5678%3A")));
        assertTrue(ShadowToast.showedToast("Download started..."));
    }

    @Test
    public void downloadTakesANameNoFileInTheFolderHas() throws Exception {
        // The names a, a1, a2 and a3 are taken, written out of order, so the result cannot depend
        // on the listing order.
        for (String taken : new String[]{"a2.mp4", "a.mp4", "a1.mp4", "a3.mp4"}) file(taken);
        MyLibraryViewModel library = new MyLibraryViewModel(app.getRepository());
        Video video = new Video(0, "https://host/a", "a", "mp4", 0, 0);
        library.getSelectedVideo().setValue(video);
        // downloadVideo renames the selected Video in place; the result is read back from the same
        // object once currentVideo is set.
        library.downloadVideo();
        waitFor(() -> library.getCurrentVideo().getValue() != null);
        // With a to a3 taken, the first free name is a4.
        assertEquals("a4", video.title);
    }

    @Test
    public void rowMenuOpenLocationOpensTheFolder() throws Exception {
        File f = file("here.mp4");
        insert(row("here", f.getPath(), 1000, 1));
        RecyclerView list = openLibrary();
        shownRow(list, 1, 0).findViewById(R.id.iv_menu).performClick();
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 3, 0);
        Intent folder = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, folder.getAction());
        // The VIEW intent's data is the file's parent folder, as a string.
        assertEquals(f.getParent(), folder.getData().toString());
    }

    @Test
    public void toolbarMenuIconOpensTheDrawer() throws Exception {
        openLibrary();
        // This iv_menu is the fragment's toolbar icon, not the row menu icon used in the other
        // tests.
        fragment.getView().findViewById(R.id.iv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The event carries the name of the fragment that asked for the drawer.
        assertEquals("my_library_fragment", fragment.viewModel.openDrawerEvent.getValue());
        waitFor(() -> {
            // Robolectric draws no frames, so computeScroll is called to advance the drawer's
            // animation until it reports open.
            activity.binding.drawerLayout.computeScroll();
            return activity.isDrawerOpenNow();
        });
    }

    @Test
    public void syncDropsRowsWhoseFilesAreGone() throws Exception {
        File kept = file("kept.mp4");
        // The second row points into the download folder, but its file is never created.
        insert(row("kept", kept.getAbsolutePath(), 1000, 1), row("gone", new File(FileUtil.videoDir, "gone.mp4").getPath(), 2000, 1));
        // Marking the first-run scan as done leaves the sync as the only thing that changes the
        // rows.
        AppPrefs.INSTANCE.setBooleanPref("default_storage_videos_loaded", true);
        RecyclerView list = openLibrary();
        // Only the row whose file exists survives the sync.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}
