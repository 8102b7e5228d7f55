package app.browse.tasks;

import app.logging.Logger;

import o.k.m_2;
import o.r.d0;

public final class BrowserLinkObserver<T> implements d0<String> {
    public final BrowserFragment homeFragment;

    public BrowserLinkObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    @Override // o.r.d0
    public void d(String str) {
        Logger.info(BrowserFragment.TAG, "handleHomeBrowserSwitch() :: BrowserLink : " + str);
        BrowserViewModel viewModel = this.homeFragment.getViewModel();
        m_2<String> observableString = viewModel.urlToLoad;
        // urlToLoad must be set before showBrowser2, which falls back to the Google start page
        // only while urlToLoad is empty.
        if (str != observableString.f) {
            observableString.f = str;
            observableString.d();
        }
        BrowserViewModel viewModel2 = this.homeFragment.getViewModel();
        // Marks the load as coming from another app.
        viewModel2.navigationSource = "from_other_app";
        viewModel2.showBrowser2();
    }
}
