package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.main.MainViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base binding for the btn_download layout. Both views are fixed at construction, and
 * viewModel is assigned through the subclass's setViewModel.
 */
public abstract class ShimmerListBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public MainViewModel viewModel;

    public abstract void setViewModel(MainViewModel viewModel);

    public ShimmerListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.shimmerLayout = shimmerLayout;
    }
}
