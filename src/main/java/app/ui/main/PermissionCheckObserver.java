/*
 * Reacts to check-permission events by asking MainActivity whether storage permission is held. If
 * it is, the observer logs and launches a coroutine that runs VideoInfoLoader.load for the
 * activity's view model. Without permission the event is dropped: nothing is queued or retried.
 */
package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import app.logging.Logger;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Starts VideoInfoLoader on each download click, but only while storage permission
 * is held.
 */
public final class PermissionCheckObserver implements Observer<Void> {
    public final MainActivity activity;

    public PermissionCheckObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Void event) {
        MainActivity mainActivity = this.activity;
        if (MainActivity.hasStoragePermission(mainActivity)) {
            Logger.info(MainActivity.TAG, "handleCheckPermissionsEvent().checkPermissionsEvent :: MainActivity");
            // The view model is read once, so the loader and the scope belong to the same
            // instance; viewModelScope cancels the load if that view model is cleared.
            MainViewModel viewModel = this.activity.getViewModel();
            // Launches the block in the view model's coroutine scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new VideoInfoLoader(viewModel).load(continuation));
        }
    }
}
