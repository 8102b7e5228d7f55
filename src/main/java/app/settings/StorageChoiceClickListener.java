/*
 * Positive-button listener of the storage choice dialog: it ignores the button index it receives
 * and passes the selection last recorded by ChoiceSelectListener to onStorageChosen.
 */
package app.settings;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

public final class StorageChoiceClickListener implements DialogInterface.OnClickListener {
    public final Ref.IntRef choice;
    public final SettingsFragment fragment;

    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsFragment.onStorageChosen(this.fragment, this.choice.element);
    }

    public StorageChoiceClickListener(SettingsFragment settingsFragment, Ref.IntRef selection, String[] items, Ref.IntRef checked) {
        this.fragment = settingsFragment;
        // Must be the same IntRef given to ChoiceSelectListener, or OK would not see the user's
        // taps.
        this.choice = selection;
    }
}
