/*
 * Base binding for a video row with thumbnail, name, duration and size views, a share button and a
 * menu button, plus two variables: a VideoInfo and a MyLibraryViewModel. The constructor keeps the
 * six views that callers use, and the variables are meant to be filled through the abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.model.VideoInfo;
import app.library.progress.MyLibraryViewModel;

public abstract class VideoMenuBinding extends ViewDataBinding {

    public final AppCompatImageView thumbnailView;
    public final AppCompatButton shareButton;
    public final AppCompatImageView menuButton;
    public final AppCompatTextView durationView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView sizeView;
    /**
     * Both start null. The constructor does not set them, so they stay null until a setter
     * implementation or other code assigns them.
     */
    public VideoInfo videoInfo;
    public MyLibraryViewModel menuViewModel;

    public abstract void setMenuViewModel(MyLibraryViewModel menuViewModel);

    public abstract void setVideoInfo(VideoInfo videoInfo);

    /**
     * The barrier and card view arguments are not stored. The first image argument becomes
     * thumbnailView and the second becomes menuButton.
     */
    public VideoMenuBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView thumbnailView, Barrier barrier, AppCompatButton shareButton, AppCompatImageView menuButton, MaterialCardView thumbnailCard, AppCompatTextView durationView, AppCompatTextView nameView, AppCompatTextView sizeView) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnailView = thumbnailView;
        this.shareButton = shareButton;
        this.menuButton = menuButton;
        this.durationView = durationView;
        this.nameView = nameView;
        this.sizeView = sizeView;
    }
}
