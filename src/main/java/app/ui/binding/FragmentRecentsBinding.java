/*
 * Declares the base binding for the fragment_recents layout. It keeps the layout's RecyclerView
 * and a BrowserViewModel whose recentLinks the implementation binds to that view. inflate builds
 * the binding with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.tasks.BrowserViewModel;

import com.project100pi.video.downloader.videodownloader.R;

public abstract class FragmentRecentsBinding extends ViewDataBinding {
    /**
     * Set by the implementation's setViewModel; before that it is null, and getViewModel returns
     * null.
     */
    public BrowserViewModel mViewModel;
    public final RecyclerView recyclerView;

    public FragmentRecentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentRecentsBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        return (FragmentRecentsBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_recents, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(BrowserViewModel viewModel);

    public BrowserViewModel getViewModel() { return mViewModel; }
}
