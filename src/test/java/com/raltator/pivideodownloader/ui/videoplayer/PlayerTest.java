/*
 * Checks VideoPlayerActivity through the ways it is opened: a row on MainActivity's library page,
 * MainActivity's playVideoEvent, and a path to a missing file. Rows are written through the Room
 * DAO off the main thread. MainActivity's list is then polled, laid out and clicked, so the real
 * intent with its extras is used. The tests follow the ExoPlayer instance held in activity.player
 * across lifecycle steps, expecting it to be released to null and later rebuilt. One test rewrites
 * Util.SDK_INT to take the old-device lifecycle path and always restores it in finally.
 */
package com.raltator.pivideodownloader.ui.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.data.store.AppPrefs;
import app.model.Video;
import app.model.VideoInfo;
import app.progress.dao.VideoProgressDao_Impl;
import app.sdk.FileUtil;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.project100pi.video.downloader.videodownloader.R;
import com.raltator.pivideodownloader.App;
import com.raltator.pivideodownloader.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** VideoPlayerActivity started from a library row with intent_file_path, and from the complete sheet. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** Lists a row of the file on MainActivity's library page, taps its play button and starts the player it asks for. */
    private ActivityController<VideoPlayerActivity> start(String path) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        VideoProgressDao_Impl dao = (VideoProgressDao_Impl) app.getRepository().database.videoProgressDao();
        VideoInfo row = new VideoInfo(0, new Video(0, "https://host/v", "v", "mp4", 0, 0), 0, 0, 1, path, 1000, "", false, "", "", "v");
        // Room refuses database work on the main thread unless that is allowed, so the insert runs
        // on its own executor. get() waits for it and rethrows any failure.
        Executors.newSingleThreadExecutor().submit(() -> dao.__insertionAdapterOfVideoProgress.insert(row)).get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches MainActivity to the library page whose list is rv_videos.
        main.findViewById(R.id.tab_video).performClick();
        RecyclerView list = main.findViewById(R.id.rv_videos);
        // The list fills asynchronously, so this idles and sleeps up to 500 times at 20 ms, about
        // 10 s. If the list stays empty, the row lookup below fails.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A RecyclerView creates child views only during layout, so without measure and layout
        // findViewByPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_play).performClick();
        // The play button's click records the intent it starts, and that same intent builds the
        // player.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        // Idles so that work posted during setup, such as the dialog one test expects, has run
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void playsTheFileKeepsPositionAndCountsPlays() throws Exception {
        File dir = new File(FileUtil.videoDir);
        dir.mkdirs();
        File file = new File(dir, "movie.mp4");
        // Four bytes are enough for the file to exist. The checks cover the player's setup, not
        // decoding.
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[]{0, 0, 0, 24}); }
        ActivityController<VideoPlayerActivity> controller = start(file.getPath());
        VideoPlayerActivity activity = controller.get();
        SimpleExoPlayer player = activity.player;
        assertSame(player, ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer());
        assertEquals(Uri.fromFile(file), player.getCurrentMediaItem().playbackProperties.uri);
        // Opening the player once must raise total_videos_played from 0 to 1.
        assertEquals(1, AppPrefs.preferences.getInt("total_videos_played", 0));

        // Seeking to 4000 ms tests that the position survives a release. stop must null
        // activity.player, and start must build a new player still at 4000.
        player.seekTo(4000);
        controller.pause().stop();
        assertNull(activity.player);
        controller.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4000, activity.player.getCurrentPosition());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.findViewById(R.id.share_video).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent, and its EXTRA_STREAM must be a content Uri, not the
        // file Uri played above.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // Clicks every ImageButton child of the toolbar; one of them is expected to finish the
        // activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    /** Util.SDK_INT is the API level the player code reads; this host runs only API 35. */
    private static void setSdkInt(int level) throws Exception {
        // Util.SDK_INT is static final and reflection cannot assign it, so Unsafe writes the int
        // straight into the class's static field storage.
        java.lang.reflect.Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        java.lang.reflect.Field sdkInt = Util.class.getField("SDK_INT");
        unsafe.putInt(unsafe.staticFieldBase(sdkInt), unsafe.staticFieldOffset(sdkInt), level);
    }

    @Test
    public void onAnOldDeviceTheFirstResumeKeepsThePlayerOfOnCreate() throws Exception {
        // Level 23 selects the older lifecycle path. The finally block puts back the host's real
        // level even when an assertion fails.
        setSdkInt(23);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Posting a path to playVideoEvent makes MainActivity start the player, so no library
            // row is needed. old.mp4 never has to exist for these checks.
            main.getViewModel().playVideoEvent.setValue(new File(FileUtil.videoDir, "old.mp4").getPath());
            // Only create and start have run here, so the player read next is the one made before
            // the first resume.
            ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(main).getNextStartedActivity()).create().start();
            SimpleExoPlayer player = controller.get().player;
            controller.postCreate(null).resume();
            // The first resume must keep that instance rather than build a second one.
            assertSame(player, controller.get().player);
            controller.pause();
            // On this level, pause alone releases the player. The next resume must make a new one
            // and attach it to the PlayerView.
            assertNull(controller.get().player);
            controller.resume();
            assertSame(controller.get().player, ((PlayerView) controller.get().findViewById(R.id.player_view)).getPlayer());
        } finally {
            setSdkInt(android.os.Build.VERSION.SDK_INT);
        }
    }

    @Test
    public void completeSheetPlaysAndOpensTheFile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // done.mp4 is never written, because only the intents MainActivity starts are checked.
        File file = new File(FileUtil.videoDir, "done.mp4");
        Video video = new Video(0, "https://host/done", "done", "mp4", 0, 0);
        main.getViewModel().playVideoEvent.setValue(file.getPath());
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(file.getPath(), play.getStringExtra("intent_file_path"));
        // An openFileEvent for the same path must lead to an ACTION_VIEW intent whose data is a
        // content Uri.
        main.getViewModel().openFileEvent.setValue(new VideoInfo(0, video, 0, 0, 1, file.getPath(), 0, "", false, "", "", "1"));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content", open.getData().getScheme());
    }

    @Test
    public void missingFileShowsDialogWhoseButtonFinishes() throws Exception {
        // No file is created, so the player is expected to show the missing-file dialog instead of
        // playing.
        VideoPlayerActivity activity = start(new File(FileUtil.videoDir, "none.mp4").getPath()).get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Video doesn't exist", ((android.widget.TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The dialog's negative button must finish the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
