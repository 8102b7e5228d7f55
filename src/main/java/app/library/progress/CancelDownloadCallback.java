/*
 * Handles the two answers to the cancel-download confirmation. Dismissing only logs. Confirming
 * cancels the downloader request, posts the video's work request id to the view model's
 * cancel-work event, and removes the video through both view-model removal calls. The fragment and
 * its view model are reached through the observer that created this callback.
 */
package app.library.progress;

import app.logging.Logger;
import app.model.VideoInfo;
import app.ui.dialog.PlayerCallback;

import com.downloader.PRDownloader;

import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDownloadCallback implements PlayerCallback {
    /**
     * The observer that opened the dialog; its fragment field gives access to the view model when
     * the user confirms.
     */
    public final CancelClickObserver observer;
    public final VideoInfo video;

    public CancelDownloadCallback(CancelClickObserver cancelClickObserver, VideoInfo videoInfo) {
        this.observer = cancelClickObserver;
        this.video = videoInfo;
    }

    @Override
    public void onDismiss() {
        Logger.info(MyLibraryFragment.TAG, "handleCancelConfirmDialog().onNegativeButtonClick() :: MyLibraryFragment");
    }

    @Override
    public void finishPlayer() {
        Logger.info(MyLibraryFragment.TAG, "handleCancelConfirmDialog().onPositiveButtonClick() :: MyLibraryFragment");
        MyLibraryViewModel viewModel = this.observer.fragment.getViewModel();
        VideoInfo video = this.video;
        Intrinsics.checkNotNullExpressionValue(video, "video");
        if (viewModel != null) {
            Logger.info(MyLibraryViewModel.TAG, "cancelDownload() :: VideoInfo : " + video + " AND : WorkRequestId : " + video.workRequestId);
            // Cancel the queued download request, if there is one
            // The lookup is by downloadId. If nothing is queued, only the view-model updates at
            // the end run.
            PRDownloader.cancel(video.downloadId);
            // The downloader cancel above only covers its own queued request, so the work request
            // id is posted separately for observers of this event.
            viewModel.getCancelWorkEvent().setValue(video.workRequestId);
            viewModel.removeFromList(video);
            viewModel.removeVideo(video);
            return;
        }
        throw null;
    }
}
