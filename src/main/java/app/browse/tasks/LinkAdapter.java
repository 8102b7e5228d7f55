/*
 * RecyclerView adapter that shows a list of Link rows in one layout picked by viewType: 0 inflates
 * item_recent and any other value inflates item_quick_link. Each row binds its Link and the shared
 * BrowserViewModel into the inflated binding, and the binding's class decides which setters apply.
 * All rows share the viewType given at construction, so one adapter never mixes the two layouts.
 */
package app.browse.tasks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Link;
import app.ui.binding.QuickLinkBinding;
import app.ui.binding.RecentItemBinding;

import com.project100pi.video.downloader.videodownloader.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned for every position, so the RecyclerView asks onCreateViewHolder for this one type
     * only.
     */
    public int viewType;
    /**
     * Must be non-null whenever the RecyclerView asks for the item count, because getItemCount
     * reads its size directly.
     */
    public List<Link> links;
    public BrowserViewModel viewModel;
    public static final class LinkViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as the generic binding type so one holder serves both layouts; onBindViewHolder
         * checks its concrete class.
         */
        public final ViewDataBinding binding;

        public LinkViewHolder(ViewDataBinding viewDataBinding) {
            // The binding is dereferenced here, before the explicit null check below runs.
            super(viewDataBinding.getRoot());
            if (viewDataBinding != null) {
                this.binding = viewDataBinding;
            } else {
                Intrinsics.checkNotNullParameter(null, "binding");
                throw null;
            }
        }
    }

    public LinkAdapter(List<Link> list, BrowserViewModel browserViewModel, int viewType) {
        if (browserViewModel != null) {
            this.links = list;
            this.viewModel = browserViewModel;
            this.viewType = viewType;
        } else {
            Intrinsics.checkNotNullParameter(null, "viewModel");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return this.links.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only LinkViewHolder instances.
        LinkViewHolder linkViewHolder = (LinkViewHolder) holder;
        if (linkViewHolder != null) {
            Link link = this.links.get(position);
            BrowserViewModel browserViewModel = this.viewModel;
            // A null entry in links throws instead of binding an empty row.
            if (link == null) {
                Intrinsics.checkNotNullParameter(null, "link");
                throw null;
            } else if (browserViewModel != null) {
                ViewDataBinding viewDataBinding = linkViewHolder.binding;
                // A recent-item row gets the link as recentInfo; any other binding leaves this
                // reference null and skips the three calls.
                if (!(viewDataBinding instanceof RecentItemBinding)) {
                    viewDataBinding = null;
                }
                RecentItemBinding recentItemBinding = (RecentItemBinding) viewDataBinding;
                if (recentItemBinding != null) {
                    recentItemBinding.setRecentInfo(link);
                }
                if (recentItemBinding != null) {
                    recentItemBinding.setViewModel(browserViewModel);
                }
                if (recentItemBinding != null) {
                    // executePendingBindings applies the new values at once, so a recycled row
                    // does not show its previous link for a frame.
                    recentItemBinding.executePendingBindings();
                }
                ViewDataBinding viewDataBinding2 = linkViewHolder.binding;
                // The same check for quick-link rows. A binding of neither class is left unbound.
                QuickLinkBinding quickLinkBinding = (QuickLinkBinding) (viewDataBinding2 instanceof QuickLinkBinding ? viewDataBinding2 : null);
                if (quickLinkBinding != null) {
                    quickLinkBinding.setLink(link);
                }
                if (quickLinkBinding != null) {
                    quickLinkBinding.setViewModel(browserViewModel);
                }
                if (quickLinkBinding != null) {
                    quickLinkBinding.executePendingBindings();
                }
            } else {
                Intrinsics.checkNotNullParameter(null, "viewModel");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewDataBinding viewDataBinding;
        if (viewGroup != null) {
            if (viewType == 0) {
                // attachToParent is false because the RecyclerView attaches row views itself.
                viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_recent, viewGroup, false);
            } else {
                viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_quick_link, viewGroup, false);
            }
            Intrinsics.checkExpressionValueIsNotNull(viewDataBinding, "binding");
            return new LinkViewHolder(viewDataBinding);
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }
}
