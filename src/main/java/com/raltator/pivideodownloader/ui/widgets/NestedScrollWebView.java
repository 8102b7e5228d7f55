/*
 * A WebView subclass with only the two-argument constructor, so layout XML can inflate it. It adds
 * no behavior of its own.
 */
package com.raltator.pivideodownloader.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The browser page's WebView, placed in fragment_browser under the app bar.
 */
public class NestedScrollWebView extends WebView {
    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
