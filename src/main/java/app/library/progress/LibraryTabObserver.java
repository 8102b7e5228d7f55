package app.library.progress;

import o.r.d0;

/**
 * Posts "my_library_fragment" to the snackbar event on every emission.
 */
public final class LibraryTabObserver<T> implements d0<Void> {
    public final MyLibraryFragment fragment;

    @Override
    public final void d(Void ignored) {
        this.fragment.viewModel.snackbarEvent.l("my_library_fragment");
    }

    public LibraryTabObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }
}
