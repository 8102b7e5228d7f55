/*
 * Deletes a video's stored download progress through the worker's repository.
 */
package app.video.work

import app.model.VideoInfo
import com.raltator.pivideodownloader.utils.workmanager.VideoDownloader

object RemoveVideoTask {
    suspend fun removeVideoInDb(worker: VideoDownloader, videoInfo: VideoInfo) {
        worker.repository.deleteProgress(videoInfo)
    }
}
