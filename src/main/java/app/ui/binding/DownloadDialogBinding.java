/*
 * Binds the download bottom sheet. Setters and observed-field callbacks set bits in dirtyFlags
 * under the object lock and then request a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose mask they hit. The Video supplies the name, duration, size
 * and thumbnail. The view model's two ObservableBooleans choose the download button's background
 * and which of the main layout, action layout and download button are shown. The three click
 * listeners lead to onItemClick, which reads the current dialog, video and view model when the
 * click arrives and posts events to the view model.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.logging.Logger;
import app.ui.listeners.RowClickListener;
import app.model.Video;
import app.ui.common.ImageLoadingKt;
import app.ui.common.ViewVisibilityKt;
import app.ui.main.MainViewModel;
import app.sdk.FileUtil;
import app.sdk.TimeUtilKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.internal.Intrinsics;
import com.project100pi.video.downloader.videodownloader.BR;
import com.project100pi.video.downloader.videodownloader.R;

/**
 * Binds the download bottom sheet. Callback id 1 cancels from the close icon, 2 renames and 3 starts
 * the download. Observed slots are 0 isDownloading, 1 isEmptyVisible and 2 the Video.
 */
public class DownloadDialogBinding extends DownloadInfoBinding
        implements RowClickListener.OnRowClickCallback {
    /**
     * Maps the thumbnail card's view id to index 10, so mapBindings puts that view in the last of
     * its 11 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // 1: download state, 2: empty state, 4: video, 8: dialog, 16: view model,
    // 32/64/128: video fields, 256: full rebind
    public long dirtyFlags = -1L;
    /**
     * Visible only while isEmptyVisible is false; executeBindings decides this under mask 0x112.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView thumbnailView;
    public final AppCompatButton renameButton;
    /**
     * Visible only while isEmptyVisible is true, the opposite of rootLayout and downloadButton.
     */
    public final LinearLayout actionsLayout;
    public final AppCompatButton downloadButton;
    /**
     * These three listeners are created once in the constructor. They are attached to their views
     * only when bit 256, a full rebind, is pending.
     */
    public final View.OnClickListener renameClickListener;
    public final View.OnClickListener downloadClickListener;
    public final View.OnClickListener cancelClickListener;

    static {
        viewIds.put(R.id.iv_thumbnail, 10);
    }

    public DownloadDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's views into an 11-slot array, and the private
        // constructor then casts each slot by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private DownloadDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 1, 10, 4, 6 and 5 go to the base class. The count 3 reserves observed slots for
        // isDownloading, isEmptyVisible and the Video.
        super(bindingComponent, root, 3, (LinearLayout) bindings[0], (AppCompatImageView) bindings[1], (MaterialCardView) bindings[10], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
        // mapBindings has already located each of these views through its tag, and the tags are
        // cleared once that lookup is done.
        this.container.setTag(null);
        this.closeIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.thumbnailView = (AppCompatImageView) bindings[3];
        this.thumbnailView.setTag(null);
        this.renameButton = (AppCompatButton) bindings[7];
        this.renameButton.setTag(null);
        this.actionsLayout = (LinearLayout) bindings[8];
        this.actionsLayout.setTag(null);
        this.downloadButton = (AppCompatButton) bindings[9];
        this.downloadButton.setTag(null);
        this.durationText.setTag(null);
        this.sizeText.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root under the data-binding tag id, so the binding can later
        // be fetched from its view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener holds this binding and forwards its callback id, so a single onItemClick
        // serves all three buttons.
        this.renameClickListener = new RowClickListener(this, 2);
        this.downloadClickListener = new RowClickListener(this, 3);
        this.cancelClickListener = new RowClickListener(this, 1);
        // Replaces the initial -1 with 256, so the first executeBindings refreshes every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.dialog) {
            setDialog((BottomSheetDialog) variable);
        } else if (variableId == BR.videoInfo) {
            setVideo((Video) variable);
        } else if (variableId == BR.vm) {
            setViewModel((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // The lock is needed because executeBindings reads and clears this same field while
            // holding it.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setVideo(Video video) {
        // Registering the Video at slot 2 makes its property changes arrive in onFieldChange with
        // localFieldId 2. Passing null drops the previous registration.
        updateRegistration(2, video);
        this.video = video;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.videoInfo);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        boolean viewModelNotNull = false;
        // The close icon dismisses the dialog with animation and clears the view model's
        // selectedVideo.
        if (callbackId == 1) {
            BottomSheetDialog dialogVariable = this.dialog;
            MainViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModelNotNull = true;
            }
            if (viewModelNotNull) {
                if (dialogVariable == null) {
                    Intrinsics.checkNotNullParameter(null, "dialog");
                    throw null;
                }
                dialogVariable.setDismissWithAnimation(true);
                dialogVariable.dismiss();
                viewModel.selectedVideo = null;
            }
        } else if (callbackId == 2) {
            Video videoVariable = this.video;
            MainViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModelNotNull = true;
            }
            if (viewModelNotNull) {
                if (videoVariable == null) {
                    Intrinsics.checkNotNullParameter(null, "video");
                    throw null;
                }
                // Rename passes the video's title, not the Video.
                viewModel.renameEvent.setValue(videoVariable.title);
            }
        } else if (callbackId == 3) {
            // The download branch requires both a video and a dialog once a view model is set.
            BottomSheetDialog dialogVariable = this.dialog;
            Video videoVariable = this.video;
            MainViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                if (videoVariable == null) {
                    Intrinsics.checkNotNullParameter(null, "video");
                    throw null;
                } else if (dialogVariable != null) {
                    Logger.info(MainViewModel.TAG, "onDialogDownloadClick() :: Video : " + videoVariable.toString());
                    // Download proceeds only while isDownloading is true. The event is sent
                    // before the dialog closes and before isDownloading.set(false) runs.
                    if (viewModel.isDownloading.get()) {
                        viewModel.videoDownloadEvent.setValue(videoVariable);
                        dialogVariable.setDismissWithAnimation(true);
                        dialogVariable.dismiss();
                        // Clearing isDownloading notifies slot 0, and onFieldChange sets bit 1.
                        // The next executeBindings then gives the button the btn_primary_disabled
                        // background. A second tap fails the isDownloading check and does nothing.
                        viewModel.isDownloading.set(false);
                    }
                } else {
                    Intrinsics.checkNotNullParameter(null, "dialog");
                    throw null;
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long size;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // size starts at 0. With no video, formatFileSize receives 0 and sizeText stays
            // visible.
            size = 0L;
            this.dirtyFlags = 0L;
        }
        Video video = this.video;
        MainViewModel viewModel = this.viewModel;
        boolean showDownload = false;
        String title;
        String duration;
        int durationVisibility;
        String fileSize;
        int sizeVisibility;
        // 0x1e4 is bits 4, 32, 64, 128 and 256: a new Video, a change to its duration, title or
        // size, or a full rebind.
        if ((dirtyFlags & 0x1e4L) != 0L) {
            // 0x144 limits the title to a new Video, a title change or a full rebind, so a
            // duration or size change leaves the name untouched.
            title = (dirtyFlags & 0x144L) != 0L && video != null ? video.title : null;
            long durationFlags = dirtyFlags & 0x124L;
            if (durationFlags != 0L) {
                long durationValue;
                if (video != null) {
                    durationValue = video.duration;
                } else {
                    durationValue = 0L;
                }
                duration = TimeUtilKt.formatDuration(durationValue);
                boolean durationEmpty = durationValue == 0L;
                if (durationFlags != 0L) {
                    dirtyFlags |= durationEmpty ? 4096L : 2048L;
                }
                // A zero duration hides the text, and zero is also the value when there is no video.
                durationVisibility = durationEmpty ? View.GONE : View.VISIBLE;
            } else {
                duration = null;
                durationVisibility = View.VISIBLE;
            }
            long sizeFlags = dirtyFlags & 0x184L;
            if (sizeFlags != 0L) {
                if (video != null) {
                    size = video.size;
                }
                fileSize = FileUtil.formatFileSize(size);
                // Only -1 hides sizeText. For example, a size of 2048 or a missing video (0) keeps
                // it visible.
                boolean sizeUnknown = size == -1L;
                if (sizeFlags != 0L) {
                    dirtyFlags |= sizeUnknown ? 1024L : 512L;
                }
                sizeVisibility = sizeUnknown ? View.GONE : View.VISIBLE;
            } else {
                sizeVisibility = View.VISIBLE;
                fileSize = null;
            }
        } else {
            sizeVisibility = View.VISIBLE;
            durationVisibility = View.VISIBLE;
            title = null;
            fileSize = null;
            duration = null;
        }
        Drawable downloadBackground;
        boolean showActions;
        // 0x113 is isDownloading (1), isEmptyVisible (2), the view model (16) and a full rebind.
        // None of the Video bits reach this block.
        if ((dirtyFlags & 0x113L) != 0L) {
            long downloadFlags = dirtyFlags & 0x111L;
            if (downloadFlags != 0L) {
                ObservableBoolean isDownloading;
                if (viewModel != null) {
                    isDownloading = viewModel.isDownloading;
                } else {
                    isDownloading = null;
                }
                // Slot 0 is registered again on each pass, so after the view model is replaced its
                // own isDownloading is observed. With no view model, null is registered.
                updateRegistration(0, isDownloading);
                boolean downloadEnabled;
                if (isDownloading != null) {
                    downloadEnabled = isDownloading.get();
                } else {
                    // With no view model or no isDownloading field, the button gets the disabled
                    // background.
                    downloadEnabled = false;
                }
                if (downloadFlags != 0L) {
                    dirtyFlags |= downloadEnabled ? 16384L : 8192L;
                }
                Context context;
                int drawableId;
                if (downloadEnabled) {
                    context = this.downloadButton.getContext();
                    drawableId = R.drawable.btn_primary;
                } else {
                    context = this.downloadButton.getContext();
                    drawableId = R.drawable.btn_primary_disabled;
                }
                // AppCompatResources resolves the drawable against the button's own context.
                downloadBackground = AppCompatResources.getDrawable(context, drawableId);
            } else {
                downloadBackground = null;
            }
            if ((dirtyFlags & 0x112L) != 0L) {
                ObservableBoolean isEmptyVisible;
                if (viewModel != null) {
                    isEmptyVisible = viewModel.isEmptyVisible;
                } else {
                    isEmptyVisible = null;
                }
                // Slot 1 follows the current view model's isEmptyVisible in the same way that slot
                // 0 follows isDownloading.
                updateRegistration(1, isEmptyVisible);
                if (isEmptyVisible != null) {
                    showDownload = isEmptyVisible.get();
                }
                // Example: isEmptyVisible true gives showActions true and showDownload false. With
                // no view model, showDownload stays false and then flips to true, while
                // showActions is false.
                showActions = showDownload;
                showDownload ^= true;
            } else {
                showActions = false;
            }
        } else {
            downloadBackground = null;
            showActions = false;
        }
        // The listeners are set only on a full rebind, which the constructor's invalidateAll
        // guarantees for the first pass.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.closeIcon.setOnClickListener(this.cancelClickListener);
            this.renameButton.setOnClickListener(this.renameClickListener);
            this.downloadButton.setOnClickListener(this.downloadClickListener);
        }
        if ((dirtyFlags & 0x112L) != 0L) {
            ViewVisibilityKt.setVisibility(this.rootLayout, showDownload);
            ViewVisibilityKt.setVisibility(this.actionsLayout, showActions);
            ViewVisibilityKt.setVisibility(this.downloadButton, showDownload);
        }
        if ((dirtyFlags & 0x104L) != 0L) {
            // The thumbnail reloads only when the Video object is replaced or all views are
            // rebound, not when one of its fields changes.
            ImageLoadingKt.loadImage(this.thumbnailView, video);
        }
        if ((dirtyFlags & 0x111L) != 0L) {
            // When the mask passes but no background was computed, the null value clears the
            // button's background.
            this.downloadButton.setBackground(downloadBackground);
        }
        if ((dirtyFlags & 0x124L) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, duration);
            this.durationText.setVisibility(durationVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.sizeText, fileSize);
            this.sizeText.setVisibility(sizeVisibility);
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. This includes the -1 that exists before invalidateAll
            // runs.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. 256 belongs to every mask that executeBindings
            // checks, so on its own it refreshes every view.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
            } else if (localFieldId != 2) {
                return false;
            } else {
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                } else if (fieldId == BR.duration) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                    return true;
                } else if (fieldId == BR.title) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                    return true;
                } else if (fieldId != BR.size) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }
                    return true;
                }
            }
        } else {
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
