/*
 * Opens a bottom sheet with download details each time a Video is emitted. It inflates
 * DownloadInfoBinding with no parent, hands it the activity's MainViewModel, the view model's
 * selectedVideo and the dialog itself, then sets the binding root as the dialog content and shows
 * it. The emitted value is not read, so the sheet shows whatever selectedVideo holds when the
 * event arrives.
 */
package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import androidx.lifecycle.Observer;

import app.model.Video;
import app.ui.binding.DownloadInfoBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadInfoSheetObserver implements Observer<Video> {
    public final MainActivity activity;

    public DownloadInfoSheetObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Video video) {
        MainActivity mainActivity = this.activity;
        MainViewModel mainViewModel = mainActivity.getViewModel();
        if (mainActivity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        } else if (mainViewModel != null) {
            // A new dialog is built for every event, so two emissions put up two separate sheets.
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mainActivity);
            DownloadInfoBinding downloadInfoBinding =
                    DownloadInfoBinding.inflate(mainActivity.getLayoutInflater(), null, false);
            Intrinsics.checkNotNullExpressionValue(downloadInfoBinding, "this");
            downloadInfoBinding.setViewModel(mainViewModel);
            downloadInfoBinding.setVideo(mainViewModel.selectedVideo);
            // The dialog goes into the binding so that the layout can refer to its own dialog.
            downloadInfoBinding.setDialog(bottomSheetDialog);
            Intrinsics.checkNotNullExpressionValue(downloadInfoBinding, "BottomsheetDownloadInfoB…= bottomSheetDialog\n    }");
            bottomSheetDialog.setContentView(downloadInfoBinding.getRoot());
            bottomSheetDialog.show();
        } else {
            // A null view model ends in a thrown exception naming "viewModel", and no sheet is
            // shown.
            Intrinsics.checkNotNullParameter(null, "viewModel");
            throw null;
        }
    }
}
