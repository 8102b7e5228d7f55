/*
 * Binds one row of the video library. setVideoInfo and setMenuViewModel, along with change
 * callbacks from the VideoInfo and its nested Video, set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits and registers the nested Video again as observed slot
 * 0 whenever the VideoInfo or its video changes. It then rewrites only the views whose mask is
 * hit: thumbnail and size, duration, name and the menu listener. The play and share listeners
 * reach MyLibraryViewModel through onItemClick, which reads the current VideoInfo when the click
 * arrives.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.analytics.EventManager;
import app.ui.listeners.RowClickListener;
import app.model.Video;
import app.model.VideoInfo;
import app.ui.common.VideoMenuClickListener;
import app.library.progress.MyLibraryViewModel;
import app.sdk.FileUtil;
import app.sdk.TimeUtilKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.card.MaterialCardView;
import com.project100pi.video.downloader.videodownloader.BR;
import com.project100pi.video.downloader.videodownloader.R;

/**
 * Binds one video row. onItemClick receives callback id 1 from playIcon and id 2 from the
 * share button. The bits in dirtyFlags decide which views executeBindings touches.
 */
public class VideoItemBinding2 extends VideoMenuBinding
        implements RowClickListener.OnRowClickCallback {
    /**
     * Places the thumbnail card at index 8 and the barrier at index 9 of the 10 slots that
     * mapBindings fills.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // 1: video, 2: videoInfo, 4: view model, 8 and 16: video fields, 32: full rebind
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView playIcon;
    public final View.OnClickListener playClickListener;
    public final View.OnClickListener shareClickListener;

    static {
        viewIds.put(R.id.iv_thumbnail, 8);
        viewIds.put(R.id.barrier, 9);
    }

    public VideoItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's views into a 10-slot array, and the private constructor
        // then casts each slot by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private VideoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 reserves slot 0 for the nested Video and slot 1 for the
        // VideoInfo.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[1], (Barrier) bindings[9],
                (AppCompatButton) bindings[7], (AppCompatImageView) bindings[5], (MaterialCardView) bindings[8],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4]);
        // mapBindings has already used these tags to find each view, so they are cleared here.
        this.thumbnailView.setTag(null);
        this.shareButton.setTag(null);
        this.menuButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playIcon = (AppCompatImageView) bindings[2];
        this.playIcon.setTag(null);
        this.durationView.setTag(null);
        this.sizeView.setTag(null);
        this.nameView.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Both listeners forward their callback id into onItemClick on this binding.
        this.playClickListener = new RowClickListener(this, 1);
        this.shareClickListener = new RowClickListener(this, 2);
        // Sets dirtyFlags to 32, so the first executeBindings runs every block, including the one
        // that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setVideoInfo(VideoInfo videoInfo) {
        // Registering the VideoInfo at slot 1 routes its change notices to onFieldChange with
        // localFieldId 1. Bit 2 is in every mask except 0x20, so a new VideoInfo refreshes the
        // thumbnail, size, duration, name and menu listener.
        updateRegistration(1, videoInfo);
        this.videoInfo = videoInfo;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.videoInfo);
        super.requestRebind();
    }

    @Override
    public void setMenuViewModel(MyLibraryViewModel menuViewModel) {
        this.menuViewModel = menuViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        boolean viewModelNotNull = false;
        if (callbackId != 1) {
            if (callbackId == 2) {
                VideoInfo videoInfo = this.videoInfo;
                MyLibraryViewModel viewModel = this.menuViewModel;
                if (viewModel != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    if (videoInfo == null) {
                        Intrinsics.throwNpe("videoInfo");
                        throw null;
                    }
                    // The share event is logged only after shareClickEvent has been set to videoInfo.
                    viewModel.getShareClickEvent().setValue(videoInfo);
                    EventManager.instance.logEventWithOrigin("share_button_click", "my_library_fragment");
                }
            }
        } else {
            VideoInfo videoInfo = this.videoInfo;
            MyLibraryViewModel viewModel = this.menuViewModel;
            if (viewModel != null) {
                viewModelNotNull = true;
            }
            if (viewModelNotNull) {
                if (videoInfo == null) {
                    Intrinsics.throwNpe("videoInfo");
                    throw null;
                }
                // Play posts only the file path, not the VideoInfo.
                viewModel.getPlayVideoEvent().setValue(videoInfo.filePath);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so notices that arrive during this
            // pass set bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VideoInfo videoInfo = this.videoInfo;
        MyLibraryViewModel menuViewModel = this.menuViewModel;
        String fileSize;
        String duration;
        int durationVisibility;
        String title;
        // 0x3f covers bits 1 through 32, meaning any pending change at all.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x23 is bits 1, 2 and 32. File size follows a new VideoInfo, a change of its video
            // (bit 1) or a full rebind.
            if ((dirtyFlags & 0x23L) != 0L && videoInfo != null) {
                Video video = videoInfo.video;
                // A VideoInfo whose video is null throws here whenever bits 1, 2 or 32 are
                // pending.
                if (video == null) {
                    throw null;
                }
                fileSize = FileUtil.formatFileSize(video.size);
            } else {
                fileSize = null;
            }
            // 0x3b is bits 1, 2, 8, 16 and 32. Any of them re-reads the nested Video, but a view
            // model change alone (bit 4) skips this.
            if ((dirtyFlags & 0x3bL) != 0L) {
                Video video;
                if (videoInfo != null) {
                    video = videoInfo.video;
                } else {
                    video = null;
                }
                // Moving slot 0 to the current Video makes its duration and field-13 notices reach
                // onFieldChange. A null video unregisters the previous one.
                updateRegistration(0, video);
                long durationFlags = dirtyFlags & 0x2bL;
                if (durationFlags != 0L) {
                    long durationValue;
                    if (video != null) {
                        durationValue = video.duration;
                    } else {
                        durationValue = 0L;
                    }
                    // A zero duration hides the text, and zero is also the value when there is no
                    // video.
                    boolean durationEmpty = durationValue == 0L;
                    duration = TimeUtilKt.formatDuration(durationValue);
                    if (durationFlags != 0L) {
                        // Example: a duration of 0, either stored or from a missing video, marks
                        // bit 128 and hides durationView. Any other value marks bit 64 and shows
                        // it.
                        dirtyFlags |= durationEmpty ? 128L : 64L;
                    }
                    durationVisibility = durationEmpty ? View.GONE : View.VISIBLE;
                } else {
                    durationVisibility = View.VISIBLE;
                    duration = null;
                }
                // 0x33 is bits 1, 2, 16 and 32, so the field-13 notice (bit 16) refreshes the name
                // but not the duration.
                if ((dirtyFlags & 0x33L) != 0L && video != null) {
                    title = video.getFullName();
                } else {
                    title = null;
                }
            } else {
                durationVisibility = View.VISIBLE;
                title = null;
                duration = null;
            }
        } else {
            fileSize = null;
            durationVisibility = View.VISIBLE;
            title = null;
            duration = null;
        }
        // 0x26 is bits 2, 4 and 32: a new VideoInfo, a new view model or a full rebind.
        long menuFlags = dirtyFlags & 0x26L;
        // This block needs a non-null videoInfo. If bit 32 is still pending before setVideoInfo
        // has run, throwNpe throws.
        if ((dirtyFlags & 0x23L) != 0L) {
            AppCompatImageView imageView = this.thumbnailView;
            if (imageView == null) {
                Intrinsics.throwNpe("imageView");
                throw null;
            }
            if (videoInfo == null) {
                Intrinsics.throwNpe("videoInfo");
                throw null;
            }
            // Loads the thumbnail from the file path with a 0.1 thumbnail multiplier
            RequestManager requestManager = Glide.with(imageView);
            String filePath = videoInfo.filePath;
            if (requestManager == null) {
                throw null;
            }
            // DiskCacheStrategy.DATA keeps the original file data in Glide's disk cache rather
            // than the transformed result.
            RequestBuilder<Drawable> cachedRequest = requestManager.asDrawable().load(filePath).diskCacheStrategy(DiskCacheStrategy.DATA);
            if (cachedRequest == null) {
                throw null;
            }
            cachedRequest.thumbnail(0.1F).into(imageView);
            // The size is set inside this block, so it changes under bits 1, 2 and 32, like
            // the thumbnail.
            TextViewBindingAdapter.setText(this.sizeView, fileSize);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // These listeners are attached only on a full rebind, since bit 32 is set only by
            // invalidateAll.
            this.shareButton.setOnClickListener(this.shareClickListener);
            this.playIcon.setOnClickListener(this.playClickListener);
        }
        if (menuFlags != 0L) {
            ImageView menuView = this.menuButton;
            if (menuView == null) {
                Intrinsics.throwNpe("$this$onVideoMenuClick");
                throw null;
            }
            // Rebuilding the menu listener needs both the view model and the VideoInfo. Setting a
            // view model before a VideoInfo therefore throws once the bindings run.
            if (menuViewModel == null) {
                Intrinsics.throwNpe("viewModel");
                throw null;
            }
            if (videoInfo == null) {
                Intrinsics.throwNpe("videoInfo");
                throw null;
            }
            // A new listener object is built each time, so the menu always uses the latest view
            // model and VideoInfo.
            menuView.setOnClickListener(new VideoMenuClickListener(menuView, menuViewModel, videoInfo));
        }
        if ((dirtyFlags & 0x2bL) != 0L) {
            // durationView shows the formatted duration and is hidden along with it.
            TextViewBindingAdapter.setText(this.durationView, duration);
            this.durationView.setVisibility(durationVisibility);
        }
        if ((dirtyFlags & 0x33L) != 0L) {
            // nameView shows the name from getFullName.
            TextViewBindingAdapter.setText(this.nameView, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.videoInfo) {
            setVideoInfo((VideoInfo) variable);
        } else if (variableId == BR.vm) {
            setMenuViewModel((MyLibraryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 that exists before invalidateAll, reports pending
            // work.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR. 32 is in every mask, so on its own it runs
            // every block.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            } else if (fieldId != BR.video) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        } else {
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            } else if (fieldId == BR.duration) {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            } else if (fieldId != 13) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            }
        }
    }
}
