/*
 * Handles the answer to the delete confirmation. Dismissing only logs. Confirming removes the
 * video through the view model, then deletes the matching row from the device's external video
 * media store using the fragment's activity as the content resolver source.
 */
package app.library.progress;

import android.content.Context;
import android.provider.MediaStore;

import app.logging.Logger;
import app.model.VideoInfo;
import app.ui.dialog.PlayerCallback;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmCallback implements PlayerCallback {
    public final DeleteClickObserver observer;
    public final VideoInfo video;

    public DeleteConfirmCallback(DeleteClickObserver deleteClickObserver, VideoInfo videoInfo) {
        this.observer = deleteClickObserver;
        this.video = videoInfo;
    }

    @Override
    public void onDismiss() {
        Logger.info(MyLibraryFragment.TAG, "handleDeleteConfirmDialog().onNegativeButtonClick() :: MyLibraryFragment");
    }

    @Override
    public void finishPlayer() {
        Logger.info(MyLibraryFragment.TAG, "handleDeleteConfirmDialog().onPositiveButtonClick() :: MyLibraryFragment");
        MyLibraryViewModel viewModel = this.observer.fragment.getViewModel();
        VideoInfo videoInfo = this.video;
        Intrinsics.checkNotNullExpressionValue(videoInfo, "video");
        viewModel.removeVideo(videoInfo);
        Context context = this.observer.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        File file = new File(this.video.filePath);
        // Rows are matched on the _data file path column against the absolute form of the video's
        // filePath. When no row matches, the call deletes nothing and returns zero.
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getAbsolutePath()});
    }
}
