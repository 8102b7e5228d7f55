package com.raltator.pivideodownloader.ui.about.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.app.downloader.ViewIds;
import app.ui.binding.WebPageBinding;
import app.ui.about.webview.PageProgressClient;
import app.ui.about.webview.ProgressChromeClient;
import com.project100pi.video.downloader.videodownloader.R;

import java.util.HashMap;

import o.b.k.a;
import o.b.k.j;

import r.q.b.g;

/**
 * Shows one web page with its title in the toolbar; start it with an intent from createIntent.
 */
public final class WebViewActivity extends j {

    public WebPageBinding binding;
    public String webUrl;
    public String pageTitle;
    public HashMap viewCache;


    /**
     * context and webUrl must be non-null or a NullPointerException is thrown; pageTitle may be
     * null. The extra keys written here must match the ones read in onCreate.
     */
    public static final Intent createIntent(Context context, String pageTitle, String webUrl) {
        if (context == null) {
            g.f("context");
            throw null;
        }

        if (webUrl != null) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("pageTitle", pageTitle);
            intent.putExtra("webUrl", webUrl);
            return intent;
        }
        g.f("webUrl");
        throw null;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding dataBinding = o.k.g.e(this, R.layout.activity_web_view);
        g.b(dataBinding, "DataBindingUtil.setConte…layout.activity_web_view)");
        binding = (WebPageBinding) dataBinding;
        // Either value is null if the activity was started without the extras that createIntent
        // adds.
        webUrl = getIntent().getStringExtra("webUrl");
        pageTitle = getIntent().getStringExtra("pageTitle");
        // Same lookup-and-store as AboutActivity.findCachedViewById, written inline for the
        // toolbar.
        int toolbarId = ViewIds.toolbar;
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View toolbarView = (View) viewCache.get(toolbarId);
        if (toolbarView == null) {
            toolbarView = findViewById(toolbarId);
            viewCache.put(toolbarId, toolbarView);
        }
        C((Toolbar) toolbarView);
        a actionBar = z();
        if (actionBar != null) {
            actionBar.m(true);
        }
        // Clears the default title so only toolbarTitleTv shows the page title.
        setTitle("");
        String webUrl = this.webUrl;
        WebPageBinding pageBinding = this.binding;
        if (pageBinding != null) {
            TextView toolbarTitle = pageBinding.toolbarTitleTv;
            g.b(toolbarTitle, "toolbarTitleTv");
            toolbarTitle.setText(pageTitle);
            WebView webview = pageBinding.webView;
            g.b(webview, "webView");
            // Both clients and JavaScript are set before loadUrl, so the first page load already
            // uses them.
            webview.setWebViewClient(new PageProgressClient(pageBinding));
            g.b(webview, "webView");
            webview.setWebChromeClient(new ProgressChromeClient(pageBinding));
            g.b(webview, "webView");
            WebSettings settings = webview.getSettings();
            g.b(settings, "webView.settings");
            settings.setJavaScriptEnabled(true);
            webview.loadUrl(webUrl);
        } else {
            g.g("binding");
            throw null;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem != null) {
            if (menuItem.getItemId() == android.R.id.home) {
                j.a();
            }
            return true;
        }
        g.f("item");
        throw null;
    }
}
