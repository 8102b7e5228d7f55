package app.browse.tasks;

import androidx.lifecycle.Observer;

/**
 * Keeps browserHidden the inverse of the observed visibility flag
 */
public final class BrowserVisibilityObserver<T> implements Observer<Boolean> {

    public final BrowserFragment homeFragment;

    public BrowserVisibilityObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    /**
     * A null isVisible throws when negated; it is never treated as hidden or shown.
     */
    public void onChanged(Boolean isVisible) {
        BrowserViewModel viewModel = this.homeFragment.getViewModel();
        // the observer listens to the visibility flag of browser
        // so the opposite of what we get in onChanged is the browserHidden value
        boolean hidden = !isVisible;
        androidx.databinding.ObservableBoolean observableBoolean = viewModel.browserHidden;
        // The field is written and notifyChange() called only when the value differs, so a
        // repeated flag does nothing.
        if (hidden != observableBoolean.get()) {
            observableBoolean.set(hidden);
        }
    }
}
