/*
 * Saves a video's progress through the view model's repository, running the write on the IO
 * dispatcher so a suspending caller is not blocked.
 */
package app.library.progress

import app.model.VideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateVideoProgressJob(
    private val viewModel: MyLibraryViewModel,
    private val video: VideoInfo,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.repository.saveProgress(video)
        }
    }
}
