/*
 * Running it sets BrowserFragment.backPressed to false; the caller picks when it runs, and it
 * holds no state besides the fragment.
 */
package app.browse.tasks;

/**
 * Clears the fragment's back press flag
 */
public final class ResetFlagRunnable implements Runnable {
    public final BrowserFragment homeFragment;

    public ResetFlagRunnable(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    @Override
    public final void run() {
        this.homeFragment.backPressed = false;
    }
}
