/*
 * Binds a Link and a BrowserViewModel to one recent-link row. Setters record dirty bits 1 (link)
 * and 2 (view model), and invalidateAll sets bit 4. executeBindings applies the link's favicon,
 * title and url, rebuilds the menu click listener, and on a full invalidation attaches the row
 * click. No object is registered for observation, so only the setters and invalidateAll schedule a
 * rebind.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.RowClickListener;
import app.model.Link;
import app.browse.tasks.BrowserViewModel;
import app.ui.common.RecentMenuClickListener;

import com.project100pi.video.downloader.videodownloader.BR;

public class RecentItemViewBinding extends RecentItemBinding implements RowClickListener.OnRowClickCallback {
    /**
     * Forwards row clicks to onItemClick with id 1. onItemClick does not look at the id.
     */
    public final View.OnClickListener mCallback2;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    public RecentItemViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // bindings holds the layout's views, mapped once by index
    private RecentItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, so slot 3 becomes textView and slot 2
        // becomes subtitleView. A localFieldCount of 0 means nothing is observed.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        // invalidateAll below overwrites this and leaves only bit 4. Bit 4 lies inside both the 5
        // and 7 masks, so the first pass still sets the texts and listeners.
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        this.menuView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback2 = new RowClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setRecentInfo(Link link) {
        this.mRecentInfo = link;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.link);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BrowserViewModel browserViewModel) {
        this.mViewModel = browserViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Reads the fields at click time. The link may still be null when passed to onLinkClick,
        // and without a view model the click is ignored.
        Link link = this.mRecentInfo;
        BrowserViewModel browserViewModel = this.mViewModel;
        boolean viewModelSet = true;
        if (!(browserViewModel != null)) {
            viewModelSet = false;
        }
        if (viewModelSet) {
            browserViewModel.onLinkClick(link, false);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Link link = this.mRecentInfo;
        BrowserViewModel browserViewModel = this.mViewModel;
        long boundFlags = 7 & dirtyFlags;
        String url;
        Bitmap favicon;
        String title;
        // Link fields are read only for bit 1 or 4. A change to the view model alone (bit 2)
        // leaves them null, but the same mask then skips the text setters below.
        if (boundFlags != 0 && (dirtyFlags & 5) != 0 && link != null) {
            url = link.url;
            favicon = link.favicon;
            title = link.title;
        } else {
            url = null;
            favicon = null;
            title = null;
        }
        if ((5 & dirtyFlags) != 0) {
            AppCompatImageView imageView = this.imageView;
            if (imageView == null) {
                Intrinsics.checkNotNullParameter(null, "imageView");
                throw null;
            }
            imageView.setImageBitmap(favicon);
            TextViewBindingAdapter.setText(this.textView, title);
            TextViewBindingAdapter.setText(this.subtitleView, url);
        }
        // Any of the three bits rebuilds the menu listener, and it throws unless both the view
        // model and the link are set. Both must therefore be set before any pending pass runs,
        // including the first.
        if (boundFlags != 0) {
            ImageView menuView = this.menuView;
            if (menuView == null) {
                Intrinsics.checkNotNullParameter(null, "$this$onRecentMenuClick");
                throw null;
            }
            if (browserViewModel == null) {
                Intrinsics.checkNotNullParameter(null, "viewModel");
                throw null;
            }
            if (link == null) {
                Intrinsics.checkNotNullParameter(null, "recentInfo");
                throw null;
            }
            menuView.setOnClickListener(new RecentMenuClickListener(menuView, browserViewModel, link));
        }
        // The row listener is attached only on a full invalidation, since only invalidateAll sets
        // bit 4.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered, so there is never a field change to handle.
        return false;
    }
}
