package app.settings;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

public final class OpenMainActivityListener<T> implements Observer {
    public final SettingsFragment fragment;

    /**
     * Each emission leads to MainActivity from the host activity; the emitted value is ignored.
     */
    public void onChanged(Object obj) {
        FragmentActivity requireActivity = this.fragment.u0();
        c.j.a.c.m1.e.E0(requireActivity, MainActivity.class, true, null, 4);
    }

    public OpenMainActivityListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
