/*
 * Shared dialog button listener that does nothing, used where the button's default dismissal is
 * enough.
 */
package app.settings;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
