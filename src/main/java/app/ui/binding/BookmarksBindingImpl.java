/*
 * Drives the bookmarks screen from the view model's quickLinks LiveData. Setting a view model, or
 * a change in the observed list, sets a dirty bit and requests a rebind. executeBindings then
 * reads the list size and pushes it to the empty-state view, to the RecyclerView's links and to
 * the RecyclerView's visibility. Bit 0x1 marks a list change, 0x2 a new view model and 0x4 a full
 * invalidation, and each of them leads to the same full recomputation. The one observed field is
 * the LiveData at local id 0, and onFieldChange routes its changes back here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Link;
import app.browse.tasks.BrowserViewModel;
import app.ui.common.RecyclerBindingKt;
import app.ui.common.ViewVisibilityKt;

import com.project100pi.video.downloader.videodownloader.BR;

import java.util.List;

/**
 * Shows either the empty state or the bookmark list, depending on how many entries
 * viewModel.quickLinks holds.
 */
public class BookmarksBindingImpl extends BookmarksBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x4 before
     * the first binding pass.
     */
    public long mDirtyFlags = -1;

    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final LinearLayout emptyState;

    public BookmarksBindingImpl(@Nullable final DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the RecyclerView and 2 the empty-state
        // LinearLayout; no include layouts and no id lookup table are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private BookmarksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        rootLayout.setTag(null);
        emptyState = (LinearLayout) bindings[2];
        emptyState.setTag(null);
        recyclerView.setTag(null);
        // Registering under dataBinding lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BrowserViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BrowserViewModel viewModel) {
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
        // Copying and clearing the flags under the lock means a flag set by another thread while
        // this pass runs is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        BrowserViewModel viewModel = mViewModel;
        // viewModel.links
        LiveData<List<Link>> viewModelLinks = null;
        boolean linksEmpty = false;
        List<Link> viewModelLinksValue = null;
        boolean linksNotEmpty = false;
        int linksSize = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.links
                    viewModelLinks = viewModel.quickLinks;
                }
                // Registering at local id 0 makes a list change reach onFieldChange; a null
                // LiveData, as when no view model is set, drops the previous registration.
                updateLiveDataRegistration(0, viewModelLinks);


                if (viewModelLinks != null)

                {
                    // read viewModel.links.getValue()
                    viewModelLinksValue = viewModelLinks.getValue();
                }

                if (viewModelLinksValue != null) {
                    // read viewModel.links.getValue().size()
                    linksSize = viewModelLinksValue.size();
                }

                // Example: three links give linksSize 3, so linksEmpty is false and linksNotEmpty
                // is true; a null view model, LiveData or list value leaves linksSize at 0 and
                // flips both.
                linksEmpty = (linksSize) == (0);

                linksNotEmpty = (linksSize) > (0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewVisibilityKt.setVisibility(this.emptyState, linksEmpty);
            RecyclerBindingKt.setLinks(this.recyclerView, viewModelLinks);
            ViewVisibilityKt.setVisibility(this.recyclerView, linksNotEmpty);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLinks((LiveData<List<Link>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLinks(LiveData<List<Link>> viewModelLinks, int fieldId) {
        // field id 0 stands for any property of the observable
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
