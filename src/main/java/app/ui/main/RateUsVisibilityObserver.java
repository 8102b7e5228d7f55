/*
 * Hides the drawer's rate-us item once the emitted flag says the user has rated, and shows it
 * otherwise. The activity binding is read when the event arrives, so an emission before it is set
 * throws an uninitialized-property exception. A null flag throws at the not-null check.
 */
package app.ui.main;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.raltator.pivideodownloader.ui.main.MainActivity;
import com.project100pi.video.downloader.videodownloader.R;

import app.ui.binding.ActivityMainBinding;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class RateUsVisibilityObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public RateUsVisibilityObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Boolean hasUserRated) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(hasUserRated, "it");
        boolean rated = hasUserRated.booleanValue();
        ActivityMainBinding activityMainBinding = mainActivity.binding;
        if (activityMainBinding != null) {
            NavigationView navigationView = activityMainBinding.navigationView;
            Intrinsics.checkNotNullExpressionValue(navigationView, "binding.navigationView");
            MenuItem rateUsItem = navigationView.getMenu().findItem(R.id.nav_rate_us);
            Intrinsics.checkNotNullExpressionValue(rateUsItem, "binding.navigationView.m…indItem(R.id.nav_rate_us)");
            // Example: a true flag makes the item invisible, and a false flag makes it visible.
            rateUsItem.setVisible(!rated);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
