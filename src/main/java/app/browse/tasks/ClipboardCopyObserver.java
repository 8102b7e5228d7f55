package app.browse.tasks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import o.r.d0;

/**
 * Copies url to clipboard
 */
public final class ClipboardCopyObserver<T> implements d0<String> {

    public final BrowserFragment homeFragment;

    public ClipboardCopyObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    public void d(String url) {
        Context context = this.homeFragment.v0();
        ClipboardManager clipboardManager = o.h.f.a.i(context, ClipboardManager.class);
        // The label "URL" is the clip's description; the copied text is the observed url.
        ClipData newPlainText = ClipData.newPlainText("URL", url);
        // With no clipboard manager the copy is skipped, but the toast below is shown regardless.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
        Toast.makeText(this.homeFragment.v0(), "URL copied to clipboard!", Toast.LENGTH_SHORT).show();
    }
}
