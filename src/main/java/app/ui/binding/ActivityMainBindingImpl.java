/*
 * Binds MainViewModel's selectedTab, isTutorialVisible and isLoadingVisible to the bottom
 * navigation, view pager and separator, and passes the view model on to an included layout
 * binding. Each observable and the included binding owns one bit in mDirtyFlags. Change callbacks
 * set their own bit, while setViewModel and invalidateAll set wider bits. executeBindings takes
 * and clears the flags under the lock, rereads only the values whose masks match, and writes them
 * to the views. Every pass ends by running the included binding's pending bindings, and pending
 * state and lifecycle owner are shared with it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.common.ViewVisibilityKt;
import app.ui.main.MainViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.project100pi.video.downloader.videodownloader.BR;
import com.project100pi.video.downloader.videodownloader.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Describes the one included layout: inside slot 1, the contentLayout, btn_download is
     * inflated, and its binding lands in slot 5, which the constructor passes as includedBinding.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray idMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.layouts[1] = new String[]{"btn_download"};
        includedLayouts.indexes[1] = new int[]{5};
        includedLayouts.layoutIds[1] = new int[]{com.project100pi.video.downloader.videodownloader.R.layout.btn_download};
        // navigation_view is found by id and placed in slot 6; slots 2 to 4 come from tagged views
        // in the layout.
        idMap = new android.util.SparseIntArray();
        idMap.put(com.project100pi.video.downloader.videodownloader.R.id.navigation_view, 6);
    }

    /**
     * Bits follow the flag mapping at the end of the class. -1 sets them all, so the first
     * executeBindings reads everything.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout contentLayout;

    public final View separator;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, idMap));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of locally observed fields: the three view-model observables and the
        // included binding, which match onFieldChange's cases 0 to 3.
        super(bindingComponent, root, 4
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
                , (ShimmerListBinding) bindings[5]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (com.google.android.material.navigation.NavigationView) bindings[6]
                , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
        this.bottomNav.setTag(null);
        this.drawerLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.separator = (android.view.View) bindings[3];
        this.separator.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone matches every mask in executeBindings, so a full pass rereads all values;
            // the included binding is invalidated as well.
            mDirtyFlags = 0x20L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included layout counts as pending here too.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedTab((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelIsTutorialVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelIsLoadingVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeIncludedBinding((ShimmerListBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedTab(ObservableInt viewModelSelectedTab, int fieldId) {
        // BR._all means the whole observable changed, which is how ObservableInt and
        // ObservableBoolean report set(). Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTutorialVisible(ObservableBoolean viewModelIsTutorialVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoadingVisible(ObservableBoolean viewModelIsLoadingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedBinding(ShimmerListBinding includedBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe LiveData under the same
        // lifecycle.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 makes executeBindings reread all three observables, re-register them on the new
            // view model and pass the model to the included binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsTutorialVisibleGet = false;
        boolean viewModelIsLoadingVisibleGet = false;
        MainViewModel viewModel = mViewModel;
        int viewModelSelectedTabGet = 0;

        // 0x37 covers every flag except 0x8. An included-layout change needs no work here beyond
        // the executeBindingsOn call at the end.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                ObservableInt viewModelSelectedTab = null;
                if (viewModel != null) {
                    viewModelSelectedTab = viewModel.selectedTab;
                }
                // Moves the slot 0 listener from any earlier observable to this one. With a null
                // view model it only drops the earlier listener.
                updateRegistration(0, viewModelSelectedTab);

                if (viewModelSelectedTab != null) {
                    // read viewModel.selectedTab.get()
                    viewModelSelectedTabGet = viewModelSelectedTab.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean viewModelIsTutorialVisible = null;
                if (viewModel != null) {
                    viewModelIsTutorialVisible = viewModel.isTutorialVisible;
                }
                updateRegistration(1, viewModelIsTutorialVisible);

                if (viewModelIsTutorialVisible != null) {
                    viewModelIsTutorialVisibleGet = viewModelIsTutorialVisible.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean viewModelIsLoadingVisible = null;
                if (viewModel != null) {
                    viewModelIsLoadingVisible = viewModel.isLoadingVisible;
                }
                updateRegistration(2, viewModelIsLoadingVisible);

                if (viewModelIsLoadingVisible != null) {
                    viewModelIsLoadingVisibleGet = viewModelIsLoadingVisible.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // the first tab shows either the home entry or the browser entry
            BottomNavigationView navView = this.bottomNav;
            // With no view model this stays false, so the browser icon and title are shown.
            if (viewModelIsLoadingVisibleGet) {
                MenuItem iconItem = navView.getMenu().getItem(0);
                iconItem.setIcon(navView.getContext().getDrawable(R.drawable.ic_home));
                MenuItem titleItem = navView.getMenu().getItem(0);
                titleItem.setTitle(navView.getContext().getString(R.string.home));
            } else {
                MenuItem iconItem = navView.getMenu().getItem(0);
                iconItem.setIcon(navView.getContext().getDrawable(R.drawable.browse_icon));
                MenuItem titleItem = navView.getMenu().getItem(0);
                titleItem.setTitle(navView.getContext().getString(R.string.browser_header));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BottomNavigationView navView = this.bottomNav;
            // Example: a value of 0 selects tab_browser and 1 selects tab_video, each only when
            // not already selected. Any other value, such as 2, selects tab_browser
            // unconditionally. In every case the pager then moves to the page with that index.
            if (viewModelSelectedTabGet != 0) {
                if (viewModelSelectedTabGet != 1) {
                    navView.setSelectedItemId(R.id.tab_browser);
                } else if (navView.getSelectedItemId() != R.id.tab_video) {
                    navView.setSelectedItemId(R.id.tab_video);
                }
            } else if (navView.getSelectedItemId() != R.id.tab_browser) {
                navView.setSelectedItemId(R.id.tab_browser);
            }
            this.viewPager.setCurrentItem(viewModelSelectedTabGet);
        }
        // Runs on a new view model or a full invalidation, but not when a single observable
        // changes.
        if ((dirtyFlags & 0x30L) != 0) {

            this.includedBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewVisibilityKt.setVisibility(this.separator, viewModelIsTutorialVisibleGet);
        }
        // Runs the included layout's pending bindings in the same pass, including those queued by
        // setViewModel above.
        executeBindingsOn(this.includedBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedTab
        flag 1 (0x2L): viewModel.isTutorialVisible
        flag 2 (0x4L): viewModel.isLoadingVisible
        flag 3 (0x8L): includedBinding
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
