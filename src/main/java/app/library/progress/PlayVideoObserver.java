/*
 * Starts the video player for an emitted file path. The path is captured in a
 * FilePathBundleInitializer, which launchActivity uses to fill the extras when it starts
 * VideoPlayerActivity.
 */
package app.library.progress;

import com.raltator.pivideodownloader.ui.videoplayer.VideoPlayerActivity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.sdk.ActivityStarterKt;

import kotlin.jvm.internal.Intrinsics;

public final class PlayVideoObserver<T> implements Observer<String> {
    public final MyLibraryFragment fragment;

    @Override
    public final void onChanged(String filePath) {
        // requireActivity throws when the fragment is detached, so emissions must arrive while it
        // is attached.
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ActivityStarterKt.launchActivity(activity, VideoPlayerActivity.class, false, new FilePathBundleInitializer(filePath));
    }

    public PlayVideoObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }
}
