/*
 * LiveData observer that finishes the settings activity on every change, whatever the emitted
 * value is.
 */
package app.settings;

import com.raltator.pivideodownloader.ui.settings.SettingsActivity;

import androidx.lifecycle.Observer;

public final class FinishActivityListener<T> implements Observer {
    public final SettingsActivity activity;

    public void onChanged(Object obj) {
        this.activity.finish();
    }

    public FinishActivityListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
