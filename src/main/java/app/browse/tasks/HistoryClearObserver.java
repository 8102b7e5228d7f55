package app.browse.tasks;

import app.ui.binding.BrowserBinding;

import o.r.d0;

public final class HistoryClearObserver<T> implements d0<Void> {

    public final BrowserFragment homeFragment;

    public HistoryClearObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    public void d(Void unused) {
        BrowserBinding browserBinding = this.homeFragment.binding;
        // Needs the fragment's view binding; without it the call throws instead of clearing
        // history.
        if (browserBinding == null) {
            r.q.b.g.g("view");
            throw null;
        }
        browserBinding.webView.clearHistory();
    }
}
