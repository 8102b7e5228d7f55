/*
 * Dismiss listener with an empty callback, exposed as one shared instance built when the class
 * loads; it holds no state.
 */
package app.referrer;

import android.content.DialogInterface;

public final class NoOpDismissListener implements android.content.DialogInterface.OnDismissListener {

    public static final NoOpDismissListener instance;

    @Override public final void onDismiss(DialogInterface dialogInterface) {}

    public NoOpDismissListener() {}

    static {
        instance = new NoOpDismissListener();
    }
}
