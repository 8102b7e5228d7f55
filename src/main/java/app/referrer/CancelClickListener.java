/*
 * Dismisses the AlertDialog it was built with each time the attached view is clicked, and has no
 * other effect.
 */
package app.referrer;

import android.content.Context;
import android.view.View;

public final class CancelClickListener implements android.view.View.OnClickListener {

    @Override public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public CancelClickListener(Context context, androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final androidx.appcompat.app.AlertDialog dialog;
}
