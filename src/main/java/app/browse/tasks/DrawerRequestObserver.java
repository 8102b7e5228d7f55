/*
 * Turns a signal with no payload into a drawer request. The observer keeps the browser fragment it
 * was built with, and on every change it reads that fragment's viewModel field again and posts to
 * the open-drawer event there.
 */
package app.browse.tasks;

import androidx.lifecycle.Observer;

public final class DrawerRequestObserver<T> implements Observer<Void> {
    public final BrowserFragment homeFragment;

    public DrawerRequestObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    @Override
    public void onChanged(Void unused) {
        // Each emission sends the origin tag "home_fragment" to the main view model's
        // openDrawerEvent.
        this.homeFragment.viewModel.openDrawerEvent.setValue("home_fragment");
    }
}
