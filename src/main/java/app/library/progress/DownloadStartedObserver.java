/*
 * Gives immediate feedback when a download begins by showing a short toast through the fragment's
 * activity whenever the started event fires.
 */
package app.library.progress;

import android.widget.Toast;

import androidx.lifecycle.Observer;

public final class DownloadStartedObserver<T> implements Observer<Void> {
    public final MyLibraryFragment fragment;

    public DownloadStartedObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }

    /**
     * Shows a short toast on each emission.
     */
    @Override
    public final void onChanged(Void ignored) {
        Toast.makeText(this.fragment.getActivity(), "Download started...", Toast.LENGTH_SHORT).show();
    }
}
