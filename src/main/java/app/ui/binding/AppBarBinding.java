/*
 * Abstract data-binding base for the app bar layout. It passes the root view and local field count
 * to ViewDataBinding and exposes a SettingsViewModel field that a subclass fills in through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingsViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AppBarBinding extends ViewDataBinding {
    public SettingsViewModel viewModel;

    public abstract void setViewModel(SettingsViewModel viewModel);

    public AppBarBinding(Object dataBindingComponent, View root, int localFieldCount, AppBarLayout appBar, AppCompatTextView heading, FrameLayout settings, MaterialToolbar toolbar) {
        super(dataBindingComponent, root, localFieldCount);
    }
}
