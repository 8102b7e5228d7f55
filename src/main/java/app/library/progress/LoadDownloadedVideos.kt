package app.library.progress

import androidx.lifecycle.LiveDataScope
import app.model.VideoInfo

/**
 * Emits the downloaded videos held by the repository.
 */
internal class LoadDownloadedVideos(private val viewModel: MyLibraryViewModel) {

    suspend operator fun invoke(scope: LiveDataScope<List<VideoInfo>>) {
        // The scope keeps forwarding each later value of the repository's LiveData.
        scope.emitSource(viewModel.repository.completedVideos)
    }
}
