/*
 * Feeds a RecyclerView of video rows. Each row inflates item_video through data binding, and
 * binding a position hands that VideoInfo and the shared MyLibraryViewModel to the row's binding
 * as its video and menu view model. The adapter keeps the caller's list by reference and never
 * notifies itself, so any change to items must be followed by the matching notify call.
 */
package app.library.progress;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoInfo;
import app.ui.binding.VideoMenuBinding;

import com.project100pi.video.downloader.videodownloader.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public MyLibraryViewModel viewModel;
    public List<VideoInfo> items;

    public VideoAdapter(List<VideoInfo> items, MyLibraryViewModel viewModel) {
        if (viewModel == null) {
            Intrinsics.throwNpe("viewModel");
            throw null;
        }
        this.items = items;
        this.viewModel = viewModel;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.throwNpe("parent");
            throw null;
        }
        // Not attached on inflation because RecyclerView adds row views itself.
        VideoMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_video, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new VideoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.throwNpe("holder");
            throw null;
        }
        // A null entry at this position stops binding with a named exception before any view is
        // touched.
        final VideoInfo videoInfo = this.items.get(position);
        final MyLibraryViewModel viewModel = this.viewModel;
        if (videoInfo == null) {
            Intrinsics.throwNpe("videoInfo");
            throw null;
        } else if (viewModel == null) {
            Intrinsics.throwNpe("viewModel");
            throw null;
        } else {
            VideoMenuBinding binding = holder.binding;
            binding.setVideoInfo(videoInfo);
            binding.setMenuViewModel(viewModel);
            // Forces the bound values onto the views now, so a recycled row shows its new video at
            // once.
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Keeps the binding with the row so each bind updates views without lookups.
     */
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final VideoMenuBinding binding;

        public VideoViewHolder(VideoMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
