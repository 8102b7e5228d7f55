/*
 * Binds the library page. mapBindings fills eleven slots. Slot 0 is the one view not listed in
 * sViewsWithIds, and its tag is cleared. Slots 1 to 9 go to the FragmentMyLibraryBinding base in
 * order, and slot 10 gets a click listener. The dirty flags only drive hasPendingBindings:
 * invalidateAll sets them and executeBindings clears them, with no view update in between. The
 * view model is stored by the setter and read only when the menu icon is clicked, so a model set
 * after the first pass still takes effect.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.library.progress.MyLibraryViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.project100pi.video.downloader.videodownloader.BR;
import com.project100pi.video.downloader.videodownloader.R;

/** Impl of fragment_my_library: views found by id only; the view model is held and the menu icon posts its menuClickEvent. */
public class MyLibraryFragmentBinding extends FragmentMyLibraryBinding {
    /**
     * Maps view ids to slot indexes for mapBindings. It is static and filled once, so every
     * instance shares it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.rv_progress, 4);
        sViewsWithIds.put(R.id.rv_videos, 5);
        sViewsWithIds.put(R.id.tv_hint, 6);
        sViewsWithIds.put(R.id.tv_empty, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.iv_menu, 10);
    }
    /**
     * -1 keeps bindings pending until the constructor's invalidateAll sets the flags to 1.
     */
    public long mDirtyFlags = -1L;

    public MyLibraryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: slot 0 plus the ten ids, numbered 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MyLibraryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slots 1 to 9 map to the base
        // parameters one to one.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (AppCompatTextView) bindings[2],
                (NestedScrollView) bindings[3], (RecyclerView) bindings[4], (RecyclerView) bindings[5],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8],
                (MaterialToolbar) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // The menu icon asks the page to open the drawer, as the browser page's does.
        ((View) bindings[10]).setOnClickListener(v -> {
            // The field is read at click time, so a later setViewModel takes effect without a
            // rebind. Before any model is set, clicks do nothing.
            if (mViewModel != null) mViewModel.getMenuClickEvent().setValue(null);
        });
        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(MyLibraryViewModel viewModel) {
        // There is no dirty bit, property notice or rebind request, because nothing displayed
        // depends on the view model.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel (22) is taken. The app bar's BR.vm returns false here.
        if (variableId != BR.viewModel) return false;
        setViewModel((MyLibraryViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is never read. It only keeps hasPendingBindings true until executeBindings
            // runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are cleared. No view is touched.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
