/*
 * Declares the base binding for one download row. It keeps the row's buttons, progress bar and
 * text views, together with the VideoInfo item and MyLibraryViewModel the row shows. Both setters
 * are abstract, so this class only holds the fields and leaves the writing of views to the
 * implementation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.model.VideoInfo;
import app.library.progress.MyLibraryViewModel;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemDownloadBinding extends ViewDataBinding {
    /**
     * Public and mutable, and nothing here assigns it, so it stays null unless it is set from
     * outside this class.
     */
    public VideoInfo item;
    public MyLibraryViewModel viewModel;
    /**
     * Final references fixed once by the constructor from the views it is given.
     */
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final androidx.appcompat.widget.AppCompatImageView removeButton;
    public final android.widget.ProgressBar progressBar;
    public final androidx.appcompat.widget.AppCompatButton cancelButton;
    public final androidx.appcompat.widget.AppCompatTextView durationText;
    public final androidx.appcompat.widget.AppCompatTextView sizeText;
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    
    /**
     * actionsBarrier and thumbnailCard are accepted but not stored. Every other view is kept in a field
     * of its own name.
     */
    public ItemDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, Barrier actionsBarrier, AppCompatImageView removeButton, MaterialCardView thumbnailCard, ProgressBar progressBar, AppCompatButton cancelButton, AppCompatTextView durationText, AppCompatTextView sizeText, AppCompatTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.removeButton = removeButton;
        this.progressBar = progressBar;
        this.cancelButton = cancelButton;
        this.durationText = durationText;
        this.sizeText = sizeText;
        this.nameText = nameText;
    }
    public abstract void setItem(VideoInfo item);
    public abstract void setViewModel(MyLibraryViewModel viewModel);
}
