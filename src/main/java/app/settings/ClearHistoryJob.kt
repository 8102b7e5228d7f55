/*
 * Clears all link records through the settings repository on the IO dispatcher, and does nothing
 * when that repository is null.
 */
package app.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearHistoryJob(
    private val viewModel: SettingsViewModel,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.repository?.run { database.linkDao().clearAll() }
        }
    }
}
