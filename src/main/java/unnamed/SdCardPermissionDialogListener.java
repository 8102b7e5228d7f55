/*
 * Button handler for the SD card permission dialog built by DownloadPathObserver: mode 0 (cancel)
 * shows a grant-permission toast, mode 1 (OK) opens MyLibraryFragment's document tree picker, and
 * either then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.project100pi.video.downloader.videodownloader.R;

import app.library.progress.MyLibraryFragment;

public final class SdCardPermissionDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0 : {
                // The text comes from R.string.grant_permission_to_perform; the fragment must
                // still be attached for getString to resolve it.
                Toast.makeText(((MyLibraryFragment) this.target).getContext(),
                        ((MyLibraryFragment) this.target).getString(R.string.grant_permission_to_perform),
                        Toast.LENGTH_LONG).show();
                dialog.cancel();
                return;
            }
            case 1 : {
                MyLibraryFragment.launchDocumentTreePicker((MyLibraryFragment) this.target);
                dialog.cancel();
                return;
            }
            default :
                throw null;
        }
    }


    public SdCardPermissionDialogListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
