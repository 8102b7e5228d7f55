package app.ui.main;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltator.pivideodownloader.ui.main.MainActivity;
import com.project100pi.video.downloader.videodownloader.R;

import app.ui.binding.ActivityMainBinding;
import o.r.d0;
import r.q.b.g;

/**
 * Shows or hides the tab_invisible item in the bottom bar to match each emitted flag.
 */
public final class DownloadTabObserver<T> implements d0<Boolean> {
    public final MainActivity activity;

    public DownloadTabObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void d(Boolean bool) {
        ActivityMainBinding activityMainBinding = this.activity.binding;
        if (activityMainBinding != null) {
            BottomNavigationView bottomNavigationView = activityMainBinding.bottomBar;
            g.b(bottomNavigationView, "binding.bottomBar");
            MenuItem findItem = bottomNavigationView.getMenu().findItem(R.id.tab_invisible);
            g.b(findItem, "binding.bottomBar.menu.f…dItem(R.id.tab_invisible)");
            g.b(bool, "downloadBtnActive");
            // A null flag throws when it is unboxed, so the item is never left in a guessed state.
            findItem.setVisible(bool.booleanValue());
            return;
        }
        // Reached only when binding is null; the handler then throws instead of silently skipping
        // the update.
        g.g("binding");
        throw null;
    }
}
