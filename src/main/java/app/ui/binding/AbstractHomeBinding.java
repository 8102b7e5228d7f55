package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import app.browse.tasks.BrowserViewModel;

/**
 * Base for the included toolbar layout binding. The outer binding holds it at slot 11.
 */
public abstract class AbstractHomeBinding extends ViewDataBinding {

    public BrowserViewModel viewModel;

    public final AppCompatTextView titleText;

    public final AppCompatAutoCompleteTextView urlInput;

    public final AppCompatTextView statusText;

    public final RecyclerView historyList;

    public final AppCompatImageView menuIcon;

    public final ViewPager2 pager;

    /**
     * Only the six views with fields are kept.
     */
    public AbstractHomeBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, LinearLayout linearLayout, AppCompatTextView titleView, AppCompatAutoCompleteTextView searchInput, AppCompatTextView labelView, AppCompatTextView headerView, RecyclerView recyclerView, MaterialCardView cardView, AppCompatImageView iconView, MaterialToolbar toolbar, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleView;
        this.urlInput = searchInput;
        this.statusText = headerView;
        this.historyList = recyclerView;
        this.menuIcon = iconView;
        this.pager = pager;
    }

    /**
     * Called on a full rebind or when the outer view model is replaced, with null when there is
     * none.
     */
    public abstract void updateViewModel(BrowserViewModel viewModel);

    public RecyclerView getRvQuickLinks() { return historyList; }
    public ViewPager2 getViewPager() { return pager; }
}
