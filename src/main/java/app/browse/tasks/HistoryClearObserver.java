/*
 * Clears the back and forward history of the fragment's WebView each time the observed event
 * fires.
 */
package app.browse.tasks;

import app.ui.binding.BrowserBinding;

import androidx.lifecycle.Observer;

public final class HistoryClearObserver implements Observer<Void> {

    public final BrowserFragment homeFragment;

    public HistoryClearObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    public void onChanged(Void unused) {
        BrowserBinding browserBinding = this.homeFragment.binding;
        // Throws an UninitializedPropertyAccessException named "view" when the fragment has no
        // binding.
        if (browserBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        browserBinding.webView.clearHistory();
    }
}
