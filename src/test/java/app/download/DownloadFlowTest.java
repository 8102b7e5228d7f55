/*
 * Drives MainActivity end to end under Robolectric, from a video detected by a page script through
 * the download sheet, the background worker, the progress list, pause/resume/cancel and the
 * finished dialog. setUp installs a test WorkManager and points downloads at a temporary folder
 * before the activity is created. A local server from DownloadTestSupport serves body, optionally
 * holding it half-way on gate, and the tests check the video_progress rows, the written file,
 * notifications, dialogs and work states. FolderTree stands in for a storage-access document tree
 * so the SD-card copy can be checked, including when the grant is revoked mid-download.
 */
package app.download;

import static app.download.DownloadTestSupport.binding;
import static app.download.DownloadTestSupport.rows;
import static app.download.DownloadTestSupport.serve;
import static app.download.DownloadTestSupport.url;
import static app.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.browse.tasks.BrowserFragment;
import app.data.store.AppPrefs;
import app.js.instagram.InstagramInterface;
import app.js.videodata.VideoDataInterface;
import app.library.progress.LibraryTest;
import app.model.Video;
import app.sdk.FileUtil;
import app.ui.binding.DownloadCompleteBindingImpl;
import app.ui.binding.DownloadDialogBinding;
import app.ui.binding.ShimmerButtonsBinding;
import app.ui.binding.VideoItemBinding;
import app.ui.main.MainViewModel;

import com.downloader.PRDownloader;
import com.downloader.Status;
import com.raltator.pivideodownloader.ui.main.MainActivity;
import com.raltator.pivideodownloader.utils.workmanager.VideoDownloader;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 18-23: detect a video, the download sheet, the worker, progress, pause/resume, cancel, complete. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFlowTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * 300000 zero bytes. The completed rows are therefore expected to read 300000/300000.
     */
    private final byte[] body = new byte[300_000];
    /**
     * Holds the gated server half-way through the body until a test or tearDown counts it down.
     */
    private final CountDownLatch gate = new CountDownLatch(1);
    private HttpServer server;
    private File dir;
    private MainActivity activity;
    private MainViewModel vm;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The test WorkManager must be installed before the activity is built so the worker it
        // enqueues uses this instance. SynchronousExecutor runs WorkManager's internal tasks on
        // the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        dir = tmp.newFolder();
        // Downloads land in the per-test temporary folder, so expected paths such as
        // dir/myclip.mp4 are known in advance.
        AppPrefs.INSTANCE.setStringPref("key_download_path", dir.getPath());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        vm = activity.getViewModel();
        // Marks the network as present. The server-error test later clears this to check that
        // downloads are refused.
        vm.internetAvailableEvent.setValue(true);
    }

    @After
    public void tearDown() {
        // Releases any server thread still parked on the gate so that stop can finish and the
        // thread can exit.
        gate.countDown();
        if (server != null) {
            server.stop(0);
        }
    }

    private Fragment page(int index) {
        // Pages are found by the tag "f" plus the index, the tag ViewPager2's FragmentStateAdapter
        // gives its fragments.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    /**
     * Depth-first and pre-order: returns the first view of the type, root included, or null when
     * there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void bridgeOnItsHostSetsTheVideoOtherHostsAreIgnored() {
        BrowserFragment browser = (BrowserFragment) page(0);
        // With a Facebook URL loaded, only the Facebook bridge should accept a video. The
        // Instagram bridge call below must leave isDownloading false.
        browser.getViewModel().webViewCurrentUrl.setValue("https://m.facebook.com/watch/?v=1");
        WebView webView = find(browser.requireView(), WebView.class);
        ((InstagramInterface) shadowOf(webView).getJavascriptInterface("browserInsta")).getInstaVideoUrl("https://cdn.example/i.mp4");
        assertFalse(vm.isDownloading.get());
        ((VideoDataInterface) shadowOf(webView).getJavascriptInterface("browserFb")).getVideoData("https://cdn.example/f.mp4");
        assertTrue(vm.isDownloading.get());
        assertEquals("https://cdn.example/f.mp4", vm.downloadUrl.get());
        assertEquals("facebook", vm.source);
        // The download button's visibility is bound, so the looper must run before the change
        // shows.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, downloadButton().getVisibility());
    }

    private View downloadButton() {
        // The shimmer button is reached through its binding, found anywhere under the window's
        // decor view.
        return binding(activity.getWindow().getDecorView(), ShimmerButtonsBinding.class).shimmerButton;
    }

    @Test
    public void sheetRenamesAndDownloadsIntoARowAndAFile() throws Exception {
        server = serve(body, 200, null);
        vm.isDownloading.set(true);
        vm.downloadUrl.set(url(server, "clip.mp4"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        downloadButton().performClick();
        // After each click, waits for the view model to stop reporting an empty state before the
        // sheet is read.
        waitFor(() -> !vm.isEmptyVisible.get());
        // The first sheet is closed with its close icon to check that dismissal works before a
        // second sheet is opened.
        binding(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DownloadDialogBinding.class).closeIcon.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        downloadButton().performClick();
        waitFor(() -> !vm.isEmptyVisible.get());
        DownloadDialogBinding sheet = binding(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DownloadDialogBinding.class);
        // The size shown is the server's Content-Length, formatted as FileUtil formats 300000
        // bytes.
        assertEquals(FileUtil.formatFileSize(body.length), sheet.sizeText.getText().toString());
        assertTrue(sheet.nameText.getText().toString().startsWith("PiVideo_"));

        // A name of only spaces is refused with a toast. The next rename to "myclip" replaces the
        // suggested "PiVideo_" name.
        rename(sheet, "  ");
        assertEquals("FileName can't be empty", ShadowToast.getTextOfLatestToast());
        rename(sheet, "myclip");
        assertEquals("myclip", sheet.nameText.getText().toString());

        sheet.downloadButton.performClick();
        File file = new File(dir, "myclip.mp4");
        // Success means exactly one row: status 1, all 300000 bytes, and the renamed file path
        // with ".mp4" added.
        waitFor(() -> rows().equals(java.util.Collections.singletonList("1 300000/300000 " + file.getPath())));
        assertEquals(body.length, file.length());
        // The completed download also raises the stored count of downloaded videos from 0 to 1.
        assertEquals(1, AppPrefs.preferences.getInt("total_downloaded_videos", 0));
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        waitFor(() -> shadowOf(notifications).getAllNotifications().stream().anyMatch(n ->
                "Download Completed".equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)))));
        // The finished dialog opens asynchronously, so this waits until its binding is present
        // before clicking it.
        waitFor(() -> binding(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DownloadCompleteBindingImpl.class) != null);
        // The click is expected to start an activity whose extra carries the downloaded file's
        // path.
        binding(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DownloadCompleteBindingImpl.class).mboundView4.performClick();
        assertEquals(file.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("intent_file_path"));
        // The file must also be announced to the media scanner with its own path as the data.
        assertTrue(shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && file.getPath().equals(i.getData().getPath())));
    }

    private void rename(DownloadDialogBinding sheet, String name) {
        sheet.renameButton.performClick();
        // The rename button is expected to open an AlertDialog holding one EditText. The positive
        // button then applies the name.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the looper so the new name or toast is shown before the caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Starts the gated download of slow.mp4 and returns its progress row once it shows 40 % or more. */
    private VideoItemBinding slowDownloadRowPastFortyPercent() throws Exception {
        // The gate stops the server just past the body's midpoint, so progress can reach 40 % but
        // cannot finish until the gate opens.
        server = serve(body, 200, gate);
        vm.videoDownloadEvent.setValue(new Video(0, url(server, "slow.mp4"), "slow", "", 0, 0));
        // Tab 1 is the page whose fragment lists the download rows.
        vm.selectedTab.set(1);
        waitFor(() -> {
            VideoItemBinding row = binding(page(1).requireView(), VideoItemBinding.class);
            return row != null && row.progressBar.getProgress() >= 40;
        });
        // The binding is looked up again after the wait so that the returned row is the one
        // currently shown.
        return binding(page(1).requireView(), VideoItemBinding.class);
    }

    @Test
    public void progressRowPausesResumesAndCancelRemovesRowAndWork() throws Exception {
        VideoItemBinding row = slowDownloadRowPastFortyPercent();
        assertEquals("Pause", row.actionButton.getText().toString());
        row.actionButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Resume", row.actionButton.getText().toString());
        // Pausing in the UI must pause the PRDownloader request whose id the row holds. Resuming
        // must leave it in any other state.
        assertEquals(Status.PAUSED, PRDownloader.getStatus(row.item.downloadId));
        row.actionButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Pause", row.actionButton.getText().toString());
        assertFalse(Status.PAUSED == PRDownloader.getStatus(row.item.downloadId));

        // Remove asks for confirmation. After confirming, the row, the partial file and every
        // worker tagged with VideoDownloader's class name must be gone or cancelled.
        row.removeButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows().isEmpty());
        assertFalse(new File(dir, "slow.mp4").exists());
        for (WorkInfo work : WorkManager.getInstance(activity).getWorkInfosByTag(VideoDownloader.class.getName()).get()) {
            assertEquals(WorkInfo.State.CANCELLED, work.getState());
        }
    }

    @Test
    public void aDownloadCancelledInTheDownloaderEndsItsWork() throws Exception {
        // Cancels at the downloader, bypassing the UI, to check that the worker still reaches a
        // finished state.
        PRDownloader.cancel(slowDownloadRowPastFortyPercent().item.downloadId);
        waitFor(() -> {
            try {
                return WorkManager.getInstance(activity).getWorkInfosByTag(VideoDownloader.class.getName()).get()
                        .stream().allMatch(work -> work.getState().isFinished());
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so failures of Future.get are
                // rethrown as an AssertionError.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void serverErrorMarksTheRowFailedAndOfflineIsRefused() throws Exception {
        server = serve(body, 500, null);
        vm.videoDownloadEvent.setValue(new Video(0, url(server, "gone.mp4"), "gone", "", 0, 0));
        // A 500 from the server should leave one row with status 4.
        waitFor(() -> rows().size() == 1 && rows().get(0).startsWith("4 "));

        // With the network marked absent, a new download request must only show the toast.
        vm.internetAvailableEvent.setValue(false);
        vm.videoDownloadEvent.setValue(new Video(0, url(server, "other.mp4"), "other", "", 0, 0));
        waitFor(() -> "Internet is not available".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A document tree kept in a folder: ids are paths under base ("card" is the tree's root). */
    public static class FolderTree extends LibraryTest.MediaProvider {
        /**
         * The folder that document ids are resolved against. The id "card" maps to base/card.
         */
        File base;
        /**
         * When set, query and call throw SecurityException. openFile does not check it.
         */
        boolean revoked;
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            if (revoked) throw new SecurityException("grant revoked");
            String id = DocumentsContract.getDocumentId(u);
            MatrixCursor c = new MatrixCursor(p);
            // A URI ending in "/children" lists the folder's entries. Any other URI yields a
            // single row for the document itself, marked by the null name.
            String[] names = u.getPath().endsWith("/children") ? new File(base, id).list() : new String[]{null};
            for (String name : names) {
                // A child's id is its parent id plus "/" plus its name, so "card" with child
                // "Movies" gives "card/Movies".
                String doc = name == null ? id : id + "/" + name;
                Object[] row = new Object[p.length];
                // Every requested column except the document id is filled with the last path
                // segment of the id.
                for (int i = 0; i < p.length; i++) row[i] = p[i].equals(DocumentsContract.Document.COLUMN_DOCUMENT_ID) ? doc : new File(doc).getName();
                c.addRow(row);
            }
            return c;
        }
        @Override public Bundle call(String method, String arg, Bundle in) {
            if (revoked) throw new SecurityException("grant revoked");
            Uri parent = in.getParcelable(DocumentsContract.EXTRA_URI);
            // Handles document creation. The new id is the parent's id plus the requested display
            // name, and only directories are created on disk here.
            String id = DocumentsContract.getDocumentId(parent) + "/" + in.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
            if (DocumentsContract.Document.MIME_TYPE_DIR.equals(in.getString(DocumentsContract.Document.COLUMN_MIME_TYPE))) new File(base, id).mkdirs();
            Bundle out = new Bundle();
            // The returned URI keeps the parent's tree and names the new id, so later calls
            // resolve under base again.
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(parent, id));
            return out;
        }
        @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws java.io.FileNotFoundException {
            // parseMode turns the mode string into open flags. For "w" those include create and
            // truncate, which makes the file on first write.
            return ParcelFileDescriptor.open(new File(base, DocumentsContract.getDocumentId(u)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /** Grants the tree "card" (with folder made in it) and downloads the server's clip.mp4 to sdPath. */
    private FolderTree downloadClipIntoGrantedTree(String folder, String sdPath) throws Exception {
        // Registers the tree under the external storage documents authority, so the tree URI
        // stored below reaches this provider.
        FolderTree tree = Robolectric.setupContentProvider(FolderTree.class, "com.android.externalstorage.documents");
        tree.base = tmp.newFolder();
        new File(tree.base, folder).mkdirs();
        // The download path is an SD-card path, while chosenDirUri names the tree "card" that the
        // app copies into.
        AppPrefs.INSTANCE.setStringPref("key_download_path", sdPath);
        AppPrefs.INSTANCE.setStringPref("chosenDirUri", "content://com.android.externalstorage.documents/tree/card");
        // Reads the server field, so the caller must start the server first.
        vm.videoDownloadEvent.setValue(new Video(0, url(server, "clip.mp4"), "clip", "mp4", 0, 0));
        return tree;
    }

    /** Job 29: a download to the SD card is received in app storage, then copied into the granted tree. */
    @Test
    @Config(shadows = LibraryTest.SdVolume.class)
    public void sdCardDownloadIsCopiedIntoTheGrantedTree() throws Exception {
        server = serve(body, 200, null);
        // The SD path is inside the cache dir. The SdVolume shadow from LibraryTest is active for
        // this test.
        String sdPath = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sd/Movies").getPath();
        FolderTree tree = downloadClipIntoGrantedTree("card", sdPath);
        // The row records the SD path even though the bytes go into the tree.
        waitFor(() -> rows().equals(java.util.Collections.singletonList("1 300000/300000 " + sdPath + "/clip.mp4")));
        // The copy lands under card/Movies as "clip" without the extension. The temporary copy in
        // app storage must be gone afterwards.
        assertEquals(body.length, new File(tree.base, "card/Movies/clip").length());
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4").exists());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(binding(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DownloadCompleteBindingImpl.class) != null);
    }

    /** Job 29 with the grant revoked during the download: no crash, the video stays in app storage. */
    @Test
    @Config(shadows = LibraryTest.SdVolume.class)
    public void sdCardDownloadKeepsTheFileWhenTheTreeIsRevoked() throws Exception {
        server = serve(body, 200, gate);
        FolderTree tree = downloadClipIntoGrantedTree("card/Movies",
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "sd/Movies/Pi").getPath());
        // Status 0 means the download has started and is held at the gate. Revoking the grant now
        // makes the later copy into the tree fail.
        waitFor(() -> rows().size() == 1 && rows().get(0).startsWith("0 "));
        tree.revoked = true;
        gate.countDown();
        File kept = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        waitFor(() -> rows().get(0).startsWith("1 "));
        // After the failed copy, the row points at the file kept in app storage, and that file
        // holds all 300000 bytes.
        assertEquals("1 300000/300000 " + kept.getPath(), rows().get(0));
        assertEquals(body.length, kept.length());
        // its finished sheet opens here, not in the next test
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
    }
}
