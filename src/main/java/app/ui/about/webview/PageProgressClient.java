/*
 * Makes the bound progress bar visible each time the web view starts loading a page.
 * onPageFinished is empty, so this client never hides the bar itself.
 */
package app.ui.about.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.binding.WebPageBinding;

public final class PageProgressClient extends WebViewClient {
    public final WebPageBinding binding;

    public PageProgressClient(WebPageBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

}
