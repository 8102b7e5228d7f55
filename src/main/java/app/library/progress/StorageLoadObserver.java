/*
 * On each signal, starts a scan of the default folder on the view model's coroutine scope. The
 * scan is skipped when the preference flag recording that default storage videos were loaded is
 * already set.
 */
package app.library.progress;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.data.store.AppPrefs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StorageLoadObserver<T> implements Observer<Void> {
    public final MyLibraryFragment fragment;

    public StorageLoadObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }

    @Override
    public final void onChanged(Void ignored) {
        MyLibraryViewModel viewModel = this.fragment.getViewModel();
        if (viewModel == null) {
            throw null;
        }
        // Load the videos of the default storage only once
        if (!AppPrefs.getBooleanPref("default_storage_videos_loaded")) {
            // The job is tied to viewModelScope, so it is cancelled when the view model is cleared
            // rather than when the fragment's view goes away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ScanDefaultFolder(viewModel).invoke(continuation));
        }
    }
}
