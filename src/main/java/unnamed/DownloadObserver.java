/*
 * Observer that, by mode, queues a WorkManager download for an emitted VideoInfo (mode 0) or moves
 * a finished download from local storage into a document under the chosen SD card tree (mode 1).
 * Both paths read the target MyLibraryFragment's view model: internetAvailableEvent and
 * completedVideos for queuing, and sdCardUri, downloadDirectory and selectedVideo for moving. A
 * move runs in order: create the document, copy the bytes, delete the source, rewrite the saved
 * path, run the update job in a coroutine and remove the item from the list. Any Throwable is
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.logging.Logger;
import app.data.store.AppPrefs;
import app.referrer.ReferrerException;
import app.model.Video;
import app.model.VideoInfo;
import app.library.progress.MyLibraryFragment;
import app.library.progress.MyLibraryViewModel;
import app.library.progress.UpdateVideoProgressJob;
import app.settings.SdCardUtil;
import app.sdk.BackgroundExecutor;
import app.sdk.CrashLogTask;

import com.raltator.pivideodownloader.utils.workmanager.VideoDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DownloadObserver<T> implements Observer {

    public final int mode;
    public final Object target;


    public DownloadObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void onChanged(Object object) {
        // The try wraps both branches so checked exceptions from openFileDescriptor, channel I/O
        // and close() can leave onChanged, whose signature declares none.
        try {
            int mode = this.mode;
            if (mode != 0) {
                if (mode != 1) {
                    throw null;
                }
                // Moves the downloaded video into the selected SD card folder
                VideoInfo videoInfo = (VideoInfo) object;
                MyLibraryFragment fragment = (MyLibraryFragment) this.target;
                Context context = fragment.getContext();
                if (context != null && fragment.getViewModel().getSdCardUri().getValue() != null) {
                    DocumentFile.fromTreeUri(context, Uri.parse(fragment.getViewModel().getSdCardUri().getValue()));
                }
                Activity activity = fragment.getActivity();
                Application application;
                String sdCardUri;
                Pair sdCardDocumentFile;
                // The SD card document needs a live activity, its application and a non-null
                // sdCardUri; if any is missing, sdCardDocumentFile stays null and the method
                // returns before touching the local file.
                if (activity != null && (application = activity.getApplication()) != null
                        && (sdCardUri = fragment.getViewModel().getSdCardUri().getValue()) != null) {
                    File destFile = fragment.getViewModel().getDownloadDirectory().getValue();
                    Video video = fragment.getViewModel().getSelectedVideo().getValue();
                    String filePrefix = video != null ? video.title : null;
                    Video video2 = fragment.getViewModel().getSelectedVideo().getValue();
                    // createDocumentFile gets the download directory plus the selected video's
                    // title and extension; a null selected video passes null for both.
                    sdCardDocumentFile = SdCardUtil.INSTANCE.createDocumentFile(application, destFile, sdCardUri, filePrefix,
                            video2 != null ? video2.ext : null);
                } else {
                    sdCardDocumentFile = null;
                }
                DocumentFile directory;
                DocumentFile file;
                // The pair's first element serves as the parent directory; the new file is named
                // by videoInfo's own video title, with MIME type video/mp4.
                if (sdCardDocumentFile != null && (directory = (DocumentFile) sdCardDocumentFile.getFirst()) != null) {
                    file = directory.createFile("video/mp4", videoInfo.video.title);
                } else {
                    file = null;
                }
                // Without a document to copy into, the local file and its path stay.
                if (file == null) {
                    return;
                }
                File sourceFile = new File(videoInfo.filePath);
                Activity activity1 = fragment.getActivity();
                if (activity1 != null) {
                    Application application1 = activity1.getApplication();
                    if (application1 != null) {
                        // The document is reached through the content resolver by its URI, and
                        // mode "w" opens it for writing.
                        ParcelFileDescriptor pfd = application1.getContentResolver()
                                .openFileDescriptor(file.getUri(), "w");
                        if (pfd != null) {
                            FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor());
                            FileChannel sourceChannel = null;
                            FileChannel destinationChannel = null;
                            try {
                                sourceChannel = new FileInputStream(sourceFile).getChannel();
                                destinationChannel = out.getChannel();
                                // transferFrom copies sourceChannel.size() bytes into the
                                // destination starting at position 0; for a 10,485,760-byte file
                                // that is bytes 0 through 10,485,759.
                                destinationChannel.transferFrom(sourceChannel, 0L, sourceChannel.size());
                            } catch (FileNotFoundException e) {
                                // Only FileNotFoundException is handled here, by logging it and
                                // queuing a CrashLogTask on BackgroundExecutor; other I/O errors
                                // reach the outer catch and are rethrown.
                                Logger.error(MyLibraryFragment.TAG,
                                        "copyFile() ::  FileNotFoundException : " + e.getStackTrace());
                                ReferrerException error = new ReferrerException(
                                        "copyFile() :: encountered FileNotFoundException", e);
                                BackgroundExecutor.executor.execute(new CrashLogTask(error));
                                // The copy failed, so the local file and its path stay.
                                return;
                            } finally {
                                // The finally block closes both channels and the descriptor
                                // whether the copy finished or returned early; the null checks
                                // cover a failure before a channel was opened.
                                if (sourceChannel != null) {
                                    sourceChannel.close();
                                }
                                if (destinationChannel != null) {
                                    destinationChannel.close();
                                }
                                pfd.close();
                            }
                        }
                    }
                }
                sourceFile.delete();
                MyLibraryViewModel viewModel = fragment.getViewModel();
                // The new path joins the key_download_path preference, the separator, the title
                // and the extension; a preference of /storage/sd/Videos with title clip and ext
                // mp4 gives /storage/sd/Videos/clip.mp4.
                videoInfo.setFilePath(AppPrefs.getStringPref("key_download_path") + File.separator
                        + videoInfo.video.title + "." + videoInfo.video.ext);
                // UpdateVideoProgressJob runs with the updated VideoInfo in the view model's
                // coroutine scope; removeFromList below runs at once, without waiting for the job.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new UpdateVideoProgressJob(viewModel, videoInfo).invoke(continuation));
                viewModel.removeFromList(videoInfo);
                return;
            }
            // Starts the background download when the internet is available
            VideoInfo videoInfo = (VideoInfo) object;
            MyLibraryFragment myLibraryFragment = (MyLibraryFragment) this.target;
            // Boolean.TRUE.equals treats null and false alike, so nothing is queued until the
            // event has reported true.
            if (Boolean.TRUE.equals(myLibraryFragment.viewModel.internetAvailableEvent.getValue())) {
                new com.google.gson.Gson().toJson(videoInfo);
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(VideoDownloader.class);
                HashMap hashMap = new HashMap<>();
                // Only videoInfo's uniqueId goes into the work input, under key videoInfoData.
                hashMap.put("videoInfoData", videoInfo.uniqueId);
                Data data = new Data.Builder().putAll(hashMap).build();
                builder.setInputData(data);
                OneTimeWorkRequest workRequest = builder.build();
                WorkManager.getInstance(myLibraryFragment.requireActivity()).enqueue(workRequest);
                // Once the work has succeeded, its finished row goes to the download-complete sheet.
                WorkManager.getInstance(myLibraryFragment.requireActivity()).getWorkInfoByIdLiveData(workRequest.getId())
                        .observe(myLibraryFragment, info -> {
                            // The observer is bound to myLibraryFragment's lifecycle; on
                            // SUCCEEDED, each completed entry whose uniqueId matches is posted to
                            // downloadCompleteEvent.
                            MyLibraryViewModel viewModel = myLibraryFragment.getViewModel();
                            if (info != null && info.getState() == WorkInfo.State.SUCCEEDED && viewModel.getCompletedVideos().getValue() != null) {
                                for (VideoInfo done : viewModel.getCompletedVideos().getValue()) {
                                    if (done.uniqueId.equals(videoInfo.uniqueId)) {
                                        viewModel.getDownloadCompleteEvent().setValue(done);
                                    }
                                }
                            }
                        });
                Logger.info(MyLibraryFragment.TAG, "observeEvents().myLibraryFragment.startWorkManager");
            } else {
                Toast.makeText(myLibraryFragment.requireActivity(), "Internet is not available", Toast.LENGTH_LONG).show();
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see this path
            // end.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is; at the
        // call site T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
