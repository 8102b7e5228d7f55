package app.ui.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import app.ui.binding.ActivityMainBinding;
import o.r.d0;
import r.q.b.g;

/**
 * Opens the end-side drawer when it is not already open; the emitted string is ignored.
 */
public final class DrawerOpenObserver<T> implements d0<String> {
    public final MainActivity activity;

    public DrawerOpenObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void d(String str) {
        if (!MainActivity.isDrawerOpen(this.activity)) {
            ActivityMainBinding activityMainBinding = this.activity.binding;
            if (activityMainBinding != null) {
                DrawerLayout drawerLayout = activityMainBinding.drawerLayout;
                // 8388613 is Gravity.END
                View drawerView = drawerLayout.d(8388613);
                // With no drawer at the end edge this fails loudly, naming the gravity in the
                // message, rather than doing nothing.
                if (drawerView != null) {
                    drawerLayout.o(drawerView, true);
                    return;
                }
                StringBuilder sb = new StringBuilder();
                sb.append("No drawer view found with gravity ");
                sb.append(DrawerLayout.i(8388613));
                throw new IllegalArgumentException(sb.toString());
            }
            // Reached only when binding is null and the drawer is closed; then it throws.
            g.g("binding");
            throw null;
        }
    }
}
