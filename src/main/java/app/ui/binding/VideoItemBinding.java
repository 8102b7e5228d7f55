/*
 * Binds one download row to a VideoInfo item and its Video, and keeps a MyLibraryViewModel for
 * click events. The item and the video are registered as observable local fields, so their
 * property changes come in through onFieldChange and set input bits, just as the setters do.
 * executeBindings works out the action button, progress, size, duration and name from the status
 * and byte counts. During the pass it adds higher bits of its own to choose which size label
 * applies. Row buttons call onItemClick through RowClickListener, which posts remove or cancel
 * events to the view model or pauses or resumes the download through PRDownloader.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.downloader.PRDownloader;
import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.internal.Intrinsics;
import com.project100pi.video.downloader.videodownloader.BR;
import com.project100pi.video.downloader.videodownloader.R;

import app.ui.listeners.RowClickListener;
import app.model.Video;
import app.model.VideoInfo;
import app.sdk.FileUtil;
import app.sdk.TimeUtilKt;
import app.ui.common.ImageLoadingKt;
import app.ui.common.ViewVisibilityKt;
import app.library.progress.MyLibraryViewModel;
import app.logging.Logger;

/**
 * Binds one download row to a VideoInfo. Each input change sets a bit in mDirtyFlags, and executeBindings()
 * updates only the views whose mask overlaps the set bits.
 */
public class VideoItemBinding extends ItemDownloadBinding implements RowClickListener.OnRowClickCallback {

    /**
     * Maps views that carry an id but no binding tag to their slot in the bindings array: the
     * thumbnail card to 9 and the barrier to 10.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.iv_thumbnail, 9);
        VIEWS_WITH_IDS.put(R.id.barrier, 10);
    }

    public final ConstraintLayout mainLayout;
    public final AppCompatImageView thumbnailView;

    public final View.OnClickListener removeClickListener;
    public final View.OnClickListener pauseResumeClickListener;
    public final View.OnClickListener cancelClickListener;

    /**
     * The constructor calls invalidateAll(), which replaces this starting value with 0x400 before any pass
     * runs.
     */
    public long mDirtyFlags = -1;

    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, indexes 0 to 10, which the private constructor unpacks into typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
    }

    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 leaves room for the two observables registered later: the
        // item as id 0 and its video as id 1.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[7], (Barrier) bindings[10],
                (AppCompatImageView) bindings[4], (MaterialCardView) bindings[9], (ProgressBar) bindings[5],
                (AppCompatButton) bindings[8], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3]);

        this.actionButton.setTag(null);
        this.removeButton.setTag(null);
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.thumbnailView = (AppCompatImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.progressBar.setTag(null);
        this.cancelButton.setTag(null);
        this.durationText.setTag(null);
        this.sizeText.setTag(null);
        this.nameText.setTag(null);

        // Stores this binding on the root view so the binding can be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 1, 2 and 3 are the callback ids onItemClick switches on: remove, pause/resume and
        // cancel.
        this.removeClickListener = new RowClickListener(this, 0x1);
        this.pauseResumeClickListener = new RowClickListener(this, 0x2);
        this.cancelClickListener = new RowClickListener(this, 0x3);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than item or vm, which tells the caller the variable was
        // not taken.
        if (variableId == BR.item) {
            setItem((VideoInfo) variable);
        } else if (variableId == BR.vm) {
            setViewModel((MyLibraryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(final VideoInfo item) {
        // Local field id 0 is the item, and onFieldChange routes its changes to onChangeItem.
        super.updateRegistration(0, item);
        // The assignment comes after updateRegistration, which already starts listening to the new
        // item and drops the old one.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final MyLibraryViewModel viewModel) {
        // Bit 0x4 appears in no mask of executeBindings, so setting the view model alone changes
        // no view. onItemClick reads it when a button is clicked.
        super.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int callbackId, final View view) {
        boolean viewModelSet = false;
        switch (callbackId) {
            case 0x1:
                VideoInfo videoInfo = item;
                if (viewModel != null) {
                    viewModelSet = true;
                }
                // Each case does nothing when no view model is set, and throws through the Kotlin
                // null check when a view model is set but the item is null.
                if (viewModelSet) {
                    if (videoInfo == null) {
                        Intrinsics.checkNotNullParameter(null, "videoInfo");
                        throw null;
                    }
                    // Hands the row's item to the view model through its remove event, which acts
                    // on the item from there.
                    viewModel.getRemoveClickEvent().setValue(videoInfo);
                }
                break;
            case 0x2:
                videoInfo = item;
                if (viewModel != null) {
                    viewModelSet = true;
                }
                if (viewModelSet) {
                    if (videoInfo == null) {
                        Intrinsics.checkNotNullParameter(null, "videoInfo");
                        throw null;
                    }
                    // Pauses a running download (status 0) or re-queues a paused one (status 2).
                    int status = videoInfo.downloadStatus;
                    // Any other status leaves the download and its status unchanged, but the click
                    // is still logged.
                    if (status == 0) {
                        PRDownloader.pause(videoInfo.downloadId);
                        videoInfo.setDownloadStatus(2);
                    } else if (status == 2) {
                        PRDownloader.resume(videoInfo.downloadId);
                        videoInfo.setDownloadStatus(0);
                    }
                    Logger.info(MyLibraryViewModel.TAG, "onPauseResumeClick() :: VideoInfo : " + videoInfo);
                }
                break;
            case 0x3:
                videoInfo = item;
                if (viewModel != null) {
                    viewModelSet = true;
                }
                if (viewModelSet) {
                    if (videoInfo == null) {
                        Intrinsics.checkNotNullParameter(null, "videoInfo");
                        throw null;
                    }
                    // Hands the row's item to the view model through its cancel event.
                    viewModel.getCancelClickEvent().setValue(videoInfo);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        Drawable actionIcon = null;
        String actionText = null;
        String sizeLabel = null;
        String progressLabel = null;
        String completedLabel = null;
        Video itemVideo = null;
        String fullName = null;
        String durationLabel = null;

        int progressPercent = 0;
        int durationVisibility = View.VISIBLE;
        int status = 0;
        int totalBytes = 0;
        long dirtyFlags;
        boolean isRunning = false;
        boolean isCompleted = false;
        boolean isPaused = false;
        boolean showCancel = false;
        boolean totalUnknown = false;
        boolean indeterminateValue = false;
        boolean durationZero = false;
        boolean showProgress = false;
        synchronized (this) {
            // Copies and clears the bits under the lock. Changes that arrive during the pass are
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoInfo item = this.item;
        // Mask 0x7fb covers every input bit except 0x4, the view model, which no view depends on.
        if ((0x7fbL & dirtyFlags) != 0) {
            // Mask 0x4e9 covers item, bytesTotal, downloadStatus, field ids 11 and 16, and a full
            // rebind: the inputs that decide the size label.
            if ((0x4e9L & dirtyFlags) != 0) {
                if (item != null) {
                    // read item.downloadStatus
                    status = item.downloadStatus;
                }
                // Mask 0x421 covers item, downloadStatus and a full rebind: the inputs of the
                // action button, progress bar and cancel button visibility.
                if ((0x421L & dirtyFlags) != 0) {
                    isRunning = (status == 0);
                    isPaused = (status == 2);
                    showCancel = (status == 4);
                    if ((0x421L & dirtyFlags) != 0) {
                        if (isRunning) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                        }

                        if (isRunning) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                    // Example: status 0 gives the pause text and pause icon. Every other status, 2
                    // included, gives the resume text and download icon.
                    actionText = this.actionButton.getResources().getString(isRunning ? R.string.pause : R.string.resume);
                    actionIcon = AppCompatResources.getDrawable(this.actionButton.getContext(), isRunning ? R.drawable.ic_pause : R.drawable.ic_file_download_black);
                }

                // Worked out whenever the size label is dirty, even if the status-only block above
                // was skipped.
                isCompleted = (status == 1);
                if ((0x4e9L & dirtyFlags) != 0) {
                    if (isCompleted) {
                        // A completed download sets 0x10000, which formats the final file size
                        // further down. Any other status sets 0x8000, which picks the in-progress
                        // size label.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((0x409L & dirtyFlags) != 0) {
                if (item != null) {
                    totalBytes = item.bytesTotal;
                }
                // A total of -1 means the size is unknown.
                totalUnknown = (totalBytes == -1);
                if ((0x409L & dirtyFlags) != 0) {
                    if (totalUnknown) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // This only runs when 0x8000 (not completed) is set. 0x1000000 chooses the
                // "Downloaded" text, and 0x800000 chooses downloaded over total.
                if ((0x8000L & dirtyFlags) != 0) {
                    if (totalUnknown) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // An unknown total makes the progress bar indeterminate.
                indeterminateValue = totalUnknown;
            }
            // Mask 0x703 covers item, video, duration, field id 13 and a full rebind: everything
            // read from the Video.
            if ((0x703L & dirtyFlags) != 0) {
                if (item != null) {
                    // read item.video
                    itemVideo = item.video;
                }
                // Local field id 1 is the video, and onFieldChange routes its changes to onChangeItemVideo.
                updateRegistration(1, itemVideo);
                // Mask 0x603 is the name's mask, so a duration change alone does not read the name
                // again.
                if (((0x603L & dirtyFlags) != 0) && (itemVideo != null)) {
                    fullName = itemVideo.getFullName();
                }
                if ((0x503L & dirtyFlags) != 0) {
                    long duration = 0L;
                    if (itemVideo != null) {
                        // read vid.duration
                        duration = itemVideo.duration;
                    }
                    // Formatted even when it is 0. The label is then hidden below, not left empty.
                    durationLabel = TimeUtilKt.formatDuration(duration);
                    // A duration of 0 hides the duration text. Any other value shows it.
                    durationZero = (duration == 0L);
                    if ((0x503L & dirtyFlags) != 0) {
                        if (durationZero) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                    durationVisibility = (durationZero ? View.GONE : View.VISIBLE);
                }
            }
            if ((0x419L & dirtyFlags) != 0) {
                if (item != null) {
                    // Multiplying by a float before dividing keeps the fraction. Example: 25 of
                    // 200 bytes gives 25 × 100.0 / 200 = 12.5, which is cast to 12. Integer
                    // division would give 0.
                    progressPercent = (int) (item.bytesDownloaded * 100.0F / item.bytesTotal);
                }
            }
        }
        // Mask 0x18000 is set only by the completed or not-completed branch earlier in this pass.
        if ((0x18000L & dirtyFlags) != 0) {
            // Status bits can be set without bit 0x8, so the total is read again here. Otherwise
            // totalUnknown would keep its default of false, and a -1 total would be shown as a
            // known one.
            if ((0x8000L & dirtyFlags) != 0) {
                if (item != null) {
                    totalBytes = item.bytesTotal;
                }
                totalUnknown = (totalBytes == -1);
                if ((0x409L & dirtyFlags) != 0) {
                    if (totalUnknown) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((0x8000L & dirtyFlags) != 0) {
                    if (totalUnknown) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }
            // A completed item shows its final size from the Video. A missing Video throws here.
            if ((0x10000L & dirtyFlags) != 0 && item != null) {
                Video video = item.video;
                if (video == null) {
                    throw null;
                }
                // read vid.size
                completedLabel = FileUtil.formatFileSize(video.size);
            }
        }
        // Example: status 0 or 2 shows the action button and progress bar. Status 1 or 4 hides
        // them.
        if ((0x421L & dirtyFlags) != 0) {
            showProgress = isPaused;
            if (isRunning) {
                showProgress = true;
            }
        }
        // With an unknown total, the label shows only the bytes downloaded so far, followed by "
        // Downloaded".
        if ((0x1000000L & dirtyFlags) != 0) {
            String downloadedSize = null;
            if (item != null) {
                downloadedSize = FileUtil.formatFileSize(item.bytesDownloaded);
            }
            sizeLabel = downloadedSize + " Downloaded";
        }
        if ((0x800000L & dirtyFlags) != 0 && item != null) {
            progressLabel = FileUtil.formatFileSize(item.bytesDownloaded) + "/" + FileUtil.formatFileSize(item.bytesTotal);
        }
        // For a download that is not completed and has a known total, the label becomes
        // "downloaded/total". With an unknown total, the "Downloaded" text from above stays.
        if ((0x8000L & dirtyFlags) != 0) {
            if (!totalUnknown) {
                sizeLabel = progressLabel;
            }
        }
        // A completed download replaces any earlier label with its final size.
        if ((0x4e9L & dirtyFlags) != 0) {
            if (isCompleted) {
                sizeLabel = completedLabel;
            }
        }

        if ((0x421L & dirtyFlags) != 0) {
            if (actionIcon != null) {
                // setCompoundDrawablesRelative uses the drawable's existing bounds, so the bounds
                // are set to its intrinsic size first or the icon would not show.
                actionIcon.setBounds(0, 0, actionIcon.getIntrinsicWidth(), actionIcon.getIntrinsicHeight());
            }
            // Reads the current drawables so that only the start icon is replaced and the top, end
            // and bottom icons are kept.
            Drawable[] compoundDrawablesRelative = this.actionButton.getCompoundDrawablesRelative();
            this.actionButton.setCompoundDrawablesRelative(actionIcon, compoundDrawablesRelative[1],
                    compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            // The action button and progress bar share one visibility. The cancel button shows
            // only for status 4.
            ViewVisibilityKt.setVisibility(this.actionButton, showProgress);
            ViewVisibilityKt.setVisibility(this.progressBar, showProgress);
            ViewVisibilityKt.setVisibility(this.cancelButton, showCancel);
        }
        if ((0x400L & dirtyFlags) != 0) {
            // The three listeners never change, so they are attached only on a full rebind.
            this.actionButton.setOnClickListener(pauseResumeClickListener);
            this.removeButton.setOnClickListener(removeClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        if ((0x403L & dirtyFlags) != 0) {
            // Mask 0x403 reloads the thumbnail when the item or its video is replaced, or on a
            // full rebind.
            ImageLoadingKt.loadImage(this.thumbnailView, itemVideo);
        }
        if ((0x409L & dirtyFlags) != 0) {
            this.progressBar.setIndeterminate(indeterminateValue);
        }
        if ((0x419L & dirtyFlags) != 0) {
            this.progressBar.setProgress(progressPercent);
        }
        if ((0x503L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.durationText, durationLabel);
            this.durationText.setVisibility(durationVisibility);
        }
        if ((0x4e9L & dirtyFlags) != 0) {
            // Runs for the same inputs that decide the label above.
            TextViewBindingAdapter.setText(this.sizeText, sizeLabel);
        }
        if ((0x603L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, fullName);
        }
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
            // Assigns instead of ORing. Bit 0x400 is in every mask used for views, so one full
            // pass covers every other bit.
            mDirtyFlags = 0x400;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local id 0 is the item and id 1 is its video, as registered in setItem and
        // executeBindings. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeItem((VideoInfo) object, fieldId);
            case 1:
                return onChangeItemVideo((Video) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(VideoInfo item, int fieldId) {
        // BR._all means any property of the item changed, so it sets the same bit as replacing the
        // item.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A new video sets the same bit as replacing it, so the next pass registers the new Video
        // and reads it again.
        if (fieldId == BR.video) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.bytesTotal) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 14) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.downloadStatus) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 11) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other field id returns false and schedules no rebind.
        return false;
    }

    private boolean onChangeItemVideo(Video itemVideo, int fieldId) {
        // A change to any property of the video is treated like replacing it.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.duration) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
}
