package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import app.databinding.BottomsheetDownloadInfoBinding;
import app.model.Video;
import c.j.a.f.s.c_2;
import o.r.d0;
import r.q.b.g;

/**
 * Opens a bottom sheet of download info for the view model's selectedVideo; the emitted video is
 * not used.
 */
public final class DownloadInfoSheetObserver<T> implements d0<Video> {
    public final MainActivity activity;

    public DownloadInfoSheetObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void d(Video video) {
        MainActivity mainActivity = this.activity;
        MainViewModel mainViewModel = MainActivity.getMainViewModel(mainActivity);
        if (mainActivity == null) {
            g.f("activity");
            throw null;
        } else if (mainViewModel != null) {
            c_2 bottomSheetDialog = new c_2(mainActivity);
            BottomsheetDownloadInfoBinding downloadInfoBinding =
                    BottomsheetDownloadInfoBinding.inflate(mainActivity.getLayoutInflater(), null, false);
            g.b(downloadInfoBinding, "this");
            downloadInfoBinding.setViewModel(mainViewModel);
            // The sheet shows selectedVideo rather than the emitted value, so selectedVideo must
            // be set before this event fires.
            downloadInfoBinding.setVideo(mainViewModel.selectedVideo);
            downloadInfoBinding.setDialog(bottomSheetDialog);
            g.b(downloadInfoBinding, "BottomsheetDownloadInfoB…= bottomSheetDialog\n    }");
            bottomSheetDialog.setContentView(downloadInfoBinding.j);
            bottomSheetDialog.show();
        } else {
            // A null view model throws instead of showing a sheet without data.
            g.f("viewModel");
            throw null;
        }
    }
}
