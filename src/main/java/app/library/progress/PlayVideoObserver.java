package app.library.progress;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.sdk.FileOpener;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PlayVideoObserver<T> implements Observer<String> {
    public final MyLibraryFragment fragment;

    /**
     * Opens the emitted file. VideoPlayerActivity is staged out of the build (see pom.xml), so the file
     * opens in another app until it is back.
     */
    @Override
    public final void onChanged(String str) {
        String str2 = str;
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FileOpener.open(activity, new File(str2));
    }

    public PlayVideoObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }
}
