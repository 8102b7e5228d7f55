package app.browse.tasks;

import app.logging.Logger;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;

public final class BrowserLinkObserver<T> implements Observer<String> {
    public final BrowserFragment homeFragment;

    public BrowserLinkObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    @Override
    public void onChanged(String link) {
        Logger.info(BrowserFragment.TAG, "handleHomeBrowserSwitch() :: BrowserLink : " + link);
        BrowserViewModel viewModel = this.homeFragment.getViewModel();
        ObservableField<String> urlToLoad = viewModel.urlToLoad;
        // urlToLoad must be set before showBrowser, which falls back to the Google start page
        // only while urlToLoad is empty.
        if (link != urlToLoad.get()) {
            urlToLoad.set(link);
        }
        // Marks the load as coming from another app.
        viewModel.navigationSource = "from_other_app";
        viewModel.showBrowser();
    }
}
