/*
 * Binds a browser screen's views, its WebView and an included home layout to a BrowserViewModel
 * and two web clients. Pending work is kept as bits in dirtyFlags: the three setters, observable
 * callbacks routed through onFieldChange, and invalidateAll each set bits and request a rebind.
 * executeBindings takes and clears those bits under a lock, re-reads and re-registers only the
 * observables whose bits are set, and pushes their values to the views. It then flushes the
 * included binding. Back and reload clicks come back through RowClickListener into onItemClick,
 * and text typed into urlInput flows back into the view model through urlTextWatcher.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.raltator.pivideodownloader.ui.widgets.NestedScrollWebView;
import com.project100pi.video.downloader.videodownloader.BR;

import app.browse.tasks.BrowserViewModel;
import app.ui.common.BrowserMenuClickListener;
import app.ui.common.ViewVisibilityKt;
import app.ui.listeners.RowClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Acts as its own click callback, so the two RowClickListener instances route taps into
 * onItemClick with their ids.
 */
public class HomeFragmentBinding extends BrowserBinding implements RowClickListener.OnRowClickCallback {

    /**
     * Tells mapBindings which layout is included and which binding slot it fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the ids of views that need no binding expressions to their slots, so mapBindings can
     * still place them in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Slot 0, the layout root.
     */
    public final CoordinatorLayout rootLayout;

    public final ConstraintLayout topBarLayout;

    public final ConstraintLayout progressLayout;

    public final LinearLayout controlsLayout;

    /**
     * Created once in the constructor; they read this.viewModel only when clicked, so a later view
     * model change needs no new listeners.
     */
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener reloadClickListener;

    // Bits 0-8 mark the observables, bits 9-11 the variables; bit 12 forces a full rebind.
    public long dirtyFlags = -1L;

    static {
        // The size of 14 must match the slot count passed to mapBindings, and slot 11 holds the
        // included fragment_home binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        String[] layouts =
                new String[]{"fragment_home"};
        int[] indexes = new int[]{11};
        int[] layoutIds = new int[]{com.project100pi.video.downloader.videodownloader.R.layout.fragment_home};
        sIncludes.layouts[0] = layouts;
        sIncludes.indexes[0] = indexes;
        sIncludes.layoutIds[0] = layoutIds;
        // toolbar lands in slot 12 and top_bar in slot 13, which the private constructor casts to
        // MaterialToolbar and ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.project100pi.video.downloader.videodownloader.R.id.toolbar, 12);
        sViewsWithIds.put(com.project100pi.video.downloader.videodownloader.R.id.top_bar, 13);
    }

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns a 14-entry array indexed by slot, which
        // the private constructor splits into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed on is the number of local observable fields, ids 0 to 8, which matches the
        // cases handled in onFieldChange.
        super(bindingComponent, root, 9, (AppBarLayout) bindings[1], (AppCompatAutoCompleteTextView) bindings[3], (AbstractHomeBinding) bindings[11], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (ProgressBar) bindings[8], (MaterialToolbar) bindings[12], (ConstraintLayout) bindings[13], (NestedScrollWebView) bindings[7]);
        // Each bound view's tag is cleared once its slot has been taken from the bindings array.
        appBar.setTag(null);
        urlInput.setTag(null);
        backButton.setTag(null);
        menuButton.setTag(null);
        refreshButton.setTag(null);
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        topBarLayout = (ConstraintLayout) bindings[10];
        topBarLayout.setTag(null);
        progressLayout = (ConstraintLayout) bindings[6];
        progressLayout.setTag(null);
        controlsLayout = (LinearLayout) bindings[9];
        controlsLayout.setTag(null);
        progressBar.setTag(null);
        webView.setTag(null);
        // Storing this binding under the dataBinding tag on the root lets data binding utilities
        // look it up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1 and 2 come back to onItemClick as its callbackId: 1 is back, 2 is reload.
        backClickListener = new RowClickListener(this, 1);
        reloadClickListener = new RowClickListener(this, 2);
        // Runs last, after every field is set, because the rebind it requests reads those fields.
        invalidateAll();
    }

    /**
     * Two-way half of the URL binding: each edit copies the typed text into viewModel.loadedUrl.
     * That sets bit 2, and the next pass writes the same text back through
     * TextViewBindingAdapter.setText.
     */
    public InverseBindingListener urlTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String typedText = urlInput.getText().toString();
            BrowserViewModel viewModel = HomeFragmentBinding.this.viewModel;

            // With no view model, or no loadedUrl field, the typed text is dropped.
            if (((viewModel) != (null))) {
                ObservableField<String> urlInputLoadedUrl = viewModel.loadedUrl;
                if (((urlInputLoadedUrl) != (null))) {
                    urlInputLoadedUrl.set(typedText);
                }
            }
        }
    };

    /**
     * Bit 11 is in every mask that reads an observable, so a new view model re-reads and
     * re-registers all eight view model observables on the next pass.
     */
    @Override
    public void setViewModel(BrowserViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2048L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Bit 9 only selects the setWebChromeClient step in executeBindings.
     */
    @Override
    public void setChromeClient(WebChromeClient chromeClient) {
        this.webChromeClient = chromeClient;
        synchronized (this) {
            dirtyFlags |= 512L;
        }
        notifyPropertyChanged(BR.webChromeClient);
        super.requestRebind();
    }

    /**
     * Bit 10 only selects the setWebViewClient step in executeBindings.
     */
    @Override
    public void setWebClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
        synchronized (this) {
            dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(BR.webViewClient);
        super.requestRebind();
    }

    /**
     * Id 1 sends the view model home. Id 2 navigates to the current loadedUrl and then posts null
     * to refreshEvent. Any other id, or a null view model, does nothing.
     */
    @Override
    public final void onItemClick(int callbackId, View view) {
        if (callbackId != 1) {
            if (callbackId == 2) {
                BrowserViewModel viewModel = this.viewModel;
                boolean viewModelPresent = viewModel != null;
                if (viewModelPresent) {
                    BrowserViewModel.navigate(viewModel, viewModel.loadedUrl.get(), null, 2);
                    viewModel.refreshEvent.setValue(null);
                }
            }
        } else {
            BrowserViewModel viewModel = this.viewModel;
            boolean viewModelPresent = viewModel != null;
            if (viewModelPresent) {
                viewModel.goHome();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsCopy;
        // The flags are copied and zeroed in one locked step, so a change that lands mid-pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WebChromeClient chromeClient = this.webChromeClient;
        WebViewClient webClient = this.webViewClient;
        BrowserViewModel viewModel = this.viewModel;

        // These defaults are what the views receive when the view model or one of its fields is
        // null; for example, progress becomes 0 and JavaScript is turned off.
        boolean viewModelSearchModeBoolean = false;
        boolean searchModeInv = false;
        int progressGet = 0;
        String urlInputGet = null;
        boolean browserHiddenGet = false;
        int isLoadingVisibility = View.VISIBLE;
        String urlToLoadObservableGet = null;
        boolean javaScriptEnabledGet = false;
        boolean viewModelHomeVisibleGet = false;
        boolean homeVisibleInv = false;

        // 6623 covers every observable bit except 5, plus bits 11 and 12. The home layout bit is
        // handled only by the child flush at the end.
        if ((dirtyFlagsCopy & 6623L) != 0L) {
            // Each block below tests one observable's bit together with bit 11 and bit 12. For
            // example, a progress change sets only bit 2: 2 & 6146 is non-zero, so progress is
            // re-read, while 2 & 6145 is zero, so searchMode is left alone.
            if ((dirtyFlagsCopy & 6145L) != 0L) {
                ObservableBoolean searchModeObservable;
                if (viewModel != null) {
                    searchModeObservable = viewModel.searchMode;
                } else {
                    searchModeObservable = null;
                }

                // Registers the observable under local id 0, so its later changes reach
                // onFieldChange as case 0; passing null drops the registration held by an earlier
                // view model.
                super.updateRegistration(0, searchModeObservable);

                if (((searchModeObservable) != (null))) {
                    viewModelSearchModeBoolean = searchModeObservable.get();
                }

                searchModeInv = (!viewModelSearchModeBoolean);
            }
            if ((dirtyFlagsCopy & 6146L) != 0L) {
                ObservableInt progressObservable;
                if (viewModel != null) {
                    progressObservable = viewModel.progress;
                } else {
                    progressObservable = null;
                }

                super.updateRegistration(1, progressObservable);

                if (((progressObservable) != (null))) {
                    progressGet = progressObservable.get();
                }
            }
            if ((dirtyFlagsCopy & 6148L) != 0L) {
                ObservableField<String> loadedUrlObservable;
                if (viewModel != null) {
                    loadedUrlObservable = viewModel.loadedUrl;
                } else {
                    loadedUrlObservable = null;
                }

                super.updateRegistration(2, loadedUrlObservable);

                if (((loadedUrlObservable) != (null))) {
                    urlInputGet = loadedUrlObservable.get();
                }
            }
            if ((dirtyFlagsCopy & 6152L) != 0L) {
                ObservableBoolean browserHiddenObservable;
                if (viewModel != null) {
                    browserHiddenObservable = viewModel.browserHidden;
                } else {
                    browserHiddenObservable = null;
                }

                super.updateRegistration(3, browserHiddenObservable);

                if (((browserHiddenObservable) != (null))) {
                    browserHiddenGet = browserHiddenObservable.get();
                }
            }
            long isLoadingDirtyFlags = dirtyFlagsCopy & 6160L;
            if (isLoadingDirtyFlags != 0L) {
                ObservableBoolean viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                } else {
                    viewModelIsLoading = null;
                }

                super.updateRegistration(4, viewModelIsLoading);

                boolean viewModelIsLoadingGet = false;
                if (((viewModelIsLoading) != (null))) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }

                if ((isLoadingDirtyFlags) != (0)) {
                    if (viewModelIsLoadingGet) {
                        dirtyFlagsCopy |= 16384L;
                    } else {
                        dirtyFlagsCopy |= 8192L;
                    }
                }

                // Loading shows the progress bar and anything else hides it with GONE.
                isLoadingVisibility = viewModelIsLoadingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlagsCopy & 6208L) != 0L) {
                ObservableField<String> urlToLoadObservable;
                if (viewModel != null) {
                    urlToLoadObservable = viewModel.urlToLoad;
                } else {
                    urlToLoadObservable = null;
                }

                super.updateRegistration(6, urlToLoadObservable);

                if (((urlToLoadObservable) != (null))) {
                    urlToLoadObservableGet = urlToLoadObservable.get();
                }
            }
            if ((dirtyFlagsCopy & 6272L) != 0L) {
                ObservableBoolean viewModelJavaScriptEnabled = null;
                if (viewModel != null) {
                    viewModelJavaScriptEnabled = viewModel.javaScriptEnabled;
                }

                super.updateRegistration(7, viewModelJavaScriptEnabled);

                if (((viewModelJavaScriptEnabled) != (null))) {
                    javaScriptEnabledGet = viewModelJavaScriptEnabled.get();
                }
            }
            if ((dirtyFlagsCopy & 6400L) != 0L) {
                ObservableBoolean viewModelHomeVisible = null;
                if (viewModel != null) {
                    viewModelHomeVisible = viewModel.homeVisible;
                }

                super.updateRegistration(8, viewModelHomeVisible);

                if (((viewModelHomeVisible) != (null))) {
                    viewModelHomeVisibleGet = viewModelHomeVisible.get();
                }

                homeVisibleInv = (!viewModelHomeVisibleGet);
            }
        }

        // appBar and progressLayout get the inverse of what the home layout root gets, so they
        // always flip opposite to it.
        if ((dirtyFlagsCopy & 6400L) != 0L) {
            // homeVisibleInv and viewModelHomeVisibleGet are both computed in the same 6400-mask
            // block above, so they always agree within one pass.
            ViewVisibilityKt.setVisibility(appBar, homeVisibleInv);
            ViewVisibilityKt.setVisibility(homeFragmentLayout.getRoot(), viewModelHomeVisibleGet);
            ViewVisibilityKt.setVisibility(progressLayout, homeVisibleInv);
        }
        if ((dirtyFlagsCopy & 6148L) != 0L) {
            // loadedUrl is written into urlInput, the opposite direction to urlTextWatcher, which
            // completes the two-way binding.
            TextViewBindingAdapter.setText(urlInput, urlInputGet);
        }
        // Only a full rebind re-attaches these, since the watcher and both click listeners look up
        // the view model when they fire.
        if ((dirtyFlagsCopy & 4096L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(urlInput, null, null, null, urlTextWatcher);
            backButton.setOnClickListener(backClickListener);
            refreshButton.setOnClickListener(reloadClickListener);

        }
        // The menu listener is built around the view model it is given, so it is rebuilt whenever
        // the view model changes, unlike the back and reload listeners.
        if ((dirtyFlagsCopy & 6144L) != 0L) {
            homeFragmentLayout.updateViewModel(viewModel);
            menuButton.setOnClickListener(new BrowserMenuClickListener(menuButton, viewModel));
        }
        if ((dirtyFlagsCopy & 6152L) != 0L) {
            // browserHidden is passed to topBarLayout as it is, without being inverted.
            ViewVisibilityKt.setVisibility(topBarLayout, browserHiddenGet);

        }
        if ((dirtyFlagsCopy & 6145L) != 0L) {
            // controlsLayout and webView always get opposite values of searchMode.
            ViewVisibilityKt.setVisibility(controlsLayout, searchModeInv);
            ViewVisibilityKt.setVisibility(webView, viewModelSearchModeBoolean);
        }
        if ((dirtyFlagsCopy & 6146L) != 0L) {
            progressBar.setProgress(progressGet);
        }
        if ((dirtyFlagsCopy & 6160L) != 0L) {
            // This is a separate step from setProgress because the two values have different
            // masks.
            progressBar.setVisibility(isLoadingVisibility);
        }
        // JavaScript is on exactly while javaScriptEnabled is true. A null view model turns it off.
        if ((dirtyFlagsCopy & 6272L) != 0L) {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(javaScriptEnabledGet);
        }
        if ((dirtyFlagsCopy & 6208L) != 0L) {
            // A null or empty urlToLoad loads nothing. A non-empty value is loaded again on any
            // pass that has bit 6, 11 or 12 set, such as a new view model or invalidateAll.
            if (urlToLoadObservableGet != null && urlToLoadObservableGet.length() > 0) {
                webView.loadUrl(urlToLoadObservableGet);
            }
        }
        if ((dirtyFlagsCopy & 4608L) != 0L) {
            // A null client leaves whatever client the WebView already has.
            if (chromeClient != null) {
                webView.setWebChromeClient(chromeClient);
            }

        }
        if ((dirtyFlagsCopy & 5120L) != 0L) {
            if (webClient != null) {
                webView.setWebViewClient(webClient);
            }

        }
        // Flushed on every pass, which is also how a home layout change (bit 5) reaches the screen.
        executeBindingsOn(homeFragmentLayout);

    }

    /**
     * Counts the included home layout binding too.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one the setters and callbacks use when they write dirtyFlags.
        synchronized (this) {
            if ((this.dirtyFlags) != (0)) {
                return true;
            }
        }
        if (homeFragmentLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Assigns rather than ORs bit 12, since 4096 alone already selects every step in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4096L;
        }
        // The included binding is invalidated too, so the executeBindingsOn flush at the end of
        // the next pass rebinds it fully.
        homeFragmentLayout.invalidateAll();
        requestRebind();
    }

    /**
     * The local ids here are the ones given to updateRegistration in executeBindings. Returning
     * true marks the binding dirty, and an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSearchMode((ObservableBoolean)

                        object, fieldId);
            case 1:
                return onChangeViewModelProgress((ObservableInt)

                        object, fieldId);
            case 2:
                return onChangeViewModelLoadedUrl((ObservableField<?>)

                        object, fieldId);
            case 3:
                return onChangeViewModelBrowserHidden((ObservableBoolean)

                        object, fieldId);
            case 4:
                return onChangeViewModelIsLoading((ObservableBoolean)

                        object, fieldId);
            case 5:
                return onChangeHomeFragmentLayout((AbstractHomeBinding)

                        object, fieldId);
            case 6:
                return onChangeViewModelUrlToLoad((ObservableField<?>)

                        object, fieldId);
            case 7:
                return onChangeViewModelJavaScriptEnabled((ObservableBoolean)

                        object, fieldId);
            case 8:
                return onChangeViewModelHomeVisible((ObservableBoolean)

                        object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported with BR._all sets the bit; any other field id returns false and
     * changes nothing.
     */
    private boolean onChangeViewModelSearchMode(ObservableBoolean viewModelSearchMode, int fieldId) {
        if ((fieldId) == (BR._all)) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgress(ObservableInt viewModelProgress, int fieldId) {
        if ((fieldId) == (BR._all)) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadedUrl(ObservableField<?> viewModelLoadedUrl, int fieldId) {
        if ((fieldId) == (BR._all)) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBrowserHidden(ObservableBoolean viewModelBrowserHidden, int fieldId) {
        if ((fieldId) == (BR._all)) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean viewModelIsLoading, int fieldId) {
        if ((fieldId) == (BR._all)) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 5 is left out of every mask in executeBindings; its effect comes through the
     * executeBindingsOn call that ends each pass.
     */
    private boolean onChangeHomeFragmentLayout(AbstractHomeBinding homeFragmentLayout, int fieldId) {
        if ((fieldId) == (BR._all)) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUrlToLoad(ObservableField<?> viewModelUrlToLoad, int fieldId) {
        if ((fieldId) == (BR._all)) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelJavaScriptEnabled(ObservableBoolean viewModelJavaScriptEnabled, int fieldId) {
        if ((fieldId) == (BR._all)) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHomeVisible(ObservableBoolean viewModelHomeVisible, int fieldId) {
        if ((fieldId) == (BR._all)) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false without touching any state; a value of the wrong type for a
        // known id fails at the cast.
        if (BR.viewModel == variableId) setViewModel((BrowserViewModel) variable);
        else if (BR.webChromeClient == variableId) setChromeClient((WebChromeClient) variable);
        else if (BR.webViewClient == variableId) setWebClient((WebViewClient) variable);
        else return false;
        return true;
    }

    /**
     * Passes the owner on to the included binding so both bindings share the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        homeFragmentLayout.setLifecycleOwner(lifecycleOwner);
    }

}
