/*
 * Binds the player screen to a view model whose url, title and player are observable fields,
 * registered as local fields 0, 1 and 2. Their changes come in through onFieldChange, set dirty
 * bits and trigger a rebind. When the url, player, view model or a full rebind is dirty,
 * executeBindings builds a progressive media source from the local file path, prepares the player,
 * seeks to the view model's saved index and position, and starts playback. A title change only
 * sets the toolbar title. Setting the view model again reads all three fields and prepares
 * playback again.
 */
package app.ui.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.sdk.DebugLogKt;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ui.PlayerView;
import com.project100pi.video.downloader.videodownloader.BR;
import com.project100pi.video.downloader.videodownloader.R;

import java.io.File;

import videoplayer.VideoPlayerViewModel;

/**
 * Binds the player screen to a VideoPlayerViewModel. Its url and player prepare playback, and
 * its title sets the toolbar title.
 */
public class VideoPlayerBinding extends PlayerViewBinding {
    /**
     * Maps the share button, which has an id but no binding tag, to slot 3 of the bindings array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.share_video, 3);
    }

    public final ConstraintLayout mainLayout;

    /**
     * Bits: 0x1 url, 0x2 title, 0x4 player, 0x8 view model, 0x10 full rebind. The
     * constructor's call to invalidateAll() replaces this starting value with 0x10.
     */
    public long mDirtyFlags = -1;

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the layout, 1 the player view, 2 the toolbar and 3 the share button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers the url, title and player fields registered in
        // executeBindings.
        super(bindingComponent, root, 3, (PlayerView) bindings[1], (ImageView) bindings[3],
                (Toolbar) bindings[2]);
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.playerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Runs after the views are stored so the first pass finds them. Once the view model is
        // set, that pass reads every field.
        invalidateAll();
    }

    @Override
    public void setViewModel(final VideoPlayerViewModel viewModel) {
        // Only marks the change. The fields are read and registered in the next executeBindings.
        super.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String videoPath = null;
        String title = null;
        SimpleExoPlayer player = null;

        long dirtyFlags;
        VideoPlayerViewModel viewModel;
        synchronized (this) {
            // Copies and clears the bits under the lock. Changes that arrive during the pass are
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        viewModel = this.viewModel;
        if (((0x1fL & dirtyFlags) != 0)) {
            // Mask 0x1d: url and player are read together because a change to either one
            // prepares the player again with both.
            if ((0x1dL & dirtyFlags) != 0) {
                ObservableField<String> viewModelUrl = null;
                ObservableField<SimpleExoPlayer> viewModelPlayer = null;
                if (viewModel != null) {
                    viewModelUrl = viewModel.url;
                    viewModelPlayer = viewModel.player;
                }
                // Local field ids 0, 1 and 2 are url, title and player, matching the cases in
                // onFieldChange().
                updateRegistration(0, viewModelUrl);
                updateRegistration(2, viewModelPlayer);
                if (viewModelUrl != null) {
                    videoPath = viewModelUrl.get();
                }
                if (viewModelPlayer != null) {
                    player = viewModelPlayer.get();
                }
            }

            // Mask 0x1a: only the title, the view model or a full rebind changes the toolbar
            // title.
            if ((0x1aL & dirtyFlags) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    title = viewModelTitle.get();
                }
            }
        }

        if ((0x1dL & dirtyFlags) != 0) {
            FrameLayout playerView = this.playerView;
            if (playerView == null) {
                Intrinsics.throwNpe("$this$setupPlayer");
                throw null;
            }
            // These checks throw through Kotlin's intrinsics when the path or view model is null.
            // An empty path passes them and skips setup below.
            if (videoPath == null) {
                Intrinsics.throwNpe("videoPath");
                throw null;
            }
            if (viewModel == null) {
                Intrinsics.throwNpe("viewModel");
                throw null;
            }

            // Example: a path of "" leaves the player as it was. Any non-empty path is treated as
            // a local file.
            boolean pathNotEmpty = videoPath.length() > 0;
            if ((pathNotEmpty)) {

                // The data source is built with a user agent made from the app name and the player
                // view's context.
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(playerView.getContext(),
                        Util.getUserAgent(playerView.getContext(),
                                playerView.getContext().getString(R.string.app_name)));

                // Uri.fromFile turns the path into a file URI, so only local files are played
                // here.
                Uri videoUri = Uri.fromFile(new File(videoPath));
                Intrinsics.checkNotNullExpressionValue(videoUri, "Uri.fromFile(File(videoPath))");
                DebugLogKt.logDebug(videoUri, "VIDEO URI");

                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                synchronized (extractorsFactory) {
                    // Lets the player seek in files that have no seek index, by assuming a
                    // constant bitrate.
                    extractorsFactory.setConstantBitrateSeekingEnabled(true);
                }
                MediaSource mediaSrc = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                        .createMediaSource(MediaItem.fromUri(videoUri));

                // The source is built before the player is checked, so a null player throws only
                // after that work is done.
                if (player == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Release the previously prepared source before switching to the new one.
                player.prepare(mediaSrc);

                // Seeks to the index and position saved in the view model, so preparing again
                // resumes from there instead of from the start.
                player.seekTo(viewModel.selectedIndex.get(), viewModel.position.get());
                // Playback starts as soon as the player is ready, without a separate play call.
                player.setPlayWhenReady(true);
            }
        }

        // Runs apart from player setup, so a title change alone never prepares playback again.
        if ((0x1aL & dirtyFlags) != 0) {
            this.toolbar.setTitle(title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model variable is taken. Every other id returns false.
        if (variableId != BR.vm) return false;
        setViewModel((VideoPlayerViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x10 is in both masks and so covers the other
            // bits.
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids 0, 1 and 2 are the url, title and player fields. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUrl((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelPlayer((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUrl(ObservableField viewModelUrl, int fieldId) {
        // An ObservableField reports its changes with BR._all, so that is the only id that marks
        // the url dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlayer(ObservableField viewModelPlayer,
            final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Marks the player dirty, which takes the url path as well and prepares playback
                // again with the new player.
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
