/*
 * Drives the settings screen the way a user reaches it. MainActivity's drawer item produces the
 * intent, SettingsActivity is built from that intent, and each test clicks one preference of the
 * SettingsFragment held in R.id.settings. Each test then checks what the click left in AppPrefs,
 * the link table, toasts, cookies or started intents. Every click is followed by draining the main
 * looper, because work posted by a click runs only then, so the checks must come after idle().
 */
package com.raltator.pivideodownloader.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.store.AppPrefs;
import app.sdk.FileUtil;
import app.settings.SettingsFragment;
import app.ui.binding.AppBarBindingImpl;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.project100pi.video.downloader.videodownloader.R;
import com.raltator.pivideodownloader.App;
import com.raltator.pivideodownloader.ui.main.MainActivity;

import java.lang.reflect.Field;

import net.ixrino.ConnectivityMonitor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 30: each settings entry clicked in the real SettingsActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private SettingsActivity activity;
    private SettingsFragment fragment;

    /** Opens the drawer entry on the main screen and returns the intent it starts. */
    public static Intent fromDrawer(int item) {
        // Static fields outlive a single activity, so the instance is cleared before a new
        // MainActivity is built.
        ConnectivityMonitor.instance = null;
        // Written before setup(), so the value is already stored when MainActivity is created.
        AppPrefs.INSTANCE.setBooleanPref("key_show_tutorial", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navigationView.getMenu().performIdentifierAction(item, 0);
        // The drawer action may post its work, and idling runs it so the started intent is
        // recorded first. getNextStartedActivity pops that intent and gives null if nothing was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Before
    public void open() {
        activity = Robolectric.buildActivity(SettingsActivity.class, fromDrawer(R.id.nav_settings)).setup().get();
        // Runs the posted fragment transaction; before this, findFragmentById can still return
        // null.
        idle();
        fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(String key) {
        // An unknown key makes findPreference return null and this line throw, so keys must match
        // a preference the fragment holds.
        fragment.findPreference(key).performClick();
        idle();
    }

    private static int count(SupportSQLiteDatabase db, int type) {
        // COUNT(*) always yields exactly one row, so moveToFirst succeeds even when no row
        // matches. The try-with-resources block closes the cursor.
        try (Cursor c = db.query("SELECT COUNT(*) FROM link WHERE type = ?", new Object[] {type})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void clearHistoryDeletesBrowsedLinksOnlyAndFlagsTheWebView() throws Exception {
        SupportSQLiteDatabase db = ((App) activity.getApplication()).getRepository().database.getOpenHelper().getWritableDatabase();
        // Seeds rows 'a' and 'b'. The checks below expect clearing history to remove the type 0
        // rows and leave the one type 1 row.
        db.execSQL("INSERT INTO link VALUES ('a', 'https://a.example', '', 0, 1), ('b', 'https://b.example', '', 1, 2)");
        click("key_clear_history_pref");
        // The delete may still be running when click returns, so this polls up to 200 times at 10
        // ms, about 2 s. On timeout it is the assertion below that fails, not the loop.
        for (int i = 0; i < 200 && count(db, 0) > 0; i++) Thread.sleep(10);
        assertEquals(0, count(db, 0));
        assertEquals(1, count(db, 1));
        assertTrue(AppPrefs.INSTANCE.getBooleanPref("key_clear_history"));
        assertEquals("History Cleared!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheAndCookiesConfirm() {
        click("key_clear_cache");
        assertEquals("Cache Cleared!", ShadowToast.getTextOfLatestToast());
        // The cookie is set only after the cache click, so an empty cookie store can come only
        // from the cookies preference.
        CookieManager.getInstance().setCookie("https://a.example", "k=v");
        click("key_clear_cookies");
        assertFalse(CookieManager.getInstance().hasCookies());
    }

    @Test
    public void analyticsSwitchIsStoredWherePrivacyPrefIsRead() {
        // The privacy preference starts enabled, and one click on privacy_pref must turn it off.
        // That shows the switch writes the same stored value that isPrivacyPrefEnabled reads.
        assertTrue(AppPrefs.INSTANCE.isPrivacyPrefEnabled());
        click("privacy_pref");
        assertFalse(AppPrefs.INSTANCE.isPrivacyPrefEnabled());
    }

    @Test
    public void pickedFolderBecomesTheDownloadPath() throws Exception {
        // Granted first so that the click goes straight to the folder dialog.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click("key_download_path");
        // The dialog's private callbacks field holds its selection listener. Calling it with one
        // path acts as if the user had chosen /sdcard/Movies.
        Field callbacks = ShadowDialog.getLatestDialog().getClass().getDeclaredField("callbacks");
        callbacks.setAccessible(true);
        ((DialogSelectionListener) callbacks.get(ShadowDialog.getLatestDialog())).onSelectedFilePaths(new String[] {"/sdcard/Movies"});
        // A fixed subfolder is appended to the chosen folder, so /sdcard/Movies becomes this path.
        String path = "/sdcard/Movies/AcmeVideos";
        assertEquals(path, AppPrefs.INSTANCE.getStringPref("key_download_path"));
        // The stored list keeps the default FileUtil.videoDir first and adds the new path after
        // it.
        assertEquals(java.util.Arrays.asList(FileUtil.videoDir, path), AppPrefs.INSTANCE.loadList("key_download_paths_list"));
        assertEquals(path, fragment.findPreference("key_download_path").getSummary().toString());
    }

    @Test
    public void sdCardAccessGrantStoresTheChosenTree() {
        // Opened directly rather than by a click. Its positive button is expected to launch the
        // tree picker for a result.
        SettingsFragment.showSdCardPermissionDialog(fragment);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/1234-5678%3A");
        // Feeds the picker a result as the system would. The chosen tree Uri must then be stored,
        // as its string, under chosenDirUri.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), AppPrefs.INSTANCE.getStringPref("chosenDirUri"));
    }

    @Test
    public void appBarBackFinishes() {
        ((AppBarBindingImpl) DataBindingUtil.findBinding(activity.findViewById(R.id.toolbar))).backButton.performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
