package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.project100pi.video.downloader.videodownloader.R;

import app.model.VideoInfo;
import app.ui.main.MainViewModel;

public abstract class DownloadCompleteBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final AppCompatImageView iconView;
    public final AppCompatTextView durationView;
    public final AppCompatTextView sizeView;
    public final AppCompatTextView subtitleView;
    public final LinearLayout rootLayout;

    /**
     * Set through the abstract setters below. The subclass reads them when bindings run and when a
     * view is clicked.
     */
    public BottomSheetDialog mDialog;
    public VideoInfo mVideoInfo;
    public MainViewModel mViewModel;

    public abstract void setDialog(BottomSheetDialog dialog);

    public abstract void setVideoInfo(VideoInfo videoInfo);

    public abstract void setViewModel(MainViewModel mainViewModel);

    /**
     * The viewGroup argument is not used. Null is passed as the parent, while z is forwarded.
     */
    public static DownloadCompleteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (DownloadCompleteBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottomsheet_download_complete, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Text views map in order to duration, size and subtitle. The card view argument is not
     * stored.
     */
    public DownloadCompleteBinding(Object obj, View view, int i, LinearLayout linearLayout, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, MaterialCardView materialCardView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.actionButton = appCompatButton;
        this.iconView = appCompatImageView;
        this.durationView = appCompatTextView;
        this.sizeView = appCompatTextView2;
        this.subtitleView = appCompatTextView3;
        this.rootLayout = linearLayout;
    }
}
