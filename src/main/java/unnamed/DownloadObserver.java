package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import app.logging.Logger;
import app.data.store.AppPrefs;
import app.referrer.ReferrerException;
import app.model.Video;
import app.model.VideoInfo;
import app.library.progress.MyLibraryFragment;
import com.app.video.ui.library.MyLibraryViewModel;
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

import o.e0.n_2;
import o.e0.u_2;
import o.r.d0;

/**
 * Mode 0 queues a VideoDownloader work request for the emitted VideoInfo. Mode 1 copies a finished
 * download into the SD card folder, deletes the local file and rewrites its path. Target must be a
 * MyLibraryFragment.
 */
public final class DownloadObserver<T> implements d0 {

    public final int mode;
    public final Object target;


    public DownloadObserver(int nArg, Object obj) {
        this.mode = nArg;
        this.target = obj;
    }


    @Override
    public final void d(Object object) {
        // The whole body is wrapped so that checked IOExceptions from opening, copying or closing
        // files pass through sneakyThrow unchanged.
        try {
            int mode = this.mode;
            if (mode != 0) {
                if (mode != 1) {
                    throw null;
                }
                // Moves the downloaded video into the selected SD card folder
                VideoInfo it = (VideoInfo) object;
                MyLibraryFragment fragment = (MyLibraryFragment) this.target;
                Context context = fragment.o();
                if (context != null) {
                    o.l.a.a.d(context, Uri.parse(fragment.getViewModel().sdCardUri.d()));
                }
                Activity activity = fragment.l();
                Application application;
                String sdCardUri;
                r.f sdCardDocumentFile;
                // A document file is only created when the activity, its application and a stored
                // SD card URI all exist. Otherwise it stays null.
                if (activity != null && (application = activity.getApplication()) != null
                        && (sdCardUri = fragment.getViewModel().sdCardUri.d()) != null) {
                    File destFile = new File(fragment.getViewModel().downloadDirectory.d());
                    Video video = fragment.getViewModel().selectedVideo.d();
                    String filePrefix = video != null ? video.title : null;
                    Video video2 = fragment.getViewModel().selectedVideo.d();
                    sdCardDocumentFile = SdCardUtil.createDocumentFile2(application, destFile, sdCardUri, filePrefix,
                            video2 != null ? video2.ext : null);
                } else {
                    sdCardDocumentFile = null;
                }
                o.l.a.a directory;
                o.l.a.a file;
                if (sdCardDocumentFile != null && (directory = (o.l.a.a) sdCardDocumentFile.e) != null) {
                    file = directory.b("video/mp4", it.video.title);
                } else {
                    file = null;
                }
                File sourceFile = new File(it.filePath);
                Activity activity1 = fragment.l();
                if (activity1 != null) {
                    Application application1 = activity1.getApplication();
                    if (application1 != null) {
                        ParcelFileDescriptor pfd = application1.getContentResolver()
                                .openFileDescriptor(((o.l.a.b) file).b, "w");
                        if (pfd != null) {
                            FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor());
                            FileChannel sourceChannel = null;
                            FileChannel destinationChannel = null;
                            try {
                                sourceChannel = new FileInputStream(sourceFile).getChannel();
                                destinationChannel = out.getChannel();
                                // Requests the full source size, written from position 0 of the
                                // destination.
                                destinationChannel.transferFrom(sourceChannel, 0L, sourceChannel.size());
                            } catch (FileNotFoundException e2) {
                                Logger.error(MyLibraryFragment.TAG,
                                        "copyFile() ::  FileNotFoundException : " + e2.getStackTrace());
                                ReferrerException error = new ReferrerException(
                                        "copyFile() :: encountered FileNotFoundException", e2);
                                BackgroundExecutor.executor.execute(new CrashLogTask(error));
                            } finally {
                                if (sourceChannel != null) {
                                    sourceChannel.close();
                                }
                                if (destinationChannel != null) {
                                    destinationChannel.close();
                                }
                            }
                            pfd.close();
                        }
                    }
                }
                sourceFile.delete();
                MyLibraryViewModel viewModel = fragment.getViewModel();
                // The path is rebuilt from the stored download path, title and extension. For
                // example, "/sdcard/Movies", "clip" and "mp4" give "/sdcard/Movies/clip.mp4" when
                // the separator is "/".
                it.setFilePath(AppPrefs.INSTANCE.getString("key_download_path") + File.separator
                        + it.video.title + "." + it.video.ext);
                // The updated VideoInfo is saved in the view model's scope before it is dropped
                // from the list.
                r.m.b.v(n.a.a.a.a.s0(viewModel), null, null, new UpdateVideoProgressJob(viewModel, it, null), 3, null);
                viewModel.removeFromList(it);
                return;
            }
            // Starts the background download when the internet is available
            VideoInfo it = (VideoInfo) object;
            MyLibraryFragment myLibraryFragment = (MyLibraryFragment) this.target;
            // A null internet state counts as unavailable, because Boolean.TRUE.equals(null) is
            // false.
            if (Boolean.TRUE.equals((Boolean) myLibraryFragment.mainViewModel.isInternetAvailable.d())) {
                new c.j.d.j().f(it);
                u_2.a builder = new n_2.a(VideoDownloader.class);
                HashMap hashMap = new HashMap<>();
                // Only the uuid string goes into the work input, under the key "videoInfoData",
                // not the VideoInfo itself.
                hashMap.put("videoInfoData", it.uuid);
                o.e0.e data = new o.e0.e(hashMap);
                o.e0.e.h(data);
                builder.c.e_3 = data;
                u_2 request = builder.a();
                n_2 workRequest = (n_2) request;
                o.e0.w.k.b(myLibraryFragment.u0()).a(workRequest);
                Logger.info(MyLibraryFragment.TAG, "observeEvents().myLibraryFragment.startWorkManager");
            } else {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(myLibraryFragment.u0(), "Internet is not available", 1).show();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
