/*
 * Robolectric tests that drive the main activity's first page, the browser fragment, through its
 * real views. setUp builds MainActivity, drains the main looper, finds the fragment under the tag
 * f0, and keeps its WebView. The WebView's shadow records loaded URLs and hands back the
 * fragment's clients, so the tests call page callbacks themselves. The helpers type text followed
 * by an Enter press, pick items from the latest popup window by finding its ListView, and force a
 * RecyclerView through measure and layout so it creates rows. waitFor polls for results that other
 * threads produce. Covered: URL and search entry, progress and back handling, quick links, recents
 * and bookmarks, the page menu, clipboard offers, unsupported hosts, history clearing, and links
 * from other apps.
 */
package app.browse.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.store.AppPrefs;
import app.model.Link;

import com.project100pi.video.downloader.videodownloader.R;
import com.raltator.pivideodownloader.ui.main.MainActivity;
import com.raltator.pivideodownloader.ui.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Page 0 of the main screen: the browser fragment with its home, recents and bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class BrowserPageTest {
    private MainActivity activity;
    private BrowserFragment fragment;
    private WebView webView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        fragment = (BrowserFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        webView = fragment.binding.webView;
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted work lands before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, 30 ms apart (about 3 s in all), draining the main looper each
        // time so results posted from background threads arrive. The final assert fails if the
        // condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void enter(TextView input, String text) {
        input.setText(text);
        // Sends a full Enter press, down then up. The idle below then lets the resulting load be
        // recorded.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    private String loaded() {
        // The last URL passed to loadUrl as the shadow recorded it, or null before any load.
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static ListView findList(View view) {
        // Searches depth first from the given view and returns the first ListView found, or null.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Picks the item at position from the popup menu shown last. */
    private static void choosePopupItem(int position) {
        idle();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // performItemClick with a null view and id 0 runs the list's item click listener for that
        // position.
        findList(window.getContentView()).performItemClick(null, position, 0);
        idle();
    }

    private void chooseMenu(View anchor, int position) {
        anchor.performClick();
        choosePopupItem(position);
    }

    private RecyclerView list(int id) {
        RecyclerView rv = fragment.getView().findViewById(id);
        // A RecyclerView creates no child views until it is measured and laid out. 480 by 800
        // gives room for the rows checked here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    @Test
    public void searchBoxAndTopBarLoadUrlHostOrSearchWithProgressAndBack() {
        enter(fragment.binding.homeFragmentLayout.urlInput, "example.com");
        assertEquals("http://example.com", loaded());
        assertEquals("example.com", fragment.getViewModel().searchQuery);
        // The query is kept as typed, and the home panel hides once a page loads.
        assertFalse(fragment.getViewModel().homeVisible.get());
        enter(fragment.binding.urlInput, "cats & dogs #1+2%");
        // Text that is not a URL becomes a search with a percent-encoded query: space becomes %20,
        // & becomes %26, # becomes %23, + becomes %2B and % becomes %25.
        assertEquals("https://www.google.com/search?q=cats%20%26%20dogs%20%231%2B2%25", loaded());
        enter(fragment.binding.urlInput, "https://example.org/a");
        // A full URL loads unchanged.
        assertEquals("https://example.org/a", loaded());

        ShadowWebView shadow = shadowOf(webView);
        // The shadow loads nothing, so the test calls the clients itself. Page start shows the
        // bar, progress 40 sets it, and page finish hides it.
        shadow.getWebViewClient().onPageStarted(webView, "https://example.org/a", null);
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        idle();
        assertEquals(View.VISIBLE, fragment.binding.progressBar.getVisibility());
        assertEquals(40, fragment.binding.progressBar.getProgress());
        shadow.getWebViewClient().onPageFinished(webView, "https://example.org/a");
        idle();
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());

        // Back presses are handled in this order: WebView history, then a return to the home
        // panel, then a toast asking for another press, then finish.
        shadow.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        shadow.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(fragment.getViewModel().homeVisible.get());
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.click_back_to_exit), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quickLinkChipOpensItsSite() {
        // There are three chips. The click goes to the first chip's inner child, and the first
        // chip's site then loads.
        RecyclerView chips = list(R.id.rv_quick_links);
        assertEquals(3, chips.getAdapter().getItemCount());
        ((ViewGroup) chips.getChildAt(0)).getChildAt(0).performClick();
        idle();
        assertEquals("https://m.facebook.com", loaded());
    }

    @Test
    public void visitedPageIsRecentAndBookmarkAndCopiedUrl() throws Exception {
        enter(fragment.binding.homeFragmentLayout.urlInput, "example.com");
        // Menu item 0 is chosen, and the test checks that it shows no toast.
        chooseMenu(fragment.binding.menuButton, 0);
        assertNull(ShadowToast.getTextOfLatestToast());
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A page icon is delivered before the recent list is read. The list fills asynchronously,
        // hence waitFor.
        shadowOf(webView).getWebChromeClient().onReceivedIcon(webView, icon);
        BrowserViewModel vm = fragment.getViewModel();
        waitFor(() -> vm.recentLinks.getValue() != null && vm.recentLinks.getValue().size() == 1);
        Link recent = vm.recentLinks.getValue().get(0);
        assertEquals("http://example.com", recent.url);
        // A recent entry has type 0, while the bookmark checked below has type 2.
        assertEquals(0, recent.type);

        chooseMenu(fragment.binding.menuButton, 1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Menu item 1 puts the page URL on the clipboard.
        assertEquals("http://example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        chooseMenu(fragment.binding.menuButton, 0);
        chooseMenu(fragment.binding.menuButton, 2);
        // Menu item 2 starts SettingsActivity, which is read back from the activity shadow.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        vm.goHome();
        // Tab 1 shows the bookmarks through quickLinks, and exactly one bookmark exists.
        vm.selectTab(1);
        idle();
        waitFor(() -> vm.quickLinks.getValue() != null && vm.quickLinks.getValue().size() == 1);
        assertEquals(2, vm.quickLinks.getValue().get(0).type);
        assertEquals(1, list(R.id.rv_bookmarks).getAdapter().getItemCount());

        vm.selectTab(0);
        idle();
        RecyclerView recents = list(R.id.rv_recents);
        waitFor(() -> recents.getAdapter().getItemCount() == 1);
        View row = recents.getChildAt(0);
        // Row menu item 1 removes the recent entry, and the list empties asynchronously.
        chooseMenu(row.findViewById(R.id.iv_more), 1);
        waitFor(() -> recents.getAdapter().getItemCount() == 0);
    }

    @Test
    public void focusingSearchBoxOffersClipboardUrl() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("URL", "https://clip.example/page"));
        TextView home = fragment.binding.homeFragmentLayout.urlInput;
        // Focus is simulated by calling the listener directly. It offers the clipboard URL in a
        // popup, and item 0 puts that URL in the box.
        home.getOnFocusChangeListener().onFocusChange(home, true);
        choosePopupItem(0);
        assertEquals("https://clip.example/page", home.getText().toString());
    }

    @Test
    public void unsupportedHostShowsSnackbarAndRequestsSupport() {
        // vimeo.com appears only in the path and gives no snackbar, so only the host is matched.
        enter(fragment.binding.urlInput, "https://example.com/vimeo.com");
        assertNull(fragment.binding.getRoot().findViewById(com.google.android.material.R.id.snackbar_text));
        enter(fragment.binding.urlInput, "https://vimeo.com/123");
        View action = fragment.binding.getRoot().findViewById(com.google.android.material.R.id.snackbar_action);
        TextView message = fragment.binding.getRoot().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.snackbar_description), message.getText().toString());
        // The snackbar action sends a support request and confirms it with a toast.
        action.performClick();
        idle();
        assertEquals(activity.getString(R.string.request_sent_toast_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearHistoryFlagReachesWebViewOnNextPage() {
        // With the flag set, the next onPageFinished clears the WebView history and resets the
        // flag to false, so it acts only once.
        AppPrefs.INSTANCE.setBooleanPref("key_clear_history", true);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://example.org/");
        idle();
        assertTrue(shadowOf(webView).wasClearHistoryCalled());
        assertFalse(AppPrefs.INSTANCE.getBooleanPref("key_clear_history"));
    }

    @Test
    public void linkFromAnotherAppOpensInBrowser() {
        // A link passed through the main view model with an origin tag loads in the WebView and
        // hides the home panel.
        fragment.viewModel.openBrowserWithLink("https://shared.example/v", "from_other_app");
        idle();
        assertEquals("https://shared.example/v", loaded());
        assertFalse(fragment.getViewModel().homeVisible.get());
    }
}
