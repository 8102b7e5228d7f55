/*
 * Lifecycle observer that ignores the emitted value and, by mode, tells the target
 * BrowserFragment's view model to go home (mode 0) or show the browser (mode 1).
 */
package unnamed;

import app.browse.tasks.BrowserFragment;

import androidx.lifecycle.Observer;

public final class ActionEventObserver<T> implements Observer {

    public final int mode;
    public final Object target;


    public ActionEventObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Called when the data is changed.
     *
     * @param object The new data
     */
    @Override
    public final void onChanged(Object object) {
        int mode = this.mode;
        // Any mode other than 0 or 1 throws a NullPointerException when a value arrives.
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            ((BrowserFragment) this.target).getViewModel().showBrowser();
            return;
        }
        ((BrowserFragment) this.target).getViewModel().goHome();
    }
}
