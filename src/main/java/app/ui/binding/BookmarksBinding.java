/*
 * Declares the binding for the fragment_bookmarks layout. It exposes the RecyclerView and a
 * bindable BrowserViewModel. Its static inflate goes through ViewDataBinding.inflateInternal with
 * the default binding component, which returns the concrete subclass that the data binding library
 * maps to that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.tasks.BrowserViewModel;

import com.project100pi.video.downloader.videodownloader.R;

public abstract class BookmarksBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass's setViewModel; getViewModel reads it back without triggering a
     * rebind.
     */
    @Bindable
    public BrowserViewModel mViewModel;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    public BookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView recyclerView) {
        // The local field count passed here sizes the parent's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
                this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable BrowserViewModel viewModel);

    public BrowserViewModel getViewModel() { return mViewModel; }

    @androidx.annotation.NonNull
    public static BookmarksBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (BookmarksBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bookmarks, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
