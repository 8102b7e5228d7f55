/*
 * Reacts to a video emitted for deletion by showing a confirmation dialog. The answer is handled
 * by a DeleteConfirmCallback built from this observer and the video, and that callback reaches the
 * fragment back through this observer's fragment field.
 */
package app.library.progress;

import android.content.Context;

import app.model.VideoInfo;
import app.ui.dialog.ConfirmDialogKt;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickObserver<T> implements Observer<VideoInfo> {
    public final MyLibraryFragment fragment;

    @Override
    public final void onChanged(VideoInfo video) {
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ConfirmDialogKt.showConfirmDialog("Delete video", "Are you sure you want to delete this video?", context, new DeleteConfirmCallback(this, video));
    }

    public DeleteClickObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }
}
