package app.ui.main;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.raltator.pivideodownloader.ui.main.MainActivity;
import com.project100pi.video.downloader.videodownloader.R;

import app.ui.binding.ActivityMainBinding;
import o.r.d0;
import r.q.b.g;

/**
 * Hides the nav_rate_us drawer item when the emitted flag is true, and shows it when the flag is
 * false.
 */
public final class RateUsVisibilityObserver<T> implements d0<Boolean> {
    public final MainActivity activity;

    public RateUsVisibilityObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void d(Boolean bool) {
        MainActivity mainActivity = this.activity;
        g.b(bool, "it");
        // A null flag throws here, so no visibility is chosen for it.
        boolean booleanValue = bool.booleanValue();
        ActivityMainBinding activityMainBinding = mainActivity.binding;
        if (activityMainBinding != null) {
            NavigationView navigationView = activityMainBinding.navigationView;
            g.b(navigationView, "binding.navigationView");
            MenuItem findItem = navigationView.getMenu().findItem(R.id.nav_rate_us);
            g.b(findItem, "binding.navigationView.m…indItem(R.id.nav_rate_us)");
            findItem.setVisible(!booleanValue);
            return;
        }
        // Reached only when binding is null; then it throws instead of skipping the update.
        g.g("binding");
        throw null;
    }
}
