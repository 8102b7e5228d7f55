/*
 * Reacts to a download event by storing the video as the view model's selected video. It then
 * publishes the storage settings a download needs: the chosen directory URI and the download
 * folder path, both read from app preferences.
 */
package app.library.progress;

import app.data.store.AppPrefs;
import app.logging.Logger;
import app.model.Video;
import app.sdk.FileUtil;

import androidx.lifecycle.Observer;

public final class DownloadEventObserver<T> implements Observer<Video> {
    public final MyLibraryFragment fragment;

    public DownloadEventObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }

    @Override
    public final void onChanged(Video video) {
        Logger.info(MyLibraryFragment.TAG, "handleDownloadEvent() :: Video : " + video);
        this.fragment.getViewModel().getSelectedVideo().setValue(video);
        MyLibraryViewModel viewModel = this.fragment.getViewModel();
        if (viewModel != null) {
            String dirUri = AppPrefs.getStringPref("chosenDirUri");
            String folderPath;
            // The directory URI is published exactly as read from preferences, which may be null
            // when none was saved.
            viewModel.getSdCardUri().setValue(dirUri);
            String downloadPath = AppPrefs.getStringPref("key_download_path");
            if (downloadPath == null) {
                // With no saved download path, the shared video directory from FileUtil is used;
                // any non-null saved path takes precedence.
                folderPath = FileUtil.videoDir;
            } else {
                folderPath = downloadPath;
            }
            viewModel.getFolderPath().setValue(folderPath);
            return;
        }
        throw null;
    }
}
