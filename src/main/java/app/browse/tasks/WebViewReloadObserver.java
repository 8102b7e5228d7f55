package app.browse.tasks;

import app.ui.binding.BrowserBinding;

import o.r.d0;

public final class WebViewReloadObserver<T> implements d0<Void> {
    public final BrowserFragment homeFragment;

    public WebViewReloadObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    @Override // o.r.d0
    public void d(Void unused) {
        BrowserBinding browserBinding = this.homeFragment.binding;
        if (browserBinding == null) {
            r.q.b.g.g("view");
            throw null;
        }
        // Reloads through script run in the current page; a missing view binding throws before
        // this line.
        browserBinding.webView.loadUrl("javascript:window.location.reload( true )");
    }
}
