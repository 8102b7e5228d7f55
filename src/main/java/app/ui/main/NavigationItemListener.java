/*
 * Forwards each drawer menu selection to MainActivity.handleNavigationItem together with the
 * activity, and returns its result. Under the NavigationView contract, returning true shows the
 * item as selected. A null item throws instead.
 */
package app.ui.main;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.raltator.pivideodownloader.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        if (menuItem != null) {
            return MainActivity.handleNavigationItem(this.activity, menuItem);
        }
        Intrinsics.checkNotNullParameter(null, "item");
        throw null;
    }
}
