/*
 * Declares the base binding type for a home screen layout. It is a ViewDataBinding that holds a
 * view model slot and six of the layout's views as public fields, and it leaves to subclasses how
 * a new view model is applied.
 */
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
 * HomeFragmentBinding casts its included home layout to this type and calls updateViewModel,
 * invalidateAll, setLifecycleOwner and executeBindingsOn on it.
 */
public abstract class AbstractHomeBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns it, so it stays null until code outside this class sets it.
     */
    public BrowserViewModel viewModel;

    public final AppCompatTextView bookmarksTab;

    public final AppCompatAutoCompleteTextView urlInput;

    public final AppCompatTextView recentsTab;

    public final RecyclerView quickLinksList;

    public final AppCompatImageView menuIcon;

    public final ViewPager2 pager;

    /**
     * The first three arguments go to ViewDataBinding unchanged; of the views passed in, only the
     * six with matching fields are stored.
     */
    public AbstractHomeBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, LinearLayout appLogo, AppCompatTextView bookmarksTab, AppCompatAutoCompleteTextView urlInput, AppCompatTextView quickLinksHeading, AppCompatTextView recentsTab, RecyclerView quickLinksList, MaterialCardView searchBar, AppCompatImageView menuIcon, MaterialToolbar toolbar, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.bookmarksTab = bookmarksTab;
        this.urlInput = urlInput;
        this.recentsTab = recentsTab;
        this.quickLinksList = quickLinksList;
        this.menuIcon = menuIcon;
        this.pager = pager;
    }

    /**
     * HomeFragmentBinding calls this on every pass where its view model bit or full-rebind bit is
     * set, passing null when it has no view model.
     */
    public abstract void updateViewModel(BrowserViewModel viewModel);
}
