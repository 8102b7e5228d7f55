/*
 * Shows where a downloaded video lives on the device. Each emitted video's filePath is wrapped in
 * a File and handed, together with the fragment's activity, to FileLocationOpener.
 */
package app.library.progress;

import app.model.VideoInfo;
import app.sdk.FileLocationOpener;

import java.io.File;

import androidx.lifecycle.Observer;

public final class OpenFileObserver<T> implements Observer<VideoInfo> {
    public final MyLibraryFragment fragment;

    @Override
    public final void onChanged(VideoInfo videoInfo) {
        File file = new File(videoInfo.filePath);
        FileLocationOpener.showFileLocation(this.fragment.requireActivity(), file);
    }

    public OpenFileObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }
}
