/*
 * Feeds a RecyclerView of download rows. Each row inflates item_progress through data binding, and
 * binding a position pushes that row's VideoInfo plus the shared MyLibraryViewModel into the row's
 * binding. The list is held by reference and the adapter never notifies itself, so any change to
 * items must be followed by the matching notify call.
 */
package app.library.progress;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoInfo;
import app.ui.binding.ItemDownloadBinding;

import com.project100pi.video.downloader.videodownloader.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder> {
    public MyLibraryViewModel viewModel;
    public List<VideoInfo> items;

    public ProgressAdapter(List<VideoInfo> items, MyLibraryViewModel myLibraryViewModel) {
        if (myLibraryViewModel == null) {
            Intrinsics.checkNotNullParameter(null, "viewModel");
            throw null;
        }
        this.items = items;
        this.viewModel = myLibraryViewModel;
    }

    @Override
    public ProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        // RecyclerView attaches row views itself, so inflation must not attach the row to parent.
        ItemDownloadBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_progress, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new ProgressViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProgressViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // The element is fetched before the null checks, so a null entry in the list fails fast
        // here with a named parameter instead of inside the layout.
        VideoInfo videoInfo = this.items.get(position);
        MyLibraryViewModel viewModel = this.viewModel;
        if (videoInfo == null) {
            Intrinsics.checkNotNullParameter(null, "videoInfo");
            throw null;
        } else if (viewModel == null) {
            Intrinsics.checkNotNullParameter(null, "viewModel");
            throw null;
        } else {
            ItemDownloadBinding binding = holder.binding;
            binding.setItem(videoInfo);
            binding.setViewModel(viewModel);
            // Applies the new item immediately, so a recycled row does not keep showing the
            // previous item's values until the next frame.
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds the row's binding so onBindViewHolder can update it without looking up views again.
     */
    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final ItemDownloadBinding binding;

        public ProgressViewHolder(ItemDownloadBinding itemDownloadBinding) {
            super(itemDownloadBinding.getRoot());
            this.binding = itemDownloadBinding;
        }
    }
}
