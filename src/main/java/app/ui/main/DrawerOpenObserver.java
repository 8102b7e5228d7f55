/*
 * Opens the activity's drawer from the end edge, with animation, when an event arrives and the
 * drawer is not already open. The emitted string is not used. If the drawer is closed and the
 * binding is unset, an uninitialized-property exception is thrown.
 */
package app.ui.main;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import app.ui.binding.ActivityMainBinding;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class DrawerOpenObserver implements Observer<String> {
    public final MainActivity activity;

    public DrawerOpenObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(String origin) {
        if (!this.activity.isDrawerOpenNow()) {
            ActivityMainBinding activityMainBinding = this.activity.binding;
            if (activityMainBinding != null) {
                DrawerLayout drawerLayout = activityMainBinding.drawerLayout;
                drawerLayout.openDrawer(GravityCompat.END, true);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
