/*
 * Copies the current list from a LiveData into the RecyclerView's LinkAdapter and redraws it.
 * Nothing happens if the view has no adapter or the LiveData holds no value yet.
 */
package app.ui.common;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.tasks.LinkAdapter;
import app.model.Link;

import java.util.List;

public final class RecyclerBindingKt {

    public static final void setLinks(RecyclerView view, LiveData<List<Link>> items) {

        LinkAdapter adapter = (LinkAdapter) view.getAdapter();
        if (adapter != null) {

            List<Link> links = items.getValue();
            if (links != null) {
                adapter.links = links;
                // refresh the list
                adapter.notifyDataSetChanged();
            }
        }
    }
}
