/*
 * Declares the base binding for the fragment_my_library layout. It exposes two RecyclerViews, two
 * labels and a MyLibraryViewModel slot. inflate builds the binding under root and attaches it only
 * when attachToRoot is true. setViewModel is left to subclasses, and getViewModel returns whatever
 * mViewModel holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.library.progress.MyLibraryViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.project100pi.video.downloader.videodownloader.R;

public abstract class FragmentMyLibraryBinding extends ViewDataBinding {
    /**
     * Nothing in this class writes it, so it stays null unless it is assigned from outside.
     */
    public MyLibraryViewModel mViewModel;
    public final RecyclerView progressList;
    public final RecyclerView videoList;
    public final AppCompatTextView emptyLabel;
    public final AppCompatTextView countLabel;
    
    /**
     * Only progressList, videoList, emptyLabel and countLabel are kept. appBar, headerLabel,
     * scrollView, hintLabel and toolbar are accepted and dropped.
     */
    public FragmentMyLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, AppCompatTextView headerLabel, NestedScrollView scrollView, RecyclerView progressList, RecyclerView videoList, AppCompatTextView hintLabel, AppCompatTextView emptyLabel, AppCompatTextView countLabel, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressList = progressList;
        this.videoList = videoList;
        this.emptyLabel = emptyLabel;
        this.countLabel = countLabel;
    }
    public static FragmentMyLibraryBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters.
        return (FragmentMyLibraryBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_my_library, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public abstract void setViewModel(MyLibraryViewModel viewModel);
    public MyLibraryViewModel getViewModel() { return mViewModel; }
}
