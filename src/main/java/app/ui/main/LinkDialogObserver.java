package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import app.ui.dialog.RenameDialog;
import o.r.d0;
import r.q.b.g;

/**
 * Passes the emitted string to the rename dialog along with a RenameClickListener bound to this
 * observer.
 */
public final class LinkDialogObserver<T> implements d0<String> {
    public final MainActivity activity;

    public LinkDialogObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void d(String str) {
        MainActivity mainActivity = this.activity;
        g.b(str, "it");
        RenameDialog.showRenameDialog(mainActivity, str, new RenameClickListener(this));
    }
}
