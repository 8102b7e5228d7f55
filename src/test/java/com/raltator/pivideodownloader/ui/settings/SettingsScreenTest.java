package com.raltator.pivideodownloader.ui.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import app.data.store.AppPrefs;
import app.ui.binding.HomeBinding;

import com.project100pi.video.downloader.videodownloader.R;
import com.raltator.pivideodownloader.ui.main.MainActivity;

import net.ixrino.ConnectivityMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 30, as far as it is in the build: the drawer opens SettingsActivity, whose app-bar back finishes it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /** Opens the drawer entry on the main screen and returns the intent it starts. */
    public static Intent fromDrawer(int item) {
        ConnectivityMonitor.instance = null;
        AppPrefs.INSTANCE.setBooleanPref("key_show_tutorial", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navigationView.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void appBarBackFinishes() {
        SettingsActivity activity =
                Robolectric.buildActivity(SettingsActivity.class, fromDrawer(R.id.nav_settings)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((HomeBinding) DataBindingUtil.findBinding(activity.findViewById(R.id.toolbar))).settingButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
