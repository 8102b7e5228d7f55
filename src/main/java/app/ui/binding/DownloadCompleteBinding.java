/*
 * Declares the view handles and bound variables for the download-complete bottom sheet, and
 * DownloadCompleteBindingImpl fills them in. The subclass finds the views and passes them to the
 * constructor, which keeps six of them. The dialog, video info and view model arrive later through
 * the abstract setters, and the subclass reads them back from the m-prefixed fields when binding
 * and handling clicks. inflate returns whatever binding the default component creates for that
 * layout, cast to this type.
 */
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

    public final AppCompatButton openButton;
    public final AppCompatImageView closeIcon;
    public final AppCompatTextView durationView;
    public final AppCompatTextView sizeView;
    public final AppCompatTextView titleView;
    public final LinearLayout rootLayout;

    /**
     * Null until the matching setter runs. DownloadCompleteBindingImpl reads these both in
     * executeBindings and in its click handler, so a click can see a value set after the last
     * rebind.
     */
    public BottomSheetDialog mDialog;
    public VideoInfo mVideoInfo;
    public MainViewModel mViewModel;

    public abstract void setDialog(BottomSheetDialog dialog);

    public abstract void setVideoInfo(VideoInfo videoInfo);

    public abstract void setViewModel(MainViewModel viewModel);

    /**
     * Inflates bottomsheet_download_complete into parent, attaching it only when attachToParent is true.
     */
    public static DownloadCompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DownloadCompleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_download_complete, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Text views map in order to duration, size and title. The card view argument is not
     * stored.
     */
    public DownloadCompleteBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, AppCompatButton openButton, AppCompatImageView closeIcon, MaterialCardView thumbnailCard, AppCompatTextView durationView, AppCompatTextView sizeView, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.openButton = openButton;
        this.closeIcon = closeIcon;
        this.durationView = durationView;
        this.sizeView = sizeView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }
}
