package app.library.progress;

import app.data.store.AppPrefs;

import o.r.d0;

public final class StorageLoadObserver<T> implements d0<Void> {
    public final MyLibraryFragment fragment;

    public StorageLoadObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }

    /**
     * A null view model ends in an exception. Otherwise the default-storage load starts only while
     * the default_storage_videos_loaded flag is false.
     */
    @Override
    public final void d(Void ignored) {
        MyLibraryViewModel viewModel = MyLibraryFragment.viewModelOf(this.fragment);
        if (viewModel == null) {
            throw null;
        }
        // Load the videos of the default storage only once
        if (!AppPrefs.getBooleanPref("default_storage_videos_loaded")) {
            r.m.b.v(n.a.a.a.a.s0(viewModel), null, null, new LoadDefaultVideosSuspendLambda(viewModel, null), 3, null);
        }
    }
}
