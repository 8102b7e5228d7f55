/*
 * Puts a fixed URL into the browser view model's searchText when any item of the popup menu is
 * clicked, and reports every click as handled.
 */
package app.ui.common;

import android.view.MenuItem;

import app.browse.tasks.BrowserViewModel;

import androidx.appcompat.widget.PopupMenu;

public final class UrlMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final BrowserViewModel viewModel;
    public final String url;

    public UrlMenuItemListener(BrowserViewModel viewModel, String url) {
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        viewModel.searchText.set(url);
        return true;
    }

}
