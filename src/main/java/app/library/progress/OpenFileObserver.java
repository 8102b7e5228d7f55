package app.library.progress;

import app.model.VideoInfo;

import java.io.File;

import o.r.d0;

public final class OpenFileObserver<T> implements d0<VideoInfo> {
    public final MyLibraryFragment fragment;

    /**
     * Shows the location of the video's filePath. A null VideoInfo throws here.
     */
    @Override
    public final void d(VideoInfo videoInfo) {
        VideoInfo it = videoInfo;
        File file = new File(it.filePath);
        MyLibraryFragment.showFileLocation(this.fragment, file);
    }

    public OpenFileObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }
}
