package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import app.logging.Logger;
import o.r.d0;

/**
 * Starts CheckPermissionsBlock on each permission-check event, but only while storage permission
 * is held.
 */
public final class PermissionCheckObserver<T> implements d0<Void> {
    public final MainActivity activity;

    public PermissionCheckObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void d(Void event) {
        MainActivity mainActivity = this.activity;
        // Without storage permission the event is dropped, with no log and no retry.
        if (MainActivity.hasStoragePermission(mainActivity)) {
            Logger.info(MainActivity.TAG, "handleCheckPermissionsEvent().checkPermissionsEvent :: MainActivity");
            MainViewModel viewModel = this.activity.getViewModel();
            // Launches the block in the view model's coroutine scope
            r.m.b.v(n.a.a.a.a.s0(viewModel), null, null, new CheckPermissionsBlock(viewModel, null), 3, null);
        }
    }
}
