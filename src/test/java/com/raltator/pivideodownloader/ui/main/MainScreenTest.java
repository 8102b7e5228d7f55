/*
 * Runs MainActivity as the app starts it and checks how the pager, bottom navigation, drawer, back
 * handling, incoming links, connectivity, permissions, tutorial and update flow work together.
 * Each test starts a fresh activity through start() and idles the main looper after each action.
 * The static connectivity monitor is cleared before every test, and the tutorial is marked as seen
 * unless a test turns it back on. The update tests replace the activity's lazily created update
 * manager with a fake before setup, so the check run on start uses it.
 */
package com.raltator.pivideodownloader.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import app.browse.tasks.BrowserFragment;
import app.data.store.AppPrefs;
import app.library.progress.MyLibraryFragment;
import app.model.Video;
import app.ui.main.MainViewModel;

import com.github.florent37.tutoshowcase.TutoShowcase;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.project100pi.video.downloader.videodownloader.R;
import com.raltator.pivideodownloader.ui.about.AboutActivity;
import com.raltator.pivideodownloader.ui.settings.SettingsActivity;
import com.raltator.videodownloader.sendfeedbacklibrary.ui.activity.SendFeedBackActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import kotlin.LazyKt;
import net.ixrino.ConnectivityMonitor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen as the app starts it: pager, bottom nav, drawer entries, links, connectivity, update check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void tutorialSeen() {
        // The field is static, so it is cleared before each test.
        ConnectivityMonitor.instance = null;
        // true means the tutorial was seen, so it does not cover the screen;
        // tutorialWalksThreeStepsOnFirstStart sets it to false.
        AppPrefs.INSTANCE.setBooleanPref("key_show_tutorial", true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A null intent starts the app as from the launcher; the idle lets work posted during setup
     * run.
     */
    private static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void drawerItem(MainActivity activity, int id) {
        // performIdentifierAction runs the navigation menu's selection handling just as a tap on
        // the entry would.
        activity.binding.navigationView.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    @Test
    public void pagerAndBottomNavFollowEachOther() {
        MainActivity activity = start(null);
        assertEquals(2, activity.binding.viewPager.getAdapter().getItemCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f0") instanceof BrowserFragment);

        activity.binding.bottomNav.findViewById(R.id.tab_video).performClick();
        idle();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f1") instanceof MyLibraryFragment);

        // Moving the pager without animation must update both the view model's selected tab and
        // the bottom nav.
        activity.binding.viewPager.setCurrentItem(0, false);
        idle();
        assertEquals(0, activity.getViewModel().selectedTab.get());
        assertEquals(R.id.tab_browser, activity.binding.bottomNav.getSelectedItemId());
    }

    @Test
    public void backClosesDrawerThenReturnsToBrowserPage() {
        MainActivity activity = start(null);
        // Setting the tab in the view model moves the pager to the library page.
        activity.getViewModel().selectedTab.set(1);
        // The drawer opens from the END side, without animation, so it is fully open at once.
        activity.binding.drawerLayout.openDrawer(GravityCompat.END, false);
        idle();
        // The first back only closes the drawer and keeps the library page.
        activity.onBackPressed();
        for (int frame = 0; frame < 30; frame++) {   // the drawer settles as frames are drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.binding.drawerLayout.computeScroll();
        }
        assertFalse(activity.isDrawerOpenNow());
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        // The second back goes to the browser page instead of finishing the activity.
        activity.onBackPressed();
        idle();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void drawerEntriesStartTheirScreensAndReplayTutorial() {
        MainActivity activity = start(null);
        drawerItem(activity, R.id.nav_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawerItem(activity, R.id.nav_about_us);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawerItem(activity, R.id.nav_send_feedback);
        // The feedback screen receives the support address under the "support_email" extra.
        assertEquals("support@mail.example", shadowOf(activity).getNextStartedActivity().getStringExtra("support_email"));
        drawerItem(activity, R.id.nav_how_to_download);
        // Replaying the tutorial shows it and clears the seen flag.
        assertTrue(activity.getViewModel().isTutorialVisible.get());
        assertFalse(AppPrefs.INSTANCE.getBooleanPref("key_show_tutorial"));
    }

    @Test
    public void shareAppSendsChooser() {
        MainActivity activity = start(null);
        drawerItem(activity, R.id.nav_share_app);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // startsWith, because the shared text begins with the share message and may add more after
        // it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.app_share_message)));
    }

    @Test
    public void rateUsLowRatingThenRateHidesEntry() {
        MainActivity activity = start(null);
        assertTrue(activity.binding.navigationView.getMenu().findItem(R.id.nav_rate_us).isVisible());
        drawerItem(activity, R.id.nav_rate_us);
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.congratulations), ((TextView) question.findViewById(R.id.dialog_title)).getText().toString());
        question.findViewById(R.id.positive_button).performClick();
        idle();

        Dialog rating = ShadowDialog.getLatestDialog();
        View rate = rating.findViewById(R.id.dialog_rate_button);
        // The rate button stays disabled until a rating is chosen.
        assertFalse(rate.isEnabled());
        ((RatingBar) rating.findViewById(R.id.ratings_bar)).setRating(3f);
        assertTrue(rate.isEnabled());
        rate.performClick();
        idle();
        assertEquals(activity.getString(R.string.thanks_for_rating), ShadowToast.getTextOfLatestToast());
        // After rating, the drawer hides the rate entry.
        assertFalse(activity.binding.navigationView.getMenu().findItem(R.id.nav_rate_us).isVisible());
    }

    @Test
    public void rateUsNotReallyAsksForFeedback() {
        MainActivity activity = start(null);
        drawerItem(activity, R.id.nav_rate_us);
        // The question dialog's negative button leads to a help dialog, whose positive button
        // opens the feedback screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        idle();
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.help_us), ((TextView) feedback.findViewById(R.id.dialog_title)).getText().toString());
        feedback.findViewById(R.id.positive_button).performClick();
        assertEquals(SendFeedBackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksFromOtherAppsOpenInBrowserPage() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.com/clip");
        MainActivity activity = start(send);
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        // A shared text link opens the browser page and records "link_share" as the entry point.
        assertEquals("link_share", activity.getViewModel().entryPoint);
        BrowserFragment browser = (BrowserFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals("https://example.com/clip", browser.getViewModel().urlToLoad.get());

        // A VIEW intent arriving while running replaces the URL to load and records "link_click".
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.org/v")));
        idle();
        assertEquals("link_click", activity.getViewModel().entryPoint);
        assertEquals("http://example.org/v", browser.getViewModel().urlToLoad.get());
    }

    @Test
    public void notificationOpensLibraryPage() {
        // This extra with the value "VideoDownloader" opens the library page directly.
        MainActivity activity = start(new Intent().putExtra("keyToMainActivity", "VideoDownloader"));
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void offlineClearsDownloadFlagAndRefusesDownloads() throws Exception {
        MainActivity activity = start(null);
        MainViewModel viewModel = activity.getViewModel();
        viewModel.isDownloading.set(true);
        // An offline notice clears the downloading flag while the listeners are notified.
        ConnectivityMonitor.getInstance(activity).notifyListeners(false);
        assertFalse(viewModel.isDownloading.get());

        // The refusal appears asynchronously, so the test polls for the toast up to 50 times at
        // 100 ms.
        viewModel.videoDownloadEvent.setValue(new Video(0, "http://127.0.0.1:9/clip.mp4", "clip", "mp4", 0, 0));
        for (int i = 0; i < 50 && !ShadowToast.showedToast("Internet is not available"); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(ShadowToast.showedToast("Internet is not available"));
    }

    @Test
    public void storagePermissionAskedWithCodeZero() throws Exception {
        MainActivity activity = start(null);
        // The storage permission is asked during start, with request code 0.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, asked.requestCode);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        activity.onRequestPermissionsResult(0, perms, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A denial does not ask again: the last request is still the one from start.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        activity.onRequestPermissionsResult(0, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // A grant starts the default-storage scan, whose flag is polled for up to five seconds.
        for (int i = 0; i < 50 && !AppPrefs.INSTANCE.getBooleanPref("default_storage_videos_loaded"); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(AppPrefs.INSTANCE.getBooleanPref("default_storage_videos_loaded"));
    }

    @Test
    public void tutorialWalksThreeStepsOnFirstStart() {
        // false makes the tutorial run on this start.
        AppPrefs.INSTANCE.setBooleanPref("key_show_tutorial", false);
        MainActivity activity = start(null);
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int step = 0; step < 3; step++) {
            // Each step's overlay is added as the last child of the content view.
            View overlay = content.getChildAt(content.getChildCount() - 1);
            assertTrue(overlay.getClass().getName().startsWith(TutoShowcase.class.getName()));
            // By the third step the tutorial has set the downloading flag.
            if (step == 2) assertTrue(activity.getViewModel().isDownloading.get());
            overlay.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // After three clicks every overlay is gone, and the seen flag and visibility are updated.
        assertEquals(1, content.getChildCount());
        assertTrue(AppPrefs.INSTANCE.getBooleanPref("key_show_tutorial"));
        assertFalse(activity.getViewModel().isTutorialVisible.get());
    }

    private static MainActivity startWithUpdateManager(FakeAppUpdateManager fake, ActivityController<MainActivity> controller) throws Exception {
        // The activity holds its update manager in a Kotlin lazy delegate field; putting
        // lazyOf(fake) there means the first access returns the fake.
        Field delegate = MainActivity.class.getDeclaredField("appUpdateManager$delegate");
        delegate.setAccessible(true);
        // This must happen before setup, since the update check runs during start.
        delegate.set(controller.get(), LazyKt.lazyOf(fake));
        MainActivity activity = controller.setup().get();
        idle();
        return activity;
    }

    @Test
    public void updateCheckStartsImmediateFlow() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        FakeAppUpdateManager fake = new FakeAppUpdateManager(controller.get());
        // An update is available before start, so the start check finds it and opens the immediate
        // flow.
        fake.setUpdateAvailable(10301);
        startWithUpdateManager(fake, controller);
        assertTrue(fake.isImmediateFlowVisible());
        // The time the update dialog was shown is stored for the weekly limit.
        assertTrue(AppPrefs.preferences.getLong("in_app_update_dialog", 0) > 0);
    }

    @Test
    public void updateCheckOffTheFifthOpenWaitsAWeek() throws Exception {
        // One day in milliseconds, used to date the last update dialog back 3 and then 8 days.
        long day = 24L * 60 * 60 * 1000;
        for (long daysAgo : new long[]{3, 8}) {
            // Open count 3 with a recent dialog time; commit writes synchronously before the
            // activity reads them.
            AppPrefs.preferences.edit().putInt("app_open_count", 3)
                    .putLong("in_app_update_dialog", System.currentTimeMillis() - daysAgo * day).commit();
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
            FakeAppUpdateManager fake = new FakeAppUpdateManager(controller.get());
            fake.setUpdateAvailable(10301);
            startWithUpdateManager(fake, controller);
            // The immediate flow shows only when more than seven days have passed, so 3 days gives
            // false and 8 days gives true.
            assertEquals(daysAgo > 7, fake.isImmediateFlowVisible());
        }
    }

    @Test
    public void downloadedUpdateShowsInstallSnackbar() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        FakeAppUpdateManager fake = new FakeAppUpdateManager(controller.get());
        // The update is made available only after start, so the start check sees none, and the
        // flexible flow is then driven step by step.
        MainActivity activity = startWithUpdateManager(fake, controller);
        fake.setUpdateAvailable(10301);
        fake.startUpdateFlowForResult(fake.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, activity, 1);
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // A completed download shows the install snackbar.
        assertEquals("New app is ready!", text.getText().toString());
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The snackbar action asks the update manager to install, which the fake reports as its
        // install splash.
        assertTrue(fake.isInstallSplashScreenVisible());
    }
}
