/*
 * Shows the settings screen. It logs a view event and binds the layout to a view model built from
 * the App's repository. It then places a SettingsFragment in the settings container and closes
 * itself through FinishActivityListener when the view model's navigation event fires.
 */
package com.raltator.pivideodownloader.ui.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.analytics.EventManager
import app.analytics.SettingsViewedEvent
import app.ui.binding.AppBarBinding
import app.settings.FinishActivityListener
import app.settings.SettingsFragment
import app.settings.SettingsViewModel
import com.raltator.pivideodownloader.App
import com.project100pi.video.downloader.videodownloader.R

class SettingsActivity : AppCompatActivity() {
    companion object{
        /**
         * take(19) caps the class name at 19 characters; "SettingsActivity" has 16, so the tag is
         * "Pi_SettingsActivity".
         */
        private val TAG = "Pi_${SettingsActivity::class.java.simpleName.take(19)}"
    }
    private lateinit var binding: AppBarBinding
    /**
     * The view model is created lazily on first access, and the cast requires the application
     * object to be App.
     */
    private val viewModel: SettingsViewModel by viewModels { SettingsViewModel.Factory((applicationContext as App).repository) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        EventManager.instance.launchInCoroutine(SettingsViewedEvent.INSTANCE)


        binding = DataBindingUtil.setContentView(this, R.layout.settings_activity)
        binding.viewModel = viewModel
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.settings, SettingsFragment())
            .commit()

        viewModel.navigationEvent.observe(this, FinishActivityListener<Void>(this))
    }
}
