package app.library.progress;

import android.widget.Toast;

import o.r.d0;

public final class DownloadStartedObserver<T> implements d0<Void> {
    public final MyLibraryFragment fragment;

    public DownloadStartedObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }

    /**
     * Shows a toast on each emission. 0 is Toast.LENGTH_SHORT.
     */
    @Override
    public final void d(Void ignored) {
        Toast.makeText(this.fragment.l(), "Download started...", 0).show();
    }
}
