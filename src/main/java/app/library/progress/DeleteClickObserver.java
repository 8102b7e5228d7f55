package app.library.progress;

import android.content.Context;

import app.model.VideoInfo;

import o.r.d0;

import r.q.b.g;

/**
 * Each emitted VideoInfo opens a delete confirmation dialog. The deletion itself happens only in
 * DeleteConfirmCallback's positive answer.
 */
public final class DeleteClickObserver<T> implements d0<VideoInfo> {
    public final MyLibraryFragment fragment;

    @Override
    public final void d(VideoInfo videoInfo) {
        VideoInfo video = videoInfo;
        Context context = this.fragment.v0();
        g.b(context, "requireContext()");
        c.j.a.c.m1.e.T0("Delete video", "Are you sure you want to delete this video?", context, new DeleteConfirmCallback(this, video));
    }

    public DeleteClickObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }
}
