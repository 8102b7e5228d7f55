package app.library.progress;

import com.raltator.pivideodownloader.ui.videoplayer.VideoPlayerActivity;

import o.r.d0;

import r.q.b.g;

public final class PlayVideoObserver<T> implements d0<String> {
    public final MyLibraryFragment fragment;

    /**
     * Opens VideoPlayerActivity with a bundle that holds the emitted path under intent_file_path.
     */
    @Override
    public final void d(String str) {
        String str2 = str;
        o.o.d.e activity = this.fragment.u0();
        g.b(activity, "requireActivity()");
        c.j.a.c.m1.e.E0(activity, VideoPlayerActivity.class, false, new FilePathBundleInitializer(str2), 2);
    }

    public PlayVideoObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }
}
