/*
 * Concrete binding for the rating dialog. Its constructor finds the seven views by id through
 * mapBindings, passes six of them to the base class in that class's parameter order, and tags the
 * root with this binding. Binding passes do nothing but clear the dirty flags, since the layout
 * has no variables or observed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.project100pi.video.downloader.videodownloader.R;

public class RatingDialogBindingImpl extends RatingDialogBinding {

    /**
     * Starts at -1 with every bit set; invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slots 1 to 6 hold the icon, title, message, rating bar, cancel button and rate button; slot
     * 0 is the root layout.
     */
    static
    {
        sViewsWithIds.put(R.id.dialog_icon, 1);
        sViewsWithIds.put(R.id.dialog_title, 2);
        sViewsWithIds.put(R.id.dialog_message, 3);
        sViewsWithIds.put(R.id.ratings_bar, 4);
        sViewsWithIds.put(R.id.dialog_cancel, 5);
        sViewsWithIds.put(R.id.dialog_rate_button, 6);
    }

    @SuppressWarnings("UnusedDeclaration")
    @NonNull
    public final ConstraintLayout rootLayout;

    public RatingDialogBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RatingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: slot 5 (dialog_cancel) becomes cancelButton, slot 6
        // (dialog_rate_button) becomes rateButton and slot 4 (ratings_bar) becomes ratingBar.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[5], (ImageView) bindings[1], (TextView) bindings[3],
                (MaterialButton) bindings[6], (TextView) bindings[2], (AppCompatRatingBar) bindings[4]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the single 0x1 flag and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
