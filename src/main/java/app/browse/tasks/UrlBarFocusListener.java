/*
 * Asks the fragment to paste from the clipboard whenever the watched view gains focus; losing
 * focus does nothing.
 */
package app.browse.tasks;

import android.view.View;

public final class UrlBarFocusListener implements View.OnFocusChangeListener {

    public final BrowserFragment homeFragment;

    public UrlBarFocusListener(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean isFocused) {
        // The view argument is ignored, so any view this listener is attached to triggers the same
        // paste.
        if (isFocused) {
            this.homeFragment.pasteFromClipboard();
        }
    }
}
