/*
 * Binds the settings app bar. The constructor maps the view tree into six slots, passes four of
 * them to the AppBarBinding base, tags the root, and gives the back button a RowClickListener
 * built from this binding. State lives in dirtyFlags. setViewModel and invalidateAll set it under
 * the object lock, and executeBindings takes and clears it after requestRebind schedules a pass.
 * The only view work is attaching the back click listener on a full rebind. onItemClick reads the
 * view model at click time, so changing the model never needs view work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.RowClickListener;
import app.settings.SettingsViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.project100pi.video.downloader.videodownloader.BR;
import com.project100pi.video.downloader.videodownloader.R;

/**
 * Binds the settings app bar. Local field count 0 means nothing is observed, so only the setter and
 * invalidateAll mark it dirty.
 */
public class AppBarBindingImpl extends AppBarBinding
        implements RowClickListener.OnRowClickCallback {
    /**
     * Maps view ids to slot indexes in the array that mapBindings fills. It is static and filled
     * once, so every instance shares it.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // 1: view model, 2: full rebind
    public long dirtyFlags = -1L;
    public final CoordinatorLayout rootLayout;
    public final AppCompatImageView backButton;
    /**
     * Created once in the constructor with callback id 1 and reused on every full rebind.
     */
    public final View.OnClickListener backClickListener;

    static {
        // The four app bar views are found by id into slots 2 to 5. Slots 0 and 1 come from the
        // layout's binding tags.
        viewIds.put(R.id.app_bar, 2);
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.heading, 4);
        viewIds.put(R.id.settings, 5);
    }

    public AppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot array is built before the private constructor runs, so its views can go
        // straight into the base constructor call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private AppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the base observes nothing. The slots are passed in the
        // base's parameter order (2, 4, 5, 3), not in slot order.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (AppCompatTextView) bindings[4], (FrameLayout) bindings[5], (MaterialToolbar) bindings[3]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The binding tags only served mapBindings to find these two views, so they are cleared
        // once the views are held.
        this.rootLayout.setTag(null);
        this.backButton = (AppCompatImageView) bindings[1];
        this.backButton.setTag(null);
        // Registers this binding on the root view, so the library can find the binding again from
        // that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.backClickListener = new RowClickListener(this, 1);
        // This sets bit 2 and requests a pass, so the first executeBindings attaches the back
        // click listener.
        invalidateAll();
    }

    /**
     * Bit 1 triggers no view update. The click handler reads viewModel at click time, so the
     * listener attached on the full rebind stays valid.
     */
    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The flag is changed under the same lock that executeBindings uses to read and clear
            // it.
            this.dirtyFlags |= 1L;
        }
        // Tells property observers of this binding that the vm variable changed.
        notifyPropertyChanged(BR.vm);
        // The pass this schedules clears bit 1 and changes no view.
        super.requestRebind();
    }

    /**
     * The callback id is not checked. Any click calls navigationEvent.setValue with null if a view model
     * is set, and does nothing otherwise.
     */
    @Override
    public final void onItemClick(int callbackId, View view) {
        // The field is read once into a local, so a setViewModel call from another thread cannot
        // swap the value between the check and the call.
        SettingsViewModel settingsViewModel = this.viewModel;
        boolean viewModelNotNull = false;
        if (settingsViewModel != null) {
            viewModelNotNull = true;
        }
        if (viewModelNotNull) {
            settingsViewModel.navigationEvent.setValue(null);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so a setter call made during the
            // view work below sets a fresh bit and gets its own later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2 attaches the listener. For example, after setViewModel alone the flags are 1,
        // 1 & 2 is 0, and nothing runs.
        if ((dirtyFlags & 2) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings reads.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.vm (23) is taken. false tells the caller that this binding has no such variable.
        if (variableId != BR.vm) {
            return false;
        }
        // A null value passes the cast. A value of another type throws ClassCastException here.
        setViewModel((SettingsViewModel) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a field change to handle.
        return false;
    }
}
