/*
 * Declares the base binding for the main screen. It holds the bottom navigation, drawer,
 * navigation view, view pager and an included layout binding, plus the MainViewModel whose
 * observables drive them. setViewModel is left to the implementation, which stores the model in
 * mViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.main.MainViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Null until setViewModel runs; the implementation then reads false and 0 for every value.
     */
    public MainViewModel mViewModel;
    public final BottomNavigationView bottomNav;
    public final ShimmerListBinding includedBinding;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final ViewPager2 viewPager;
    
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNav, ShimmerListBinding includedBinding, DrawerLayout drawerLayout, NavigationView navigationView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
        this.includedBinding = includedBinding;
        // links the included layout's binding back to this one
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(MainViewModel viewModel);
}
