package app.ui.common;

import android.view.MenuItem;

import app.browse.tasks.BrowserViewModel;

import o.b.q.k0;

/**
 * Whatever item is chosen, the fixed url goes to searchText and the click counts as handled.
 */
public final class UrlMenuItemListener implements k0.b {
    public final BrowserViewModel viewModel;
    public final String url;

    public UrlMenuItemListener(BrowserViewModel viewModel, String url) {
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        viewModel.searchText.f(url);
        return true;
    }

}
