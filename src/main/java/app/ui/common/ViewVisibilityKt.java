/*
 * Maps a boolean to VISIBLE or GONE, so hidden views take no layout space.
 */
package app.ui.common;

import android.view.View;

public final class ViewVisibilityKt {

    public static final void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
