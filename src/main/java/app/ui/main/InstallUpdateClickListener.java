/*
 * Holds the main activity. On click, it gets the activity's app update manager through
 * MainActivity's static accessor and calls completeUpdate on it.
 */
package app.ui.main;

import android.view.View;

import com.raltator.pivideodownloader.ui.main.MainActivity;

/**
 * Any click completes the update through the activity's app update manager; the clicked view is not used.
 */
public final class InstallUpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public InstallUpdateClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.getAppUpdateManager(this.activity).completeUpdate();
    }
}
