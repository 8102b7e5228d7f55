/*
 * Shows a popup menu for one recent link, anchored on the clicked view. Remove deletes that link
 * from the recents in a coroutine on the view model's scope; open link passes it to onLinkClick
 * with true.
 */
package app.ui.common;

import android.view.View;
import android.widget.ImageView;

import app.browse.tasks.BrowserViewModel;
import app.browse.tasks.RemoveFromRecentsCoroutineKt;
import app.model.Link;

import com.project100pi.video.downloader.videodownloader.R;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RecentMenuClickListener implements View.OnClickListener {
    public final ImageView view;
    public final BrowserViewModel viewModel;
    public final Link link;

    public RecentMenuClickListener(ImageView view, BrowserViewModel viewModel, Link link) {
        this.view = view;
        this.viewModel = viewModel;
        this.link = link;
    }

    @Override
    public final void onClick(View v) {

        PopupMenu popupMenu = new PopupMenu(view.getContext(), v);

        // The menu is inflated anew on each click, and the lambda captures the link given to the
        // constructor.
        popupMenu.inflate(R.menu.menu_recent);
        popupMenu.setOnMenuItemClickListener(it -> {

            switch (it.getItemId()) {
                case R.id.menu_remove:
                    // Remove the link from the recents in the view model's coroutine scope
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, c) -> RemoveFromRecentsCoroutineKt.removeFromRecents(viewModel, link, c));
                    break;

                case R.id.menu_open_link:
                    // Unlike remove, this call runs at once on the calling thread with no
                    // coroutine.
                    viewModel.onLinkClick(link, true);
                    break;

                default:
                    break;
            }
            // Every item, known or not, is reported as handled.
            return true;
        });
        popupMenu.show();
    }
}
