/*
 * Observer whose mode picks one of three reactions to a string from the target MyLibraryFragment:
 * cancel a WorkManager request by id (0), route a new download to internal or SD card storage (1),
 * or start a download once SD card access is confirmed (2). Mode 1 writes isFileInsideSdCard,
 * downloadDirectory and sdCardFileName before calling downloadVideo, so the view model sees the
 * target already set. When SD card access is missing, mode 1 shows a dialog whose buttons are
 * SdCardPermissionDialogListener instances, the positive one opening the document tree picker.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.work.WorkManager;

import app.logging.Logger;
import app.model.Video;
import app.library.progress.MyLibraryFragment;
import app.settings.SdCardUtil;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.project100pi.video.downloader.videodownloader.R;

import kotlin.Pair;

import java.io.File;
import java.util.UUID;


public final class DownloadPathObserver<T> implements Observer {

    public final int mode;
    public final Object target;


    public DownloadPathObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void onChanged(Object object) {
        int mode = this.mode;
        // needsAccess stays null unless mode 2 finds an sdCardUri; null means neither the toast
        // nor the download runs.
        Boolean needsAccess = null;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    throw null;
                }
                // Starts the download once the SD card path is writable
                String downloadPath = (String) object;
                MyLibraryFragment fragment = (MyLibraryFragment) this.target;
                Activity activity = fragment.getActivity();
                // A fragment without an activity or application makes mode 2 do nothing.
                if (activity != null) {
                    Application application = activity.getApplication();
                    if (application != null) {
                        String sdCardUri = fragment.getViewModel().getSdCardUri().getValue();
                        if (sdCardUri != null) {
                            needsAccess = SdCardUtil.needsStorageAccess(application, downloadPath, sdCardUri);
                        }
                        if (needsAccess != null) {
                            // A true result shows a toast and skips the download; false starts it.
                            if (needsAccess) {
                                Toast.makeText(fragment.getActivity(),
                                        "Permission was not granted for the downloadable path", Toast.LENGTH_LONG).show();
                            } else {
                                fragment.getViewModel().downloadVideo();
                            }
                        }
                    }
                }
                return;
            }
            // Chooses the download target depending on whether the path is on the SD card
            String downloadPath = (String) object;
            MyLibraryFragment fragment = (MyLibraryFragment) this.target;
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Application application = activity.getApplication();
                if (application != null) {
                    if (!SdCardUtil.INSTANCE.isInExtSdCard(application, downloadPath)) {
                        // The flag is set before downloadVideo in both branches, so the view model
                        // reads the current choice rather than an earlier one.
                        fragment.getViewModel().isFileInsideSdCard().setValue(Boolean.FALSE);
                        fragment.getViewModel().downloadVideo();
                    } else {
                        fragment.getViewModel().isFileInsideSdCard().setValue(Boolean.TRUE);
                        // downloadDirectory is pointed at the app's internal files directory;
                        // DownloadObserver reads the same LiveData back when it creates the SD
                        // card document.
                        fragment.getViewModel().getDownloadDirectory().setValue(application.getFilesDir());
                        String sdCardUri = fragment.getViewModel().getSdCardUri().getValue();
                        // With no saved sdCardUri nothing further happens: no dialog and no
                        // download.
                        if (sdCardUri != null) {
                            if (SdCardUtil.needsStorageAccess(application, downloadPath, sdCardUri)) {
                                // The dialog message is the picker instruction, a blank line, then
                                // the explanation text.
                                String header = fragment.getString(R.string.select_sdcard_from_navigation) + "\n\n";
                                String message = header + fragment.getString(R.string.sd_card_downloadpath_access_explanation_text);
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                                String title = fragment.getString(R.string.permission_needed);
                                builder.setTitle(title);
                                builder.setMessage(message);
                                // Cancel (mode 0) shows a grant-permission toast and OK (mode 1)
                                // opens the document tree picker; both close the dialog.
                                builder.setNegativeButton(fragment.getResources().getString(R.string.cancel),
                                        new SdCardPermissionDialogListener(0, fragment));
                                builder.setPositiveButton(fragment.getString(R.string.ok), new SdCardPermissionDialogListener(1, fragment));
                                builder.show();
                            } else {
                                File file = new File(downloadPath);
                                Video video = fragment.getViewModel().getSelectedVideo().getValue();
                                String filePrefix = video != null ? video.title : null;
                                Video video2 = fragment.getViewModel().getSelectedVideo().getValue();
                                // Here the document is created under downloadPath itself, named
                                // from the selected video's title and extension; the pair's second
                                // element becomes the stored file name.
                                Pair sdCardDocumentFile = SdCardUtil.INSTANCE.createDocumentFile(application, file, sdCardUri,
                                        filePrefix, video2 != null ? video2.ext : null);
                                fragment.getViewModel().getSdCardFileName()
                                        .setValue(sdCardDocumentFile != null ? (String) sdCardDocumentFile.getSecond() : null);
                                // sdCardFileName is replaced before this call, and it is null when
                                // no document file was created.
                                fragment.getViewModel().downloadVideo();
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
        WorkManager workManager = WorkManager.getInstance(((MyLibraryFragment) this.target).requireActivity());
        // UUID.fromString throws IllegalArgumentException when the string is not in UUID form.
        UUID uuid = UUID.fromString(workRequestId);
        workManager.cancelWorkById(uuid);
    }
}
