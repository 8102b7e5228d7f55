/*
 * Declares the binding for the fragment_browser layout, exposing the app bar, URL input,
 * navigation buttons, progress bar and web view as final fields for the fragment to use directly.
 * The setters for the view model and the two clients are abstract, so storing a value and
 * scheduling a rebind is left to the concrete subclass. Callers obtain an instance through inflate
 * and then set the variables; the three getters only read the stored fields and never trigger a
 * rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.browse.tasks.BrowserViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.raltator.pivideodownloader.ui.widgets.NestedScrollWebView;
import com.project100pi.video.downloader.videodownloader.R;

/**
 * Base binding for fragment_browser. It holds the fragment_home include as a contained binding,
 * and the view model and both web clients as bindable variables.
 */
public abstract class BrowserBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatAutoCompleteTextView urlInput;

    @NonNull
    public final AbstractHomeBinding homeFragmentLayout;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView menuButton;

    @NonNull
    public final AppCompatImageView refreshButton;

    /**
     * Protected, unlike the two client fields, so code outside the package and subclasses reads it
     * only through getViewModel.
     */
    @Bindable
    protected BrowserViewModel viewModel;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollWebView webView;

    @Bindable
    public WebViewClient webViewClient;

    @Bindable
    public WebChromeClient webChromeClient;

    public BrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppBarLayout appBar, AppCompatAutoCompleteTextView urlInput, AbstractHomeBinding homeFragmentLayout, AppCompatImageView backButton, AppCompatImageView menuButton, AppCompatImageView refreshButton, ProgressBar progressBar, MaterialToolbar toolbar, ConstraintLayout containerLayout, NestedScrollWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
                this.appBar = appBar;
                this.urlInput = urlInput;
                this.homeFragmentLayout = homeFragmentLayout;
                // Linking the included binding to this one makes rebind requests from the home
                // layout go through this binding; it runs after the assignment because it reads
                // the field just set.
                setContainedBinding(this.homeFragmentLayout);
                this.backButton = backButton;
                this.menuButton = menuButton;
                this.refreshButton = refreshButton;
                this.progressBar = progressBar;
                this.webView = webView;
    }

    public abstract void setViewModel(@Nullable BrowserViewModel viewModel);

    public abstract void setWebClient(@Nullable WebViewClient webClient);

    public abstract void setChromeClient(@Nullable WebChromeClient chromeClient);

    public BrowserViewModel getViewModel() { return viewModel; }
    /**
     * The getter names differ from the field names: getWebClient returns webViewClient and
     * getChromeClient returns webChromeClient.
     */
    public WebViewClient getWebClient() { return webViewClient; }
    public WebChromeClient getChromeClient() { return webChromeClient; }

    @NonNull
    public static BrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root and attachToRoot arguments behave as in LayoutInflater.inflate; the cast holds
        // because the data binding library returns the subclass generated for fragment_browser.
        return (BrowserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_browser, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
