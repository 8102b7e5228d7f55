/*
 * Declares the base binding for the drawer layout. Of the three views it receives, it stores only
 * drawerLayout and drops containerFrame and navigationView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class ActivityDrawerBinding extends ViewDataBinding {

    /**
     * The root view, which the implementation passes from slot 0.
     */
    public final DrawerLayout drawerLayout;

    public ActivityDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 FrameLayout containerFrame, DrawerLayout drawerLayout, NavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
    }

}
