package app.settings;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.preference.Preference;

import app.analytics.EventManager;

public final class ClearCookiesClickListener implements Preference.d {
    public final SettingsFragment fragment;

    public final boolean a(Preference preference) {
        // The callback runs after removal finishes. The toast shows only when cookies were
        // actually removed, so an empty cookie store shows no toast.
        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean cleared) {
                if (cleared != null && cleared) {
                    Toast.makeText(ClearCookiesClickListener.this.fragment.v0(), "Cookies Cleared!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Logged right away, whatever the removal result turns out to be.
        EventManager.instance.logSettingsOperation("clear_cookies");
        return true;
    }

    public ClearCookiesClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
