/*
 * Drives the About screen started the way the drawer starts it. The version text shows, and the
 * overflow item is handled. Choosing the privacy policy entry starts WebViewActivity, which is
 * then built from that very intent to check the loaded URL, the toolbar title, the progress bar
 * hidden at 100, and up finishing the page.
 */
package com.raltator.pivideodownloader.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.data.store.AppPrefs;
import app.sdk.AppUrls;
import app.ui.about.AboutMenuListener;

import com.project100pi.video.downloader.videodownloader.R;
import com.raltator.pivideodownloader.ui.about.webview.WebViewActivity;

import net.ixrino.ConnectivityMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static com.raltator.pivideodownloader.ui.settings.SettingsScreenTest.fromDrawer;

/** Job 32: the version shows, the overflow opens the legal page in WebViewActivity with its progress, up finishes. */
@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {
    @Test
    public void versionShownAndOverflowOpensPrivacyPolicyPage() {
        // The start intent comes from SettingsScreenTest.fromDrawer with the About entry's id.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, fromDrawer(R.id.nav_about_us)).setup().get();
        assertEquals("v1.0.3.0(10300)", ((TextView) about.findViewById(R.id.tvVersionDetails)).getText().toString());
        // clickMenuItem returns true only when the activity handles the overflow item.
        assertTrue(shadowOf(about).clickMenuItem(R.id.item_more));

        // The menu listener is called directly with a RoboMenuItem, so the test does not depend on
        // the overflow popup being shown.
        new AboutMenuListener(about).onMenuItemClick(new RoboMenuItem(R.id.privacyPolicy));
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Building WebViewActivity from the captured intent proves the extras the About screen put
        // in are enough.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        assertEquals(AppUrls.privacyPolicyUrl, shadowOf(webView).getLastLoadedUrl());
        assertEquals("Privacy Policy", ((TextView) web.findViewById(R.id.toolbarTitleTv)).getText().toString());
        // The test reports full progress through the captured WebChromeClient, which must hide the
        // progress bar.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, web.findViewById(R.id.progressBar).getVisibility());

        // android.R.id.home is the toolbar's up arrow.
        shadowOf(web).clickMenuItem(android.R.id.home);
        assertTrue(web.isFinishing());
    }
}
