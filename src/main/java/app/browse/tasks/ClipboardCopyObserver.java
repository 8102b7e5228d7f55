/*
 * Copies each observed URL to the system clipboard as plain text labeled "URL", then shows a short
 * confirmation toast.
 */
package app.browse.tasks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

/**
 * Copies url to clipboard
 */
public final class ClipboardCopyObserver<T> implements Observer<String> {

    public final BrowserFragment homeFragment;

    public ClipboardCopyObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    public void onChanged(String url) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        Context context = this.homeFragment.requireContext();
        ClipboardManager clipboardManager = androidx.core.content.ContextCompat.getSystemService(context, ClipboardManager.class);
        ClipData clip = ClipData.newPlainText("URL", url);
        // Without a ClipboardManager nothing is copied, but the toast below still shows.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clip);
        }
        Toast.makeText(this.homeFragment.requireContext(), "URL copied to clipboard!", Toast.LENGTH_SHORT).show();
    }
}
