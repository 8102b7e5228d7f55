package app.library.progress;

import android.widget.Toast;

import androidx.lifecycle.Observer;

public final class DownloadStartedObserver<T> implements Observer<Void> {
    public final MyLibraryFragment fragment;

    public DownloadStartedObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }

    /**
     * Shows a toast on each emission. 0 is Toast.LENGTH_SHORT.
     */
    @Override
    public final void onChanged(Void ignored) {
        Toast.makeText(this.fragment.getActivity(), "Download started...", 0).show();
    }
}
