/*
 * Receives the app update info that Play Core reports and calls MainActivity.showInstallSnackbar
 * with the activity when the install status is DOWNLOADED. Every other status does nothing, so
 * repeated callbacks during the download never show the snackbar early.
 */
package app.ui.main;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.raltator.pivideodownloader.ui.main.MainActivity;

/**
 * Shows the install snackbar only when the update has been downloaded.
 */
public final class UpdateResultListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public UpdateResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            MainActivity.showInstallSnackbar(this.activity);
        }
    }
}
