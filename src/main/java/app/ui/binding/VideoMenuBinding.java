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
    public final AppCompatButton playButton;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView sizeView;
    public final AppCompatTextView subtitleView;
    /**
     * Set through the abstract setters below.
     */
    public VideoInfo videoInfo;
    public MyLibraryViewModel menuViewModel;

    public abstract void setMenuViewModel(MyLibraryViewModel myLibraryViewModel);

    public abstract void setVideoInfo(VideoInfo videoInfo);

    /**
     * The barrier and card view arguments are not stored. The first image argument becomes
     * imageView and the second becomes iconView.
     */
    public VideoMenuBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, Barrier barrier, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView2, MaterialCardView materialCardView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.thumbnailView = appCompatImageView;
        this.playButton = appCompatButton;
        this.iconView = appCompatImageView2;
        this.titleView = appCompatTextView;
        this.sizeView = appCompatTextView2;
        this.subtitleView = appCompatTextView3;
    }
}
