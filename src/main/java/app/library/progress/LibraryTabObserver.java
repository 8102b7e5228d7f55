/*
 * Turns an event with no payload into an open-drawer request on the fragment's main view model.
 * The drawer is then opened wherever that event is observed.
 */
package app.library.progress;

import androidx.lifecycle.Observer;

/**
 * Posts "my_library_fragment" to the open-drawer event on every emission.
 */
public final class LibraryTabObserver<T> implements Observer<Void> {
    public final MyLibraryFragment fragment;

    @Override
    public final void onChanged(Void ignored) {
        this.fragment.viewModel.openDrawerEvent.setValue("my_library_fragment");
    }

    public LibraryTabObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }
}
