package app.library.progress;

import java.util.UUID;

import app.model.VideoInfo;

import m.a.a0;

import r.q.b.g;

/**
 * Coroutine body that gives the video a fresh random uniqueId and then deletes it through the view
 * model.
 */
@r.n.j.a.e(c = "com.raltator.pivideodownloader.ui.mylibrary.MyLibraryViewModel$downloadProgress$1", f = "MyLibraryViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadProgressSuspendLambda extends r.n.j.a.h implements r.q.a.p_2<a0, r.n.d<? super r.l>, Object> {
    public a0 scope;
    public final MyLibraryViewModel viewModel;
    public final VideoInfo video;

    @Override
    public final r.n.d<r.l> a(Object value, r.n.d<?> completion) {
        if (completion != null) {
            DownloadProgressSuspendLambda downloadProgressSuspendLambda = new DownloadProgressSuspendLambda(this.viewModel, this.video, completion);
            downloadProgressSuspendLambda.scope = (a0) value;
            return (r.n.d<r.l>) (r.n.d) downloadProgressSuspendLambda;
        }
        g.f("completion");
        throw null;
    }

    @Override
    public Object e(Object obj, Object obj2) {
        return ((DownloadProgressSuspendLambda) (Object) a(obj, (r.n.d) obj2)).j(r.l.a);
    }

    @Override
    public final Object j(Object obj) {
        c.j.a.c.m1.e.W0(obj);
        VideoInfo videoInfo = this.video;
        String uuid = UUID.randomUUID().toString();
        g.b(uuid, "UUID.randomUUID().toString()");
        // The id is replaced before the delete call, so that call sees the new value, a
        // 36-character UUID string.
        videoInfo.uniqueId = uuid;
        MyLibraryViewModel.deleteVideo(this.viewModel, this.video);
        return r.l.a;
    }

    public DownloadProgressSuspendLambda(MyLibraryViewModel MyLibraryViewModel, VideoInfo videoInfo, r.n.d completion) {
        super(2, completion);
        this.viewModel = MyLibraryViewModel;
        this.video = videoInfo;
    }
}
