/*
 * When tutorial step two is dismissed, this callback turns on the download flag and then shows the
 * download showcase.
 */
package app.ui.main

import androidx.lifecycle.lifecycleScope
import com.github.florent37.tutoshowcase.TutoShowcase
import com.raltator.pivideodownloader.ui.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Callback created by MainActivity when showing step two. */
class StepTwoCallback(private val activity: MainActivity) : TutoShowcase.Listener {
    override fun onDismissed() {
        activity.viewModel.isDownloading.set(true)
        // The coroutine belongs to the activity's lifecycle scope, so the showcase is skipped if
        // the activity is destroyed during the 100 ms delay.
        activity.lifecycleScope.launch {
            delay(100)
            MainActivity.showDownloadShowcase(activity)
        }
    }
}
