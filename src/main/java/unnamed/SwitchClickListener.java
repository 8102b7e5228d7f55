/*
 * Dialog button handler that forwards to the target PlayerCallback: mode 0 calls onDismiss and
 * mode 1 calls finishPlayer; the button index passed to onClick is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import app.ui.dialog.PlayerCallback;

public final class SwitchClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0 : {
                ((PlayerCallback) this.target).onDismiss();
                return;
            }
            case 1 : {
                ((PlayerCallback) this.target).finishPlayer();
                return;
            }
            default :
                // Any other mode throws a NullPointerException on click.
                throw null;
        }
    }


    public SwitchClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
