/*
 * Keeps the main view model's entryPoint in step with an observed string source. It reaches the
 * view model through the browser fragment it was built with, and reads that fragment's viewModel
 * field again on each change.
 */
package app.browse.tasks;

import app.ui.main.MainViewModel;

import androidx.lifecycle.Observer;

/**
 * Stores the observed value as the MainViewModel entry point
 */
public final class EntryPointObserver<T> implements Observer<String> {

    public final BrowserFragment homeFragment;

    public EntryPointObserver(BrowserFragment browserFragment) {
        this.homeFragment = browserFragment;
    }

    public void onChanged(String it) {
        MainViewModel viewModel = this.homeFragment.viewModel;
        // A null emission throws here before entryPoint is written, so this path never stores
        // null.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // Every emission overwrites entryPoint, so the last observed value wins.
        viewModel.entryPoint = it;
    }
}
