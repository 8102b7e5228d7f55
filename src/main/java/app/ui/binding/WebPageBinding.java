/*
 * Holds the progress bar, toolbar title text and web view of a web page layout for callers to use
 * directly. The toolbar argument is accepted but not kept, and there are no bound variables.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final TextView toolbarTitle;
    public final WebView webView;

    public WebPageBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, Toolbar toolbar, TextView toolbarTitle, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.toolbarTitle = toolbarTitle;
        this.webView = webView;
    }
}
