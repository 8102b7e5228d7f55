/*
 * Reacts to a finished download in two steps. If the fragment's selected tab is index 0, it first
 * shows a bottom sheet bound to the main view model, the video and the sheet itself. On every
 * emission it then broadcasts a media scanner request for the downloaded file. The tab check reads
 * the fragment's main view model, so that field must be set before any emission arrives.
 */
package app.library.progress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.logging.Logger;
import app.model.VideoInfo;
import app.ui.binding.DownloadCompleteBinding;
import app.ui.main.MainViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadCompleteObserver<T> implements Observer<VideoInfo> {
    public final MyLibraryFragment fragment;

    @Override
    public final void onChanged(VideoInfo video) {
        Logger.info(MyLibraryFragment.TAG, "handleDownloadComplete() :: VideoInfo : " + video);
        // Only tab index 0 gets the bottom sheet; for any other tab the code goes straight to the
        // media scan below.
        if (this.fragment.viewModel.selectedTab.get() == 0) {
            Activity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intrinsics.checkNotNullExpressionValue(video, "it");
            MainViewModel viewModel = this.fragment.viewModel;
            if (viewModel != null) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                DownloadCompleteBinding binding = DownloadCompleteBinding.inflate(activity.getLayoutInflater(), null, false);
                Intrinsics.checkNotNullExpressionValue(binding, "this");
                binding.setViewModel(viewModel);
                binding.setVideoInfo(video);
                // The dialog is handed to the binding along with the view model and video, giving
                // the layout a handle on the sheet that holds it.
                binding.setDialog(bottomSheetDialog);
                bottomSheetDialog.setContentView(binding.getRoot());
                bottomSheetDialog.show();
            } else {
                Intrinsics.checkNotNullParameter(null, "viewModel");
                throw null;
            }
        }
        File file = new File(video.filePath);
        Context context = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    public DownloadCompleteObserver(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }
}
