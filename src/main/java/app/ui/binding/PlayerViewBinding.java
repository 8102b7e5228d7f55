/*
 * Abstract data-binding base for the player screen. A subclass constructor passes in the player
 * view and toolbar to keep, and the subclass's setViewModel stores the view model that its binding
 * pass reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import videoplayer.VideoPlayerViewModel;

public abstract class PlayerViewBinding extends ViewDataBinding {

    public final PlayerView playerView;

    public final Toolbar toolbar;

    public PlayerViewBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final PlayerView playerView, final ImageView shareVideo,
            final Toolbar toolbar) {

        super(bindingComponent, root, localFieldCount);
        this.playerView = playerView;
        this.toolbar = toolbar;
    }

    /**
     * Filled by the subclass's setViewModel and read during its binding pass. It stays null until
     * that setter runs.
     */
    public VideoPlayerViewModel viewModel;

    public abstract void setViewModel(VideoPlayerViewModel viewModel);
}
