package unnamed;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import app.logging.Logger;
import app.model.Video;
import app.library.progress.MyLibraryFragment;
import app.settings.SdCardUtil;
import app.sdk.SingleLiveEvent;

import com.project100pi.video.downloader.videodownloader.R;

import java.io.File;
import java.util.UUID;

import o.r.d0;

/**
 * Mode 0 cancels queued work by id. Mode 1 decides where a newly chosen path is written. Mode 2
 * rechecks SD card access before downloading. Target must be a MyLibraryFragment.
 */
public final class DownloadPathObserver<T> implements d0 {

    public final int mode;
    public final Object target;


    public DownloadPathObserver(int nArg, Object obj) {
        this.mode = nArg;
        this.target = obj;
    }


    @Override
    public final void d(Object object) {
        int n2 = this.mode;
        // This stays null when no SD card URI is stored, and mode 2 then neither warns nor
        // downloads.
        Boolean needsAccess = null;
        if (n2 != 0) {
            if (n2 != 1) {
                if (n2 != 2) {
                    throw null;
                }
                // Starts the download once the SD card path is writable
                String downloadPath = (String) object;
                MyLibraryFragment fragment = (MyLibraryFragment) this.target;
                Activity activity = fragment.l();
                if (activity != null) {
                    Application application = activity.getApplication();
                    if (application != null) {
                        String sdCardUri = MyLibraryFragment.viewModelOf(fragment).sdCardUri.d();
                        if (sdCardUri != null) {
                            needsAccess = SdCardUtil.needsStorageAccess(application, downloadPath, sdCardUri);
                        }
                        // A null result skips both the toast and the download.
                        if (needsAccess != null) {
                            if (needsAccess) {
                                Toast.makeText(fragment.l(),
                                        "Permission was not granted for the downloadable path", 1).show();
                            } else {
                                fragment.getViewModel().downloadVideo2();
                            }
                        }
                    }
                }
                return;
            }
            // Chooses the download target depending on whether the path is on the SD card
            String downloadPath = (String) object;
            MyLibraryFragment fragment = (MyLibraryFragment) this.target;
            Activity activity = fragment.l();
            if (activity != null) {
                Application application = activity.getApplication();
                if (application != null) {
                    if (!SdCardUtil.isOnExtSdCard(application, downloadPath)) {
                        // Paths outside the SD card download at once, with no access check.
                        MyLibraryFragment.viewModelOf(fragment).isFileInsideSdCard.l(Boolean.FALSE);
                        fragment.getViewModel().downloadVideo2();
                    } else {
                        MyLibraryFragment.viewModelOf(fragment).isFileInsideSdCard.l(Boolean.TRUE);
                        fragment.getViewModel().filesDirectory.l(application.getFilesDir());
                        String sdCardUri = fragment.getViewModel().sdCardUri.d();
                        // Without a stored SD card URI nothing further happens: there is no dialog
                        // and no download.
                        if (sdCardUri != null) {
                            // When access is missing only the dialog is shown. Cancel shows a
                            // toast, OK opens the document tree picker, and no download starts
                            // here.
                            if (SdCardUtil.needsStorageAccess(application, downloadPath, sdCardUri)) {
                                Fragment dialogOwner = fragment;
                                // The message is the header, a blank line, then the explanation.
                                // For example, "Pick the card" + "\n\n" + "Explanation".
                                String header = dialogOwner.C(R.string.select_sdcard_from_navigation) + "\n\n";
                                String message = header + dialogOwner.C(R.string.sd_card_downloadpath_access_explanation_text);
                                c.j.a.f.z.b builder = new c.j.a.f.z.b(dialogOwner.v0());
                                String title = dialogOwner.C(R.string.permission_needed);
                                AlertController.b params = builder.a_5;
                                params.f = title;
                                params.h = message;
                                builder.k(dialogOwner.z().getString(R.string.cancel),
                                        new SdCardPermissionDialogListener(0, dialogOwner));
                                builder.l(dialogOwner.C(R.string.ok), new SdCardPermissionDialogListener(1, dialogOwner));
                                builder.j();
                            } else {
                                File file = new File(downloadPath);
                                Video video = fragment.getViewModel().selectedVideo.d();
                                String filePrefix = video != null ? video.title : null;
                                Video video2 = fragment.getViewModel().selectedVideo.d();
                                r.f sdCardDocumentFile = SdCardUtil.createDocumentFile2(application, file, sdCardUri,
                                        filePrefix, video2 != null ? video2.ext : null);
                                ((SingleLiveEvent) fragment.getViewModel().downloadPath)
                                        .l(sdCardDocumentFile != null ? (String) sdCardDocumentFile.f : null);
                                // downloadPath is replaced before this call, and it is null when
                                // no document file was created.
                                fragment.getViewModel().downloadVideo2();
                            }
                        }
                    }
                }
            }
            return;
        }
        // Cancels the queued work for the given request id
        String workRequestId = (String) object;
        Logger.info(MyLibraryFragment.TAG,
                "observeEvents().myLibraryFragment.cancelWorkManagerForId :: workRequestId : " + workRequestId);
        o.e0.w.k workManager = o.e0.w.k.b(((MyLibraryFragment) this.target).u0());
        // UUID.fromString throws IllegalArgumentException for an id that is not a valid UUID
        // string.
        UUID uuid = UUID.fromString(workRequestId);
        o.e0.w.s.a cancelWorkRunnable = new o.e0.w.s.a(workManager, uuid);
        ((o.e0.w.s.q.b) workManager.d).a.execute(cancelWorkRunnable);
    }
}
