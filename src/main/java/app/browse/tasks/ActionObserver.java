/*
 * Forwards each observed Void event to the fragment's handleBackPress, so firing the event runs
 * the fragment's back handling.
 */
package app.browse.tasks;

import androidx.lifecycle.Observer;

public final class ActionObserver implements Observer<Void> {
    public final BrowserFragment homeFragment;

    public ActionObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    @Override
    public void onChanged(Void unused) {
        this.homeFragment.handleBackPress();
    }
}
