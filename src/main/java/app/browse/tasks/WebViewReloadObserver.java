/*
 * On each observed event, reloads the page in the fragment's WebView by loading a javascript: URL
 * that calls window.location.reload(true).
 */
package app.browse.tasks;

import app.ui.binding.BrowserBinding;

import androidx.lifecycle.Observer;

public final class WebViewReloadObserver<T> implements Observer<Void> {
    public final BrowserFragment homeFragment;

    public WebViewReloadObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    @Override
    public void onChanged(Void unused) {
        BrowserBinding browserBinding = this.homeFragment.binding;
        // Throws an UninitializedPropertyAccessException named "view" when the fragment has no
        // binding.
        if (browserBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        browserBinding.webView.loadUrl("javascript:window.location.reload( true )");
    }
}
