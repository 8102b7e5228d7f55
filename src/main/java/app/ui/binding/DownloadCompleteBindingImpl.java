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

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener mCallback49;
    public final View.OnClickListener mCallback50;
    public final View.OnClickListener mCallback51;
    public final ConstraintLayout mboundView2;
    public final AppCompatImageView mboundView3;
    public final AppCompatImageView mboundView4;
    /**
     * Dirty bits: 1 isEmptyVisible, 2 video object, 4 videoInfo, 8 dialog, 16 view model, 32
     * duration, 64 title, 128 size, 256 initial bind. Masks in h() combine them; for example 0x126
     * = 256+32+4+2 selects duration.
     */
    public long mDirtyFlags;

    static {
        // Only the thumbnail card has an id entry, and it lands in slot 9 of the ten-entry array.
        sViewsWithIds.put(R.id.iv_thumbnail, 9);
    }

    public DownloadCompleteBindingImpl(DataBindingComponent fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 10, null, sViewsWithIds));
    }

    // bindings holds the layout's views, mapped once by index
    private DownloadCompleteBindingImpl(DataBindingComponent fVar, View view, Object[] bindings) {
        // The 3 matches the observed ids 0, 1 and 2 that v() distinguishes.
        super(fVar, view, 3, (LinearLayout) bindings[0], (AppCompatButton) bindings[8], (AppCompatImageView) bindings[1], (MaterialCardView) bindings[9], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        this.mboundView2 = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[3];
        this.mboundView3 = appCompatImageView;
        appCompatImageView.setTag(null);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) bindings[4];
        this.mboundView4 = appCompatImageView2;
        appCompatImageView2.setTag(null);
        this.subtitleView.setTag(null);
        this.durationView.setTag(null);
        this.sizeView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Callback ids: 1 is the icon view, 2 is mboundView4, 3 is the action button, matching the
        // listeners attached in h().
        this.mCallback50 = new RowClickListener(this, 2);
        this.mCallback51 = new RowClickListener(this, 3);
        this.mCallback49 = new RowClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setDialog((BottomSheetDialog) variable);
        } else if (variableId == 21) {
            setVideoInfo((VideoInfo) variable);
        } else if (variableId == 23) {
            setViewModel((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDialog(BottomSheetDialog downloadCompleteDialog) {
        this.mDialog = downloadCompleteDialog;
        synchronized (this) {
            // No step in h() tests bit 8, so the dialog is read only by the icon click.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setVideoInfo(VideoInfo videoInfo) {
        updateRegistration(2, videoInfo);
        this.mVideoInfo = videoInfo;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override    public void setViewModel(MainViewModel mainViewModel) {
        this.mViewModel = mainViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Icon click: once a view model is set, a missing dialog throws. Otherwise the dialog is
        // dismissed and the selected video is cleared.
        if (i == 1) {
            BottomSheetDialog downloadCompleteDialog = this.mDialog;
            MainViewModel mainViewModel = this.mViewModel;
            boolean z = true;
            if (!(mainViewModel != null)) {
                z = false;
            }
            if (z) {
                if (mainViewModel == null) {
                    throw null;
                }
                if (downloadCompleteDialog == null) {
                    Intrinsics.checkNotNullParameter(null, "dialog");
                    throw null;
                }
                downloadCompleteDialog.setDismissWithAnimation(true);
                downloadCompleteDialog.dismiss();
                mainViewModel.selectedVideo = null;
            }
        } else if (i != 2) {
            boolean z2 = false;
            // The action button posts the whole VideoInfo, while the mboundView4 click below posts
            // only its file name. Either one throws if the view model is set but videoInfo is
            // null.
            if (i == 3) {
                VideoInfo videoInfo = this.mVideoInfo;
                MainViewModel mainViewModel2 = this.mViewModel;
                if (mainViewModel2 != null) {
                    z2 = true;
                }
                if (z2) {
                    if (videoInfo != null) {
                        mainViewModel2.openFileEvent.setValue(videoInfo);
                    } else {
                        Intrinsics.checkNotNullParameter(null, "videoInfo");
                        throw null;
                    }
                }
            }
        } else {
            boolean z2 = false;
            VideoInfo videoInfo2 = this.mVideoInfo;
            MainViewModel mainViewModel3 = this.mViewModel;
            if (mainViewModel3 != null) {
                z2 = true;
            }
            if (z2) {
                if (videoInfo2 != null) {
                    mainViewModel3.playVideoEvent.setValue(videoInfo2.filePath);
                } else {
                    Intrinsics.checkNotNullParameter(null, "videoInfo");
                    throw null;
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        long j2;
        synchronized (this) {
            j = this.mDirtyFlags;
            j2 = 0;
            this.mDirtyFlags = 0;
        }
        VideoInfo videoInfo = this.mVideoInfo;
        MainViewModel mainViewModel = this.mViewModel;
        ObservableBoolean lVar = null;
        boolean z = false;
        Video video;
        String str;
        int i;
        String str2;
        int i2;
        String str3;
        // 0x1e6 = 256+128+64+32+4+2, which covers any change that can alter the video or one of
        // its fields.
        if ((0x1e6 & j) != 0) {
            if (videoInfo != null) {
                video = videoInfo.video;
            } else {
                video = null;
            }
            // The video is passed with id 1 on every run, the same id that v() maps to the video
            // flags.
            updateRegistration(1, video);
            long j3 = j & 0x126;
            if (j3 != 0) {
                // A missing video counts as duration 0, which hides the duration view. Here 8 is
                // View.GONE and 0 is View.VISIBLE.
                long duration = video != null ? video.duration : 0;
                boolean z2 = duration == 0;
                TimeUtilKt timeUtil = TimeUtilKt.INSTANCE;
                str = TimeUtilKt.formatDuration(duration);
                if (j3 != 0) {
                    j |= z2 ? 1024 : 512;
                }
                i = z2 ? 8 : 0;
            } else {
                str = null;
                i = 0;
            }
            long j4 = 0x186 & j;
            if (j4 != 0) {
                // Only a size of -1 hides the size view. A missing video leaves 0, so the
                // formatted 0 stays visible.
                if (video != null) {
                    j2 = video.size;
                }
                FileUtil fileUtil = FileUtil.INSTANCE;
                str2 = FileUtil.formatFileSize(j2);
                boolean z3 = j2 == -1;
                if (j4 != 0) {
                    j |= z3 ? 4096 : 2048;
                }
                i2 = z3 ? 8 : 0;
            } else {
                str2 = null;
                i2 = 0;
            }
            str3 = (0x146 & j) != 0 && video != null ? video.title : null;
        } else {
            i = 0;
            i2 = 0;
            video = null;
            str3 = null;
            str = null;
            str2 = null;
        }
        long j5 = 0x111 & j;
        if (j5 != 0) {
            // Without a view model lVar stays null and z ends true, so mboundView2 is shown unless
            // lVar.f is true.
            if (mainViewModel != null) {
                lVar = mainViewModel.isEmptyVisible;
            }
            updateRegistration(0, lVar);
            if (lVar != null) {
                z = lVar.get();
            }
            z = !z;
        }
        // Listeners are attached only on the initial bind, bit 256.
        if ((j & 256) != 0) {
            this.actionButton.setOnClickListener(this.mCallback51);
            this.iconView.setOnClickListener(this.mCallback49);
            this.mboundView4.setOnClickListener(this.mCallback50);
        }
        if (j5 != 0) {
            ViewVisibilityKt.setVisibility(this.mboundView2, z);
        }
        if ((j & 262) != 0) {
            // 262 = 256+4+2, so the image reloads when the video object or videoInfo changes, but
            // not for single-field changes.
            ImageLoadingKt.loadImage(this.mboundView3, video);
        }
        if ((294 & j) != 0) {
            TextViewBindingAdapter.setText(this.durationView, str);
            this.durationView.setVisibility(i);
        }
        if ((j & 390) != 0) {
            TextViewBindingAdapter.setText(this.sizeView, str2);
            this.sizeView.setVisibility(i2);
        }
        if ((j & 326) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str3);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Id 0 is isEmptyVisible, where any change sets bit 1. Id 1 is the Video: property 0 sets
        // 2, 7 sets 32 (duration), 19 sets 64 (title) and 17 sets 128 (size). Id 2 is the
        // VideoInfo: 0 sets 4 and 20 sets 2. Anything else returns false.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                VideoInfo videoInfo = (VideoInfo) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                } else if (i2 != 20) {
                    return false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                }
                return true;
            }
            Video video = (Video) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
            } else if (i2 == 7) {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
            } else if (i2 == 19) {
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
            } else if (i2 != 17) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
            }
            return true;
        } else if (i2 != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }
}
