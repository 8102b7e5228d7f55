/*
 * Mirrors web view load progress, from 0 to 100, onto the bound progress bar and hides the bar
 * once loading completes.
 */
package app.ui.about.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.ui.binding.WebPageBinding;

public final class ProgressChromeClient extends WebChromeClient {
    public final WebPageBinding binding;

    public ProgressChromeClient(WebPageBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        binding.progressBar.setProgress(newProgress);

        // Only exactly 100 hides the bar; a last report of 99 would leave it showing.
        if (newProgress == 100) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }
}
