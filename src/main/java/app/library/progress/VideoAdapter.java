package app.library.progress;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoInfo;
import app.ui.binding.VideoMenuBinding;

import com.project100pi.video.downloader.videodownloader.R;

import java.util.List;

import r.q.b.g;

/**
 * Binds each VideoInfo in items to an item_video row, and every row shares the same
 * MyLibraryViewModel.
 */
public final class VideoAdapter extends RecyclerView.e<VideoAdapter.VideoViewHolder> {
    public MyLibraryViewModel viewModel;
    public List<VideoInfo> items;

    /**
     * items is stored as given, with no copy made here, so later changes to that list show on the
     * next bind. A null view model is rejected.
     */
    public VideoAdapter(List<VideoInfo> items, MyLibraryViewModel MyLibraryViewModel) {
        if (MyLibraryViewModel == null) {
            g.f("viewModel");
            throw null;
        }
        this.items = items;
        this.viewModel = MyLibraryViewModel;
    }

    @Override
    public VideoViewHolder i(ViewGroup parent, int viewType) {
        if (parent == null) {
            g.f("parent");
            throw null;
        }
        VideoMenuBinding b = (VideoMenuBinding) o.k.g.c(LayoutInflater.from(parent.getContext()), R.layout.item_video, parent, false);
        g.b(b, "binding");
        return new VideoViewHolder(b);
    }

    @Override
    public void h(VideoViewHolder holder, int position) {
        if (holder == null) {
            g.f("holder");
            throw null;
        }
        // position must lie within items. A null entry or a null view model stops the bind.
        final VideoInfo videoInfo = this.items.get(position);
        final MyLibraryViewModel viewModel = this.viewModel;
        if (videoInfo == null) {
            g.f("videoInfo");
            throw null;
        } else if (viewModel == null) {
            g.f("viewModel");
            throw null;
        } else {
            VideoMenuBinding binding = holder.binding;
            binding.setVideoInfo(videoInfo);
            binding.setMenuViewModel(viewModel);
            binding.j();
        }
    }

    @Override
    public int c() {
        // The count follows the current size of the stored list.
        return this.items.size();
    }

    /**
     * Keeps the row's binding so later binds reuse it instead of inflating again.
     */
    public static final class VideoViewHolder extends RecyclerView.b0 {
        public final VideoMenuBinding binding;

        public VideoViewHolder(VideoMenuBinding binding) {
            super(binding.j);
            this.binding = binding;
        }
    }
}
