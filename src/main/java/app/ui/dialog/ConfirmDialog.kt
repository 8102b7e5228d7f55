/*
 * Shows a two-button alert that back presses and outside touches cannot cancel, so the user must
 * pick cancel or OK. Both buttons hand the same PlayerCallback to a SwitchClickListener.
 */
package app.ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import unnamed.SwitchClickListener

/** Confirm dialog: the negative button calls onDismiss, the positive one finishPlayer (SwitchClickListener modes 0/1). */
fun showConfirmDialog(title: String, message: String, context: Context, callback: PlayerCallback) {
    AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
        .setNegativeButton(android.R.string.cancel, SwitchClickListener(0, callback))
        .setPositiveButton(android.R.string.ok, SwitchClickListener(1, callback))
        .show()
}
