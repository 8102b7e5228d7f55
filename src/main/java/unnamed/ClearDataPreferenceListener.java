/*
 * Click listener for two settings entries that clears either the WebView cache or the stored
 * history, confirms with a toast and records a SettingsOperationEvent named after the action; the
 * target fragment must be attached, since requireContext() throws otherwise.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.preference.Preference;

import app.analytics.EventManager;
import app.analytics.SettingsOperationEvent;
import app.data.store.AppPrefs;
import app.settings.ClearHistoryJob;
import app.settings.SettingsFragment;
import app.settings.SettingsViewModel;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles two settings entries selected by mode: 0 clears the WebView cache and 1 clears history.
 * Target must be a SettingsFragment, whose requireContext() supplies the context.
 */
public final class ClearDataPreferenceListener implements Preference.OnPreferenceClickListener {

    public final int mode;
    public final Object target;

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.mode) {
            case 0 : {
                // A throwaway WebView is built only to reach clearCache(true), which also drops
                // disk-cached files; the WebView cache is per application, so every WebView in the
                // app loses it.
                new WebView(((SettingsFragment) this.target).requireContext()).clearCache(true);
                Toast.makeText(((SettingsFragment) this.target).requireContext(), "Cache Cleared!", Toast.LENGTH_SHORT).show();
                EventManager.instance.launchInCoroutine(new SettingsOperationEvent("clear_cache"));
                // Returning true marks the click as handled.
                return true;
            }
            case 1 : {
                SettingsViewModel viewModel = ((SettingsFragment) this.target).viewModel;
                // The key_clear_history flag is written before the job is launched, so it is
                // already set while the clearing is still running.
                AppPrefs.setBooleanPref("key_clear_history", true);
                // Clears the stored history in the view model's coroutine scope
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new ClearHistoryJob(viewModel).invoke(continuation));
                // The toast appears right after launch, without waiting for the job to finish.
                Toast.makeText(((SettingsFragment) this.target).requireContext(), "History Cleared!", Toast.LENGTH_SHORT).show();
                EventManager.instance.launchInCoroutine(new SettingsOperationEvent("clear_history"));
                return true;
            }
            default :
                throw null;
        }
    }


    public ClearDataPreferenceListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
