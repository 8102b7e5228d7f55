package app.ui.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import c.j.a.c.w0;

import com.google.android.exoplayer2.ui.PlayerView;
import com.project100pi.video.downloader.videodownloader.R;

import java.io.File;
import java.util.ArrayList;

import videoplayer.VideoPlayerViewModel;

/**
 * Binds the player screen to a VideoPlayerViewModel. Its url and mediaResult prepare playback, and
 * its query sets the toolbar title.
 */
public class VideoPlayerBinding extends PlayerViewBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // share_video takes no binding expression. It fills slot 3 of the 4 read in the
        // constructor.
        VIEWS_WITH_IDS.put(R.id.share_video, 3);
    }

    public final ConstraintLayout mainLayout;

    /**
     * Bits: 0x1 url, 0x2 query, 0x4 mediaResult, 0x8 view model, 0x10 full rebind. The
     * constructor's call to o() replaces this starting value with 0x10.
     */
    public long mDirtyFlags = -1;

    public VideoPlayerBinding(o.k.f bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private VideoPlayerBinding(o.k.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (PlayerView) bindings[1], (ImageView) bindings[3],
                (Toolbar) bindings[2]);
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.playerView.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(o.k.t.a.dataBinding, this);
        o();
    }

    @Override
    public void setViewModel(final VideoPlayerViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        e(23);
        super.y();
    }

    @Override
    public void h() {
        String videoPath = null;
        String result = null;
        w0 player = null;

        long mDirtyFlags;
        VideoPlayerViewModel viewModel;
        // Read and cleared under the lock, so a change made during the pass is kept for the next
        // one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        viewModel = this.viewModel;
        if (((0x1fL & mDirtyFlags) != 0)) {
            // Mask 0x1d: url and mediaResult are read together because a change to either one
            // prepares the player again with both.
            if ((0x1dL & mDirtyFlags) != 0) {
                o.k.m_2 str_video_url = null;
                o.k.m_2 vdo_from_player = null;
                if (viewModel != null) {
                    str_video_url = viewModel.url;
                    vdo_from_player = viewModel.mediaResult;
                }
                // Local field ids 0, 1 and 2 are url, query and mediaResult, matching the cases in
                // v().
                B(0, str_video_url);
                B(2, vdo_from_player);
                if (str_video_url != null) {
                    videoPath = (String) str_video_url.f;
                }
                if (vdo_from_player != null) {
                    player = (w0) vdo_from_player.f;
                }
            }

            // Mask 0x1a: only the query, the view model or a full rebind changes the toolbar
            // title.
            if ((0x1aL & mDirtyFlags) != 0) {
                o.k.m_2 str_query = null;
                if (viewModel != null) {
                    str_query = viewModel.query;
                }
                B(1, str_query);
                if (str_query != null) {
                    result = (String) str_query.f;
                }
            }
        }

        // A null path or view model raises an exception. An empty path skips setup and leaves
        // current playback alone, and past that check a null player raises.
        if ((0x1dL & mDirtyFlags) != 0) {
            FrameLayout frameLayout = this.playerView;
            if (frameLayout == null) {
                r.q.b.g.f("$this$setupPlayer");
                throw null;
            }
            if (videoPath == null) {
                r.q.b.g.f("videoPath");
                throw null;
            }
            if (viewModel == null) {
                r.q.b.g.f("viewModel");
                throw null;
            }

            boolean path_not_empty = videoPath.length() > 0;
            if ((path_not_empty)) {

                c.j.a.c.l1.q_2 dtsrc_factory = new c.j.a.c.l1.q_2(frameLayout.getContext(),
                        c.j.a.c.m1.c0.F(frameLayout.getContext(),
                                frameLayout.getContext().getString(R.string.app_name)));

                // The path is taken as a local file, not a network address.
                Uri videoUri = Uri.fromFile(new File(videoPath));
                r.q.b.g.b(videoUri, "Uri.fromFile(File(videoPath))");
                c.j.a.c.m1.e.D0(videoUri, "VIDEO URI", null, 2);

                c.j.a.c.e1.f extractorsFactory = new c.j.a.c.e1.f();
                synchronized (extractorsFactory) {
                    extractorsFactory.a = true;
                }

                c.j.a.c.d1.m_2<c.j.a.c.d1.o_2> drmManager = c.j.a.c.d1.m_2.a;
                c.j.a.c.l1.t_2 policy = new c.j.a.c.l1.t_2();

                c.j.a.c.h1.k mediaSrc = new c.j.a.c.h1.s_2(videoUri,
                        dtsrc_factory,
                        extractorsFactory,
                        drmManager,
                        policy,
                        null,
                        1048576,
                        null
                );
                r.q.b.g.b(mediaSrc, "ProgressiveMediaSource.F\u2026reateMediaSource(vidFile)");

                if (player == null) {
                    r.q.b.g.e();
                    throw null;
                }
                player.R();

                // Release the previously prepared source before switching to the new one.
                c.j.a.c.h1.p_2 previousSource = player.D;
                if (previousSource != null) {
                    previousSource.f(player.m);
                    c.j.a.c.a1.a analyticsCollector = player.m;
                    if (analyticsCollector == null) {
                        throw null;
                    }
                    // Iterating over a copy keeps the loop unaffected if the collection changes
                    // during the calls.
                    for (c.j.a.c.a1.a.a_2 periodInfo : new ArrayList<>(analyticsCollector.h.a)) {
                        analyticsCollector.T(periodInfo.c, periodInfo.a);
                    }
                }

                // The new source is stored before it is prepared, so the release step above finds
                // it on the next pass.
                player.D = mediaSrc;
                mediaSrc.g(player.d, player.m);

                boolean bool1 = player.i();
                player.o.a();
                player.Q(bool1, bool1 ? 1 : -1);

                c.j.a.c.c0 playerImpl = player.c_4;
                c.j.a.c.m0 playbackInfo = playerImpl.I(true, true, true, 2);
                playerImpl.p = true;
                playerImpl.o++;
                playerImpl.f.k.a.obtainMessage(0, 1, 1, mediaSrc).sendToTarget();
                playerImpl.V(playbackInfo, false, 4, 1, false);

                // Seeks to the view model's saved index and position only after the new source is
                // in place, then starts playback.
                player.g(viewModel.selectedIndex.f, viewModel.position.f);
                player.b(true);
            }
        }

        // Runs apart from player setup, so a query change alone never prepares playback again.
        if ((0x1aL & mDirtyFlags) != 0) {
            this.toolbar.setTitle(result);
        }
    }

    @Override
    public boolean k() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void o() {
        synchronized (this) {
            mDirtyFlags = 0x10;
        }
        y();
    }

    @Override
    public boolean v(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUrl((o.k.m_2) object, fieldId);
            case 1:
                return onChangeViewModelQuery((o.k.m_2) object, fieldId);
            case 2:
                return onChangeViewModelMediaResult((o.k.m_2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUrl(o.k.m_2 viewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelQuery(o.k.m_2 viewModelQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMediaResult(o.k.m_2 viewModelMediaResult,
            final int id) {
        if (id == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
