package app.library.progress

import androidx.room.CoroutinesRoom
import app.model.VideoInfo
import app.progress.dao.InsertProgressCallable
import app.progress.dao.VideoProgressDao_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the progress info of [video] to the database and sets it as the current video.
 *
 * @param video the video whose progress info is saved.
 */
internal class SaveProgressInfo(private val viewModel: MyLibraryViewModel, private val video: VideoInfo) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val dao = viewModel.repository.database.videoProgressDao() as VideoProgressDao_Impl
            // Passing true runs the insert inside a Room transaction.
            CoroutinesRoom.execute(dao.__db, true, InsertProgressCallable(dao, video))
            // Runs only after the insert returns, so a failed insert leaves currentVideo as it
            // was.
            viewModel.currentVideo.postValue(video)
        }
    }
}
