/*
 * Reacts to a video emitted for cancellation by asking the user to confirm in a dialog. The answer
 * is handled by a CancelDownloadCallback built from this observer and the emitted video, and that
 * callback reaches the fragment through this observer's fragment field.
 */
package app.library.progress;

import android.content.Context;

import app.model.VideoInfo;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickObserver<T> implements Observer<VideoInfo> {
    public final MyLibraryFragment fragment;

    @Override
    public final void onChanged(VideoInfo video) {
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        app.ui.dialog.ConfirmDialogKt.showConfirmDialog("Cancel download", "Are you sure you want to cancel downloading this video?", context, new CancelDownloadCallback(this, video));
    }

    public CancelClickObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }
}
