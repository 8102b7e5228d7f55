/*
 * Shows BrowserViewModel.recentLinks in the RecyclerView, and shows an empty-state view instead
 * when the list has no entries. The LiveData is registered as local field 0, so each change sets
 * bit 0x1. setViewModel sets 0x2 and invalidateAll sets 0x4. On any of the three bits,
 * executeBindings rereads the LiveData, counts its current list, and sets both visibilities and
 * the RecyclerView's links.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Link;
import app.browse.tasks.BrowserViewModel;
import app.ui.common.RecyclerBindingKt;
import app.ui.common.ViewVisibilityKt;

import com.project100pi.video.downloader.videodownloader.BR;

import java.util.List;

public class FragmentRecentsBindingImpl extends FragmentRecentsBinding {

    /**
     * Bits: 0x1 is recentLinks, 0x2 is viewModel and 0x4 is a full invalidation; -1 starts with
     * all of them set.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final LinearLayout emptyState;

    public FragmentRecentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all three slots (root, recyclerView, emptyState) come from
        // tagged views in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentRecentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the recentLinks LiveData, slot 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyState = (LinearLayout) bindings[2];
        this.emptyState.setTag(null);
        this.recyclerView.setTag(null);
        // Tags the root so DataBindingUtil.getBinding can return this binding for it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit, which lies inside the 0x7 mask that executeBindings
            // tests.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRecentLinks((LiveData<List<Link>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRecentLinks(LiveData<List<Link>> viewModelRecentLinks, int fieldId) {
        // LiveData changes arrive as BR._all, which marks the list for rereading.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable other than viewModel is refused with false.
        if (BR.viewModel != variableId) return false;
        setViewModel((BrowserViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(BrowserViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        List<Link> viewModelRecentLinksGetValue = null;
        int viewModelRecentLinksGetValueSize = 0;
        boolean viewModelRecentLinksGetValueSizeGreaterThan0 = false;
        LiveData<List<Link>> viewModelRecentLinks = null;
        BrowserViewModel viewModel = mViewModel;
        boolean viewModelRecentLinksGetValueSizeLessThanEq0 = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.recentLinks
                viewModelRecentLinks = viewModel.recentLinks;
            }
            // Observes the LiveData with the binding's lifecycle owner and drops the earlier
            // registration. Until a lifecycle owner is set, later list changes do not reach this
            // binding.
            updateLiveDataRegistration(0, viewModelRecentLinks);


            if (viewModelRecentLinks != null) {
                // read viewModel.recentLinks.getValue()
                viewModelRecentLinksGetValue = viewModelRecentLinks.getValue();
            }


            // A null viewModel, LiveData or list counts as size 0. For example, size 0 shows
            // emptyState and hides the list, and size 3 does the opposite.
            if (viewModelRecentLinksGetValue != null) {
                // read viewModel.recentLinks.getValue().size()
                viewModelRecentLinksGetValueSize = viewModelRecentLinksGetValue.size();
            }


            // read viewModel.recentLinks.getValue().size() > 0
            viewModelRecentLinksGetValueSizeGreaterThan0 = (viewModelRecentLinksGetValueSize) > (0);
            // read viewModel.recentLinks.getValue().size() <= 0
            viewModelRecentLinksGetValueSizeLessThanEq0 = (viewModelRecentLinksGetValueSize) <= (0);
        }
        // Same mask as above, so the views are written whenever the values were reread.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewVisibilityKt.setVisibility(this.emptyState, viewModelRecentLinksGetValueSizeLessThanEq0);
            // Passes the LiveData itself rather than the list read above; a null viewModel passes
            // null.
            RecyclerBindingKt.setLinks(this.recyclerView, viewModelRecentLinks);
            ViewVisibilityKt.setVisibility(this.recyclerView, viewModelRecentLinksGetValueSizeGreaterThan0);
        }
    }
}
