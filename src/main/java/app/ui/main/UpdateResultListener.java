package app.ui.main;

import com.raltator.pivideodownloader.ui.main.MainActivity;

/**
 * Shows the install snackbar only when the result's d equals 11; results of other types fail the
 * cast.
 */
public final class UpdateResultListener<ResultT> implements c.j.a.g.a.h.b {
    public final MainActivity activity;

    public UpdateResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void b(Object obj) {
        if (((c.j.a.g.a.a.n_2) obj).d == 11) {
            MainActivity.showInstallSnackbar(this.activity);
        }
    }
}
