/*
 * Closes the AlertDialog passed to the constructor on every click of the attached view, and
 * touches no other state.
 */
package app.referrer;

import android.view.View;

public final class DismissClickListener implements android.view.View.OnClickListener {

    @Override public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final androidx.appcompat.app.AlertDialog dialog;
}
