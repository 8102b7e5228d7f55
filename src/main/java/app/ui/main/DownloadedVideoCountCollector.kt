/*
 * Forwards the repository's completed-video LiveData into a LiveData builder scope, and emits
 * nothing if the repository or that source is null.
 */
package app.ui.main

import androidx.lifecycle.LiveDataScope
import app.model.VideoInfo

class DownloadedVideoCountCollector(
    private val viewModel: MainViewModel
) {
    suspend fun collect(emitter: LiveDataScope<List<VideoInfo>>) {
        viewModel.repository?.let { repository ->
            repository.completedVideos?.let { emitter.emitSource(it) }
        }
    }
}
