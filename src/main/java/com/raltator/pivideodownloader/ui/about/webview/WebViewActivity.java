/*
 * Displays a web page under a title shown in the page's own toolbar. Callers build the launch
 * Intent with createIntent, which stores the title and URL under the extras pageTitle and webUrl.
 * onCreate reads these back, sets the data-binding layout, makes the layout's toolbar the action
 * bar with an up arrow, and loads the URL in the binding's WebView with JavaScript enabled. Page
 * and progress callbacks go to PageProgressClient and ProgressChromeClient, and both are handed
 * the binding. The home item finishes the activity.
 */
package com.raltator.pivideodownloader.ui.about.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.WebPageBinding;
import app.ui.about.webview.PageProgressClient;
import app.ui.about.webview.ProgressChromeClient;
import com.project100pi.video.downloader.videodownloader.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends AppCompatActivity {

    public WebPageBinding binding;
    /**
     * Read from the launch Intent in onCreate; it is null if the webUrl extra is missing.
     */
    public String webUrl;
    /**
     * Read from the launch Intent in onCreate; a null value leaves the toolbar title empty.
     */
    public String pageTitle;
    /**
     * Maps view ids to views, used here only for the toolbar lookup; it is created on first use.
     */
    public HashMap viewCache;


    /**
     * A null context or a null webUrl throws a null-parameter exception, while pageTitle may be
     * null and is stored as given.
     */
    public static final Intent createIntent(Context context, String pageTitle, String webUrl) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        if (webUrl != null) {
            Intent intent = new Intent(context, WebViewActivity.class);
            // These extra keys must match the ones onCreate reads; otherwise the title and URL
            // arrive as null.
            intent.putExtra("pageTitle", pageTitle);
            intent.putExtra("webUrl", webUrl);
            return intent;
        }
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        throw null;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.setConte…layout.activity_web_view)");
        binding = (WebPageBinding) dataBinding;
        webUrl = getIntent().getStringExtra("webUrl");
        pageTitle = getIntent().getStringExtra("pageTitle");
        int toolbarId = R.id.toolbar;
        // This is the same lazy id-to-view cache pattern as a lookup helper, written inline for
        // the toolbar.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View toolbarView = (View) viewCache.get(toolbarId);
        if (toolbarView == null) {
            toolbarView = findViewById(toolbarId);
            viewCache.put(toolbarId, toolbarView);
        }
        setSupportActionBar((Toolbar) toolbarView);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Clearing the action bar title leaves the binding's toolbarTitle as the only place the
        // page title shows.
        setTitle("");
        String webUrl = this.webUrl;
        WebPageBinding pageBinding = this.binding;
        if (pageBinding != null) {
            TextView toolbarTitle = pageBinding.toolbarTitle;
            Intrinsics.checkNotNullExpressionValue(toolbarTitle, "toolbarTitleTv");
            toolbarTitle.setText(pageTitle);
            WebView webview = pageBinding.webView;
            Intrinsics.checkNotNullExpressionValue(webview, "webView");
            webview.setWebViewClient(new PageProgressClient(pageBinding));
            Intrinsics.checkNotNullExpressionValue(webview, "webView");
            webview.setWebChromeClient(new ProgressChromeClient(pageBinding));
            Intrinsics.checkNotNullExpressionValue(webview, "webView");
            WebSettings settings = webview.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
            settings.setJavaScriptEnabled(true);
            // Loads the URL taken from the Intent, so starting the activity without the
            // createIntent extras passes null here.
            webview.loadUrl(webUrl);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem != null) {
            if (menuItem.getItemId() == android.R.id.home) {
                finish();
            }
            // Returns true for every item, not only for home.
            return true;
        }
        Intrinsics.checkNotNullParameter(menuItem, "item");
        throw null;
    }
}
