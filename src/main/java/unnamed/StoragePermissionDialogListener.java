/*
 * Button handler for a storage permission dialog on SettingsFragment: mode 0 shows a
 * grant-permission toast, mode 1 opens the fragment's document tree picker, and both then cancel
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.project100pi.video.downloader.videodownloader.R;

import app.settings.SettingsFragment;

public final class StoragePermissionDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0 : {
                Toast.makeText(((SettingsFragment) this.target).getContext(),
                        ((SettingsFragment) this.target).getString(R.string.grant_permission_to_perform),
                        Toast.LENGTH_LONG).show();
                dialog.cancel();
                return;
            }
            case 1 : {
                // launchDocumentTreePicker is a static helper taking the fragment, and the dialog
                // is cancelled only after it returns.
                SettingsFragment.launchDocumentTreePicker((SettingsFragment) this.target);
                dialog.cancel();
                return;
            }
            default :
                throw null;
        }
    }


    public StoragePermissionDialogListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
