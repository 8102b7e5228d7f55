package app.browse.tasks;

import o.r.d0;

/**
 * Keeps browserHidden the inverse of the observed visibility flag
 */
public final class BrowserVisibilityObserver<T> implements d0<Boolean> {

    public final BrowserFragment homeFragment;

    public BrowserVisibilityObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    /**
     * A null isVisible throws when negated; it is never treated as hidden or shown.
     */
    public void d(Boolean isVisible) {
        BrowserViewModel requireViewModel = BrowserFragment.requireViewModel(this.homeFragment);
        // the observer listens to the visibility flag of browser
        // so the opposite of what we get in onChanged is the browserHidden value
        boolean z = !isVisible;
        o.k.l observableBoolean = requireViewModel.browserHidden;
        // The field is written and d() called only when the value differs, so a repeated flag does
        // nothing.
        if (z != observableBoolean.f) {
            observableBoolean.f = z;
            observableBoolean.d();
        }
    }
}
