package app.library.progress;

import android.content.Context;

import app.model.VideoInfo;

import o.r.d0;

import r.q.b.g;

/**
 * Each emitted VideoInfo opens a confirmation dialog. The download is cancelled only from
 * CancelDownloadCallback's positive answer.
 */
public final class CancelClickObserver<T> implements d0<VideoInfo> {
    public final MyLibraryFragment fragment;

    @Override
    public final void d(VideoInfo videoInfo) {
        VideoInfo video = videoInfo;
        Context context = this.fragment.v0();
        g.b(context, "requireContext()");
        c.j.a.c.m1.e.T0("Cancel download", "Are you sure you want to cancel downloading this video?", context, new CancelDownloadCallback(this, video));
    }

    public CancelClickObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }
}
