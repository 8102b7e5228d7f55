/*
 * Binds the download and shimmer buttons and the shimmer animation to the view model's
 * isDownloading flag, and routes shimmer-button clicks to the view model's download event. Setting
 * the view model (bit 0x2), a change of the observed ObservableBoolean (bit 0x1) or a full
 * invalidation (bit 0x4) each make executeBindings re-read the flag. It then reapplies both
 * backgrounds, the buttonVisible call and the shimmer state. The click listener is attached only
 * on a pass that carries bit 0x4. The root layout, shimmer layout and viewModel field come from
 * the ShimmerListBinding superclass.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import app.logging.Logger;
import app.ui.common.ButtonAnimationsKt;
import app.ui.listeners.RowClickListener;
import app.ui.listeners.RowClickListener.OnRowClickCallback;
import app.ui.main.MainViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.project100pi.video.downloader.videodownloader.BR;
import com.project100pi.video.downloader.videodownloader.R;

public class ShimmerButtonsBinding extends ShimmerListBinding implements OnRowClickCallback {

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1;

    public final AppCompatButton downloadButton;
    public final AppCompatButton shimmerButton;

    /**
     * Built once in the constructor around this object as the row-click callback, with callback id
     * 1.
     */
    public final View.OnClickListener downloadClickListener;

    @SuppressWarnings("unchecked")
    public ShimmerButtonsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: 0 is the root layout, 1 the download button, 2 the shimmer and 3 the
        // shimmer button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ShimmerButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot, which isDownloading uses at
        // local id 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0],
                (ShimmerFrameLayout) bindings[2]);
        rootLayout.setTag(null);
        this.downloadButton = (AppCompatButton) bindings[1];
        this.downloadButton.setTag(null);
        this.shimmerButton = (AppCompatButton) bindings[3];
        this.shimmerButton.setTag(null);
        shimmerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        downloadClickListener = new RowClickListener(this, 1);
        // Runs last so the first pass finds the buttons, tags and listener already in place; its
        // bit 0x4 is what attaches the click listener.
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
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps any flag set by another thread during this
        // pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDownloadingValue = false;
        Drawable shimmerBackground = null;
        ObservableBoolean isDownloading = null;
        Drawable downloadBackground = null;
        MainViewModel viewModel = this.viewModel;
        // Any of the three low bits recomputes everything. With no view model, isDownloadingValue
        // stays false, so both buttons get the disabled background and the shimmer is hidden.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.isDownloading
                isDownloading = viewModel.isDownloading;
            }
            // Registers a property listener on the flag at local id 0 so changes reach
            // onFieldChange; passing null when there is no view model removes the old one.
            updateRegistration(0, isDownloading);


            if (isDownloading != null) {
                // read viewModel.isDownloading.get()
                isDownloadingValue = isDownloading.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isDownloadingValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read (viewModel.isDownloading.get()) ? @drawable/btn_primary : @drawable/btn_primary_disabled
            downloadBackground = (isDownloadingValue) ? AppCompatResources.getDrawable(downloadButton.getContext(), R.drawable.btn_primary) : AppCompatResources.getDrawable(downloadButton.getContext(), R.drawable.btn_primary_disabled);
            // read (viewModel.isDownloading.get()) ? @drawable/btn_primary : @drawable/btn_primary_disabled
            shimmerBackground = (isDownloadingValue) ? AppCompatResources.getDrawable(shimmerButton.getContext(), R.drawable.btn_primary) : AppCompatResources.getDrawable(shimmerButton.getContext(), R.drawable.btn_primary_disabled);
        }
        // Example: with isDownloading true, both buttons get btn_primary and the shimmer is shown
        // and started; with false, both get btn_primary_disabled and the shimmer is hidden and
        // stopped.
        if ((dirtyFlags & 0x7L) != 0) {

            this.downloadButton.setBackground(downloadBackground);
            // Each button gets the same flag and view model, so the two buttons follow one state.
            ButtonAnimationsKt.buttonVisible(downloadButton, isDownloadingValue, viewModel);

            this.shimmerButton.setBackground(shimmerBackground);
            ButtonAnimationsKt.buttonVisible(shimmerButton, isDownloadingValue, viewModel);
            ShimmerFrameLayout shimmer = shimmerLayout;

            // shimmer runs only while the buttons are enabled
            if (isDownloadingValue) {
                shimmer.showShimmer(true);
            } else {
                shimmer.hideShimmer();
                // hideShimmer removes the shimmer overlay and stopShimmer ends its animation,
                // while showShimmer(true) above both shows and starts it.
                shimmer.stopShimmer();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // A new view model or a flag change does not reattach the listener; clicks still reach
            // the current view model because onItemClick reads this.viewModel at click time.
            this.shimmerButton.setOnClickListener(downloadClickListener);
        }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // viewModel
        MainViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        // A click before any view model is set, or after it is set to null, does nothing;
        // otherwise it logs and sets downloadClickEvent's value to null.
        if (viewModelNotNull) {
            Logger.info(MainViewModel.TAG, "onDownloadClick() :: MainViewModel");
            viewModel.downloadClickEvent.setValue(null);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 matches the updateRegistration call in executeBindings; returning
                // true makes the library schedule a rebind.
                return onChangeViewModelIsDownloading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDownloading(ObservableBoolean viewModelIsDownloading, int fieldId) {
        // field id 0 stands for any property of the observable
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Bit 0x1 lies inside the 0x7 mask, so the next pass recomputes the
                    // backgrounds, the button visibility and the shimmer state.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
