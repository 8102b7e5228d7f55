/*
 * Handles the clear-cookies preference by asking the WebView CookieManager to remove all cookies
 * and logging the operation right away, without waiting for the removal to finish.
 */
package app.settings;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.preference.Preference;

import app.analytics.EventManager;

public final class ClearCookiesClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public final boolean onPreferenceClick(Preference preference) {
        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean cleared) {
                // The callback receives a boxed Boolean that may be null; only an explicit true
                // shows the toast.
                if (cleared != null && cleared) {
                    Toast.makeText(ClearCookiesClickListener.this.fragment.requireContext(), "Cookies Cleared!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        EventManager.instance.logSettingsOperation("clear_cookies");
        // Returning true marks the click as handled.
        return true;
    }

    public ClearCookiesClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
