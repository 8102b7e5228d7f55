/*
 * Decides where a download-path preference click leads: with two usable external storage volumes
 * it offers the internal-or-SD-card dialog, otherwise it opens the internal directory picker
 * directly.
 */
package app.settings;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.preference.Preference;

import app.analytics.EventManager;

import java.io.File;

public final class DownloadPathClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public final boolean onPreferenceClick(Preference preference) {
        EventManager.instance.logSettingsOperation("change_download_path");
        Context context = this.fragment.getContext();
        boolean hasSecondStorage = true;
        File[] files = null;
        if (context != null) {
            files = ContextCompat.getExternalFilesDirs(context, null);
        }
        // A second storage needs at least two non-null app-specific external dirs; one entry, a
        // null second entry or a null context (files stays null) all fall back to the internal
        // picker.
        if (files == null || files.length <= 1 || files[0] == null || files[1] == null) {
            hasSecondStorage = false;
        }
        if (hasSecondStorage) {
            SettingsFragment.showStorageChoiceDialog(this.fragment);
        } else {
            this.fragment.showDirectoryPicker(false);
        }
        return true;
    }

    public DownloadPathClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
