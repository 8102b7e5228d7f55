package app.browse.tasks;

import o.r.d0;

public final class AnalyticsObserver<T> implements d0<Void> {
    public final BrowserFragment homeFragment;

    public AnalyticsObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    @Override // o.r.d0
    public void d(Void unused) {
        // Each emission sends the origin tag "home_fragment" to the main view model's
        // snackbarEvent.
        this.homeFragment.viewModel.snackbarEvent.l("home_fragment");
    }
}
