package app.library.progress;

import app.logging.Logger;
import app.model.VideoInfo;
import app.ui.dialog.PlayerCallback;

import java.util.concurrent.Future;

import r.q.b.g;

/**
 * Handles the answer to the cancel-download dialog. Only the positive answer changes any state.
 */
public final class CancelDownloadCallback implements PlayerCallback {
    public final CancelClickObserver fragment;
    public final VideoInfo video;

    public CancelDownloadCallback(CancelClickObserver cancelClickObserver, VideoInfo videoInfo) {
        this.fragment = cancelClickObserver;
        this.video = videoInfo;
    }

    @Override
    public void onDismiss() {
        Logger.info(MyLibraryFragment.TAG, "handleCancelConfirmDialog().onNegativeButtonClick() :: MyLibraryFragment");
    }

    @Override
    public void finishPlayer() {
        Logger.info(MyLibraryFragment.TAG, "handleCancelConfirmDialog().onPositiveButtonClick() :: MyLibraryFragment");
        // A null view model ends in an exception before any queued request is touched.
        MyLibraryViewModel viewModel = this.fragment.fragment.getViewModel();
        VideoInfo video2 = this.video;
        g.b(video2, "video");
        if (viewModel != null) {
            Logger.info(MyLibraryViewModel.TAG, "cancelDownload() :: VideoInfo : " + video2 + " AND : WorkRequestId : " + video2.workRequestId);
            // Cancel the queued download request, if there is one
            int downloadId = video2.downloadId;
            c.g.n.b requestQueue = c.g.n.b.a();
            // The lookup is by downloadId. If nothing is queued, only the view-model updates at
            // the end run.
            c.g.o.a request = requestQueue.a.get(downloadId);
            if (request != null) {
                // The request is marked cancelled and its running task interrupted before the
                // cleanup tasks are queued.
                request.s = c.g.i.CANCELLED;
                Future future = request.f;
                if (future != null) {
                    future.cancel(true);
                }
                ((c.g.j.b) c.g.j.a.a().a).c.execute(new c.g.o.d(request));
                String filePath = n.a.a.a.a.m0(request.c_4, request.d);
                int requestId = request.q;
                ((c.g.j.b) c.g.j.a.a().a).b.execute(new c.g.p.a(requestId, filePath));
                requestQueue.a.remove(Integer.valueOf(request.q));
            }
            // These run whether or not a queued request was found.
            viewModel.searchQuery.l(video2.workRequestId);
            viewModel.removeFromList(video2);
            viewModel.removeVideo(video2);
            return;
        }
        throw null;
    }
}
