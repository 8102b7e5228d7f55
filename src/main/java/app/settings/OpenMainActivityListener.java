/*
 * LiveData observer that, on any change, launches MainActivity from the fragment's host activity
 * through launchActivity, passing true as its third argument.
 */
package app.settings;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

public final class OpenMainActivityListener<T> implements Observer {
    public final SettingsFragment fragment;

    public void onChanged(Object obj) {
        // requireActivity throws if the fragment is no longer attached when the event fires.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        app.sdk.ActivityStarterKt.launchActivity(requireActivity, MainActivity.class, true);
    }

    public OpenMainActivityListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
