/*
 * Opens the rename dialog on the main activity each time a title is emitted, so the observed
 * source decides when the dialog appears. The listener handed to the dialog holds this observer,
 * and it reaches the activity through this observer's activity field.
 */
package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import app.ui.dialog.RenameDialog;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the emitted string to the rename dialog along with a RenameClickListener bound to this
 * observer.
 */
public final class RenameDialogObserver implements Observer<String> {
    public final MainActivity activity;

    public RenameDialogObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(String title) {
        MainActivity mainActivity = this.activity;
        // A null title throws here, so the dialog is never shown without a title.
        Intrinsics.checkNotNullExpressionValue(title, "it");
        RenameDialog.showRenameDialog(mainActivity, title, new RenameClickListener(this));
    }
}
