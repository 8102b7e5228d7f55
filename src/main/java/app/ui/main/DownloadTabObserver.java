/*
 * Shows or hides the bottom navigation's tab_invisible menu item to match each emitted Boolean.
 * The activity's binding is read when the event arrives, so it must be set before the first
 * emission. Otherwise the observer throws an uninitialized-property exception naming "binding".
 */
package app.ui.main;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltator.pivideodownloader.ui.main.MainActivity;
import com.project100pi.video.downloader.videodownloader.R;

import app.ui.binding.ActivityMainBinding;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadTabObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public DownloadTabObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Boolean visible) {
        ActivityMainBinding activityMainBinding = this.activity.binding;
        if (activityMainBinding != null) {
            BottomNavigationView bottomNavigationView = activityMainBinding.bottomNav;
            Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "binding.bottomBar");
            MenuItem invisibleTab = bottomNavigationView.getMenu().findItem(R.id.tab_invisible);
            Intrinsics.checkNotNullExpressionValue(invisibleTab, "binding.bottomBar.menu.f…dItem(R.id.tab_invisible)");
            // A null emission fails this check and throws; it is not treated as false.
            Intrinsics.checkNotNullExpressionValue(visible, "downloadBtnActive");
            invisibleTab.setVisible(visible.booleanValue());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
