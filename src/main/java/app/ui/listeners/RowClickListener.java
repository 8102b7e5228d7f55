/*
 * Binds a fixed list position to a click, so one shared callback can tell which row was tapped;
 * each row gets its own listener holding its position.
 */
package app.ui.listeners;

import android.view.View;

public final class RowClickListener implements android.view.View.OnClickListener {

    @Override public void onClick(View view) {
        // Passes the position captured at construction, which goes stale if rows move without a
        // new listener being set.
        this.listener.onItemClick(this.position, view);
    }

    public interface OnRowClickCallback {
        public void onItemClick(int position, View view);
    }

    public RowClickListener(OnRowClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    public final OnRowClickCallback listener;
    public final int position;
}
