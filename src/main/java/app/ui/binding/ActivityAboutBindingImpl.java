/*
 * Implements the activity_about binding, which has no expressions to evaluate. mapBindings locates
 * the views once through the id table, and the root is tagged with this binding. After that,
 * invalidateAll sets the dirty flag and executeBindings clears it, so a rebind changes nothing on
 * screen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.project100pi.video.downloader.videodownloader.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {
    
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so there are nine
     * slots in all, which matches the 9 passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    
    /**
     * Starts with every bit set, so the binding counts as pending from construction until the
     * first executeBindings.
     */
    public long mDirtyFlags = -1L;
    
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.project100pi.video.downloader.videodownloader.R.id.toolbar, 1);
        sViewsWithIds.put(com.project100pi.video.downloader.videodownloader.R.id.innerWindow, 2);
        sViewsWithIds.put(com.project100pi.video.downloader.videodownloader.R.id.tvPiMusicPlayer, 3);
        sViewsWithIds.put(com.project100pi.video.downloader.videodownloader.R.id.tvProject100pi, 4);
        sViewsWithIds.put(com.project100pi.video.downloader.videodownloader.R.id.ivPiIcon, 5);
        sViewsWithIds.put(com.project100pi.video.downloader.videodownloader.R.id.tvVersionDetails, 6);
        sViewsWithIds.put(com.project100pi.video.downloader.videodownloader.R.id.tvMailId, 7);
        sViewsWithIds.put(com.project100pi.video.downloader.videodownloader.R.id.tvMadeInIndia, 8);
    }

    public ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read
        // under it.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags, because the layout has no bound values to write.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
