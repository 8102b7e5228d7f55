package app.browse.tasks;

import o.r.d0;

public final class ActionObserver<T> implements d0<Void> {
    public final BrowserFragment homeFragment;

    public ActionObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    @Override // o.r.d0
    public void d(Void unused) {
        // Every emission is handled exactly as a back press by the fragment.
        BrowserFragment.handleBackPress(this.homeFragment);
    }
}
