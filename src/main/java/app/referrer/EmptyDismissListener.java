/*
 * Dialog dismiss listener whose callback does nothing; one shared instance is created when the
 * class loads and can be reused by any dialog.
 */
package app.referrer;

import android.content.DialogInterface;

public final class EmptyDismissListener implements android.content.DialogInterface.OnDismissListener {

    public static final EmptyDismissListener instance;

    @Override public final void onDismiss(DialogInterface dialogInterface) { }

    public EmptyDismissListener() { }

    static {
        instance = new EmptyDismissListener();
    }
}
