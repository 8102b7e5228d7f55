package app.browse.tasks;

import app.ui.main.MainViewModel;

import o.r.d0;

/**
 * Stores the observed value as the MainViewModel entry point
 */
public final class CurrentUrlObserver<T> implements d0<String> {

    public final BrowserFragment homeFragment;

    public CurrentUrlObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    public void d(String it) {
        MainViewModel viewModel = this.homeFragment.viewModel;
        r.q.b.g.b(it, "it");
        // Every emission overwrites entryPoint, so the last observed value wins.
        viewModel.entryPoint = it;
    }
}
