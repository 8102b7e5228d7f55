/*
 * Binds a VideoInfo, a MainViewModel and a BottomSheetDialog to the download-complete sheet, and
 * turns its three clicks into dialog or view-model actions. Setters set a dirty bit and request a
 * rebind, and onFieldChange sets bits for changes on the objects registered under ids 0 to 2.
 * executeBindings takes and clears the bits, recomputes only the values whose masks match, and
 * writes only the affected views. Clicks reach onItemClick through RowClickListener with ids 1 to
 * 3.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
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
import app.ui.main.MainViewModel;

public class DownloadCompleteBindingImpl extends DownloadCompleteBinding implements RowClickListener.OnRowClickCallback {

    /**
     * Views that have ids but no bound expression, each keyed by id to its slot in the bindings
     * array. iv_thumbnail fills slot 9, which the constructor passes on as the card argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created once in the constructor and reused. Each forwards its click to onItemClick with its
     * fixed id.
     */
    public final View.OnClickListener mCallback49;
    public final View.OnClickListener mCallback50;
    public final View.OnClickListener mCallback51;
    /**
     * Views bound by the layout but not exposed by the base class. mboundView2 follows
     * isEmptyVisible, mboundView3 receives loadImage with the video, and mboundView4 posts the
     * play event when clicked.
     */
    public final ConstraintLayout mboundView2;
    public final AppCompatImageView mboundView3;
    public final AppCompatImageView mboundView4;
    /**
     * Dirty bits: 1 isEmptyVisible, 2 video object, 4 videoInfo, 8 dialog, 16 view model, 32
     * duration, 64 title, 128 size, 256 initial bind. Masks in executeBindings combine them; for example 0x126
     * = 256+32+4+2 selects duration.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_thumbnail, 9);
    }

    public DownloadCompleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // bindings holds the layout's views, mapped once by index
    private DownloadCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the observed ids 0, 1 and 2 that onFieldChange distinguishes.
        super(bindingComponent, root, 3, (LinearLayout) bindings[0], (AppCompatButton) bindings[8], (AppCompatImageView) bindings[1], (MaterialCardView) bindings[9], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6]);
        // invalidateAll at the end of the constructor overwrites this and leaves only bit 256.
        // Every mask in executeBindings includes 256, so the first pass still refreshes every
        // bound view.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.openButton.setTag(null);
        this.closeIcon.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleView.setTag(null);
        this.durationView.setTag(null);
        this.sizeView.setTag(null);
        // Lets the data binding library find this binding again from the root view, for example
        // through DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Callback ids: 1 is the close icon, 2 is mboundView4, 3 is the open button, matching the
        // listeners attached in executeBindings().
        this.mCallback50 = new RowClickListener(this, 2);
        this.mCallback51 = new RowClickListener(this, 3);
        this.mCallback49 = new RowClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each recognised id goes through its typed setter, so the dirty bit and change
        // notification are applied; a value of the wrong type fails the cast. Unknown ids return
        // false.
        if (variableId == BR.dialog) {
            setDialog((BottomSheetDialog) variable);
        } else if (variableId == BR.videoInfo) {
            setVideoInfo((VideoInfo) variable);
        } else if (variableId == BR.vm) {
            setViewModel((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDialog(BottomSheetDialog dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            // No step in executeBindings tests bit 8, so the dialog is read only by the icon click.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setVideoInfo(VideoInfo videoInfo) {
        // Observes this VideoInfo under id 2, so its later changes reach onFieldChange and set bit
        // 4 or bit 2. This replaces any object observed earlier under that id.
        updateRegistration(2, videoInfo);
        this.mVideoInfo = videoInfo;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.videoInfo);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        // The view model itself is not observed. Only its isEmptyVisible field is, and that
        // registration happens during executeBindings.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Id 1 is the close icon. With a view model set, the click dismisses the dialog with
        // animation and clears the view model's selectedVideo, and a missing dialog makes it
        // throw. With no view model the click does nothing.
        if (callbackId == 1) {
            BottomSheetDialog dialog = this.mDialog;
            MainViewModel viewModel = this.mViewModel;
            boolean viewModelSet = true;
            if (!(viewModel != null)) {
                viewModelSet = false;
            }
            if (viewModelSet) {
                if (viewModel == null) {
                    throw null;
                }
                if (dialog == null) {
                    Intrinsics.checkNotNullParameter(null, "dialog");
                    throw null;
                }
                dialog.setDismissWithAnimation(true);
                dialog.dismiss();
                viewModel.selectedVideo = null;
            }
        } else if (callbackId != 2) {
            boolean viewModelSet = false;
            // The open button posts the whole VideoInfo, while the mboundView4 click below posts
            // only its file path. Either one throws if the view model is set but videoInfo is
            // null.
            if (callbackId == 3) {
                VideoInfo videoInfo = this.mVideoInfo;
                MainViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModelSet = true;
                }
                if (viewModelSet) {
                    if (videoInfo != null) {
                        viewModel.openFileEvent.setValue(videoInfo);
                    } else {
                        Intrinsics.checkNotNullParameter(null, "videoInfo");
                        throw null;
                    }
                }
            }
        } else {
            // Id 2 is mboundView4. Both values are read at click time, so the posted path comes
            // from whichever VideoInfo was last set, even if no rebind has run since.
            boolean viewModelSet = false;
            VideoInfo videoInfo = this.mVideoInfo;
            MainViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModelSet = true;
            }
            if (viewModelSet) {
                if (videoInfo != null) {
                    viewModel.playVideoEvent.setValue(videoInfo.filePath);
                } else {
                    Intrinsics.checkNotNullParameter(null, "videoInfo");
                    throw null;
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long size;
        // Reading and clearing the bits in one locked step means a setter or field change that
        // arrives mid-pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            size = 0;
            this.mDirtyFlags = 0;
        }
        VideoInfo videoInfo = this.mVideoInfo;
        MainViewModel mainViewModel = this.mViewModel;
        ObservableBoolean isEmptyVisible = null;
        boolean showContent = false;
        Video video;
        String durationText;
        int durationVisibility;
        String fileSize;
        int sizeVisibility;
        String title;
        // 0x1e6 is 256+128+64+32+4+2, so any change to videoInfo, its video or one of the three
        // video fields recomputes the text values. Every view mask below lies inside it, so the
        // fallback values in the else branch never reach a view.
        if ((0x1e6 & dirtyFlags) != 0) {
            if (videoInfo != null) {
                video = videoInfo.video;
            } else {
                video = null;
            }
            // The video is passed with id 1 on every run, the same id that onFieldChange maps to the video
            // flags.
            updateRegistration(1, video);
            // For example, a pass with bit 32 alone gives 0x126 & 32 = 32. Only the duration text
            // and visibility are recomputed and applied, and the size, title and image masks all
            // come out zero.
            long durationFlags = dirtyFlags & 0x126;
            if (durationFlags != 0) {
                // A missing video counts as duration 0, which hides the duration view.
                long duration = video != null ? video.duration : 0;
                boolean durationEmpty = duration == 0;
                durationText = TimeUtilKt.formatDuration(duration);
                if (durationFlags != 0) {
                    dirtyFlags |= durationEmpty ? 1024 : 512;
                }
                durationVisibility = durationEmpty ? View.GONE : View.VISIBLE;
            } else {
                durationText = null;
                durationVisibility = View.VISIBLE;
            }
            // 0x186 is 256+128+4+2. A null video leaves size at 0, which is formatted and shown;
            // only a size of exactly -1 hides the view.
            long sizeFlags = 0x186 & dirtyFlags;
            if (sizeFlags != 0) {
                if (video != null) {
                    size = video.size;
                }
                fileSize = FileUtil.formatFileSize(size);
                boolean sizeUnknown = size == -1;
                if (sizeFlags != 0) {
                    dirtyFlags |= sizeUnknown ? 4096 : 2048;
                }
                sizeVisibility = sizeUnknown ? View.GONE : View.VISIBLE;
            } else {
                fileSize = null;
                sizeVisibility = View.VISIBLE;
            }
            // The title is read only when bit 256, 64, 4 or 2 is set. Otherwise it stays null, but
            // the title setter is skipped by the same mask.
            title = (0x146 & dirtyFlags) != 0 && video != null ? video.title : null;
        } else {
            durationVisibility = View.VISIBLE;
            sizeVisibility = View.VISIBLE;
            video = null;
            title = null;
            durationText = null;
            fileSize = null;
        }
        // 0x111 is 256+16+1, so a new view model or a change reported on isEmptyVisible re-reads
        // the flag and registers it again under id 0.
        long emptyFlags = 0x111 & dirtyFlags;
        if (emptyFlags != 0) {
            // Without a view model isEmptyVisible stays null and showContent ends true, so
            // mboundView2 is shown unless isEmptyVisible is true.
            if (mainViewModel != null) {
                isEmptyVisible = mainViewModel.isEmptyVisible;
            }
            updateRegistration(0, isEmptyVisible);
            if (isEmptyVisible != null) {
                showContent = isEmptyVisible.get();
            }
            showContent = !showContent;
        }
        // Only invalidateAll sets bit 256, so the three click listeners are attached on full
        // invalidations and not on ordinary variable changes.
        if ((dirtyFlags & 256) != 0) {
            this.openButton.setOnClickListener(this.mCallback51);
            this.closeIcon.setOnClickListener(this.mCallback49);
            this.mboundView4.setOnClickListener(this.mCallback50);
        }
        if (emptyFlags != 0) {
            ViewVisibilityKt.setVisibility(this.mboundView2, showContent);
        }
        // 262 is 256+4+2, so the thumbnail reloads when videoInfo or its video object changes, but
        // not when only duration, title or size changes.
        if ((dirtyFlags & 262) != 0) {
            ImageLoadingKt.loadImage(this.mboundView3, video);
        }
        // The masks 294, 390 and 326 each add one video field bit (32 duration, 128 size, 64
        // title) to 256+4+2, so a single field change updates only its own view.
        if ((294 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.durationView, durationText);
            this.durationView.setVisibility(durationVisibility);
        }
        if ((dirtyFlags & 390) != 0) {
            TextViewBindingAdapter.setText(this.sizeView, fileSize);
            this.sizeView.setVisibility(sizeVisibility);
        }
        if ((dirtyFlags & 326) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids passed to updateRegistration: 0 is isEmptyVisible, 1 the
        // video, 2 the VideoInfo. A true result means a dirty bit was set; unrecognised fields
        // return false and leave the flags alone.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                // On the VideoInfo, _all marks the whole info dirty (bit 4), while a change to its
                // video property sets only bit 2.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                } else if (fieldId != BR.video) {
                    return false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                }
                return true;
            }
            // On the video, _all sets bit 2, which reaches every video-derived view, while
            // duration, title and size each set only their own bit.
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
            } else if (fieldId == BR.duration) {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
            } else if (fieldId == BR.title) {
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
            } else if (fieldId != BR.size) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
            }
            return true;
        } else if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }
}
