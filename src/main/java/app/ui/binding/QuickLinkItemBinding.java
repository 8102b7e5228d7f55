/*
 * Binds one quick-link chip to a Link and a BrowserViewModel. Each setter stores its value, sets a
 * dirty bit under the object's lock and requests a rebind. executeBindings takes and clears those
 * bits, then fills the chip's text and icon from the link and attaches the click listener on a
 * full rebind. A chip click goes through RowClickListener to onItemClick. That method reads the
 * current link and view model at click time and tells the view model to load the link's url and
 * hide the home screen.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;
import com.project100pi.video.downloader.videodownloader.BR;

import app.ui.listeners.RowClickListener;
import app.model.Link;
import app.browse.tasks.BrowserViewModel;
import app.logging.Logger;

public class QuickLinkItemBinding extends QuickLinkBinding implements RowClickListener.OnRowClickCallback {

    public final View.OnClickListener chipClickListener;

    /**
     * Bits: 0x1 link, 0x2 view model, 0x4 full rebind. The constructor's call to invalidateAll() replaces this
     * starting value with 0x4.
     */
    public long mDirtyFlags = -1;

    public QuickLinkItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the two bound views of the root into an array. The private constructor reads
        // index 0 as the layout and index 1 as the chip.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private QuickLinkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.mainLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mainLayout.setTag(null);
        this.chip = (Chip) bindings[1];
        this.chip.setTag(null);
        // Stores this binding on the root view so the binding can be found from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Callback id 1 comes back to onItemClick, which does not check it because the chip is the
        // only clickable view.
        this.chipClickListener = new RowClickListener(this, 0x1);
        // Runs last, after both views and the listener are set, so the first pass can use all of
        // them.
        invalidateAll();
    }

    public final LinearLayout mainLayout;
    public final Chip chip;

    @Override
    public void setLink(final Link link) {
        this.link = link;
        // Takes the same lock that executeBindings holds while it copies and clears the bits, so
        // this bit is not lost between the copy and the clear.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.link);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final BrowserViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int callbackId, final View view) {
        final Link link = this.link;

        final BrowserViewModel viewModel = this.viewModel;
        final boolean viewModelSet = viewModel != null;

        // With no view model the click does nothing. With a view model but no link, the Kotlin
        // null check throws.
        if (viewModelSet) {
            if (link == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "link");
                throw null;
            }
            Logger.info(BrowserViewModel.TAG, "onQuickLinkClick() :: Link : " + link);
            viewModel.navigationSource = "from_quick_link";
            viewModel.tabName.setValue("quick_link");
            viewModel.urlToLoad.set(link.url);
            viewModel.homeVisible.set(false);
            viewModel.hideHomeEvent.setValue(null);
        }
    }

    @Override
    public void executeBindings() {
        String title = null;

        Bitmap icon = null;
        long dirtyFlags;
        Link link;
        synchronized (this) {
            // Copies and clears the bits in one locked step. A setter that runs during the pass
            // then marks work for the next pass instead of being erased.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        link = this.link;
        // Mask 0x5 is the link bit or the full-rebind bit. After setLink alone the flags are 0x1,
        // so the text and icon update but the listener is not attached again.
        if (((0x5L & dirtyFlags) != 0)) {
            if (link != null) {
                icon = link.favicon;
                title = link.title;
            }
        }

        if ((0x4L & dirtyFlags) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.chip.setOnClickListener(this.chipClickListener);
        }

        if (((0x5L & dirtyFlags) != 0)) {
            // When the link is null, title and icon stay null, so the chip text is cleared and the
            // icon is built from a null bitmap.
            TextViewBindingAdapter.setText(this.chip, title);
            final Chip chip = this.chip;
            if (chip == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "$this$loadChipIconFromBitmap");
                throw null;
            }
            chip.setChipIcon(new BitmapDrawable(chip.getResources(), icon));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any setter or invalidateAll has marked work that no pass has taken yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 0x4 is in every mask of executeBindings and so
            // covers every other bit.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No local observable fields are registered (the count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }
}
