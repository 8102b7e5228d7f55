/*
 * Abstract base for the bottomsheet_download_info layout. It holds the container, close icon and
 * three text views that the subclass constructor passes in. It also holds the video, view model
 * and dialog fields that the subclass's setters assign. inflate goes through
 * ViewDataBinding.inflateInternal with the default binding component and casts the result to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.Video;
import app.ui.main.MainViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.project100pi.video.downloader.videodownloader.R;

public abstract class DownloadInfoBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final AppCompatImageView closeIcon;
    public final AppCompatTextView durationText;
    public final AppCompatTextView sizeText;
    public final AppCompatTextView nameText;
    /**
     * These three fields stay null until the matching setter runs. The subclass reads them during
     * executeBindings and when a click arrives.
     */
    public Video video;
    public MainViewModel viewModel;
    public BottomSheetDialog dialog;

    public static DownloadInfoBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to parent. The cast throws
        // ClassCastException if the binding created for the layout does not extend this class.
        return (DownloadInfoBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.bottomsheet_download_info, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setVideo(Video video);

    public abstract void setViewModel(MainViewModel viewModel);

    public abstract void setDialog(BottomSheetDialog dialog);

    public DownloadInfoBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout container,
            AppCompatImageView closeIcon,
            MaterialCardView thumbnailCard,
            AppCompatTextView durationText,
            AppCompatTextView sizeText,
            AppCompatTextView nameText) {
        // The local field count sets how many observable slots the subclass can register through
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.closeIcon = closeIcon;
        this.durationText = durationText;
        this.sizeText = sizeText;
        this.nameText = nameText;
    }
}
