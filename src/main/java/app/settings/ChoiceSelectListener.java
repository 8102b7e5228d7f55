/*
 * Records the row tapped in a single-choice dialog into a shared IntRef, which the OK button's
 * StorageChoiceClickListener reads when the dialog is confirmed.
 */
package app.settings;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

public final class ChoiceSelectListener implements DialogInterface.OnClickListener {
    public final Ref.IntRef choice;

    public final void onClick(DialogInterface dialogInterface, int which) {
        this.choice.element = which;
    }

    public ChoiceSelectListener(SettingsFragment settingsFragment, Ref.IntRef selection, String[] items, Ref.IntRef checked) {
        // Only the selection ref is kept, and it must be the same object the positive-button
        // listener holds.
        this.choice = selection;
    }
}
