package app.ui.common;

import android.view.View;
import android.widget.ImageView;

import app.browse.tasks.BrowserViewModel;
import app.browse.tasks.RemoveFromRecentsCoroutine;
import app.model.Link;

import com.project100pi.video.downloader.videodownloader.R;

import o.b.q.k0;

/**
 * Menu for one recent link; the link is fixed at construction, so each row needs its own listener.
 */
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

        k0 popupMenu = new k0(view.getContext(), v);

        popupMenu.a(R.menu.menu_recent);
        // Every item, known or not, is reported as handled by returning true.
        popupMenu.d = it -> {

            switch (it.getItemId()) {
                case R.id.menu_remove:
                    // Remove the link from the recents in the view model's coroutine scope
                    r.m.b.v(n.a.a.a.a.s0(viewModel), null, null,
                            new RemoveFromRecentsCoroutine(viewModel, link, null), 3, null);
                    break;

                case R.id.menu_open_link:
                    viewModel.onLinkClick2(link, true);
                    break;

                default:
                    break;
            }
            return true;
        };
        popupMenu.b();
    }
}
