/*
 * Builds a library entry for each video file in the chosen download folder and stores them all.
 * Each file is probed for its duration, wrapped in a Video and a VideoInfo numbered by its
 * position in the scan, and the list is reversed before one Room transaction inserts it. The
 * default_storage_videos_loaded preference is set last, and SyncDbWithStorage checks that flag
 * before it deletes any rows.
 */
package app.library.progress

import android.media.MediaMetadataRetriever
import app.data.store.AppPrefs
import app.model.Video
import app.model.VideoInfo
import app.progress.dao.VideoProgressDao_Impl
import app.sdk.FileUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the videos found in the download folder (or the default video folder),
 * saves them to the database and marks the default storage videos as loaded.
 */
internal class ScanDefaultFolder(private val viewModel: MyLibraryViewModel) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            viewModel.isLoading.set(true)
            val videos = mutableListOf<VideoInfo>()
            // The saved download path wins; when that preference is absent, the scan falls back to
            // FileUtil.videoDir.
            val folderPath = AppPrefs.getStringPref("key_download_path") ?: FileUtil.videoDir
            val files = FileUtil.listVideoFiles(File(folderPath))
            var counter = 0
            files.forEach {
                val filePath = it.path
                val mmr = MediaMetadataRetriever()
                // a file the retriever cannot open gets a duration of 0
                val duration: Long? = run {
                    try {
                        mmr.setDataSource(filePath)
                    } catch (runtimeException: RuntimeException) {
                        mmr.release()
                        return@run 0L
                    }
                    // A file with no duration key gives null here, which the Video constructor
                    // below turns into 0.
                    val value = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                    mmr.release()
                    value
                }

                // The name is split at the last dot: "clip.final.mp4" gives "clip.final" and
                // "mp4", while "clip" with no dot gives "clip" and an empty extension.
                val video = Video(
                        0, "",
                        it.name.substringBeforeLast("."),
                        it.name.substringAfterLast('.', ""),
                        duration ?: 0L,
                        it.length()
                )

                // counter is the file's position in the scan, so the first file listed gets 0.
                videos.add(
                        VideoInfo(
                                counter, video, 0, 0,
                                1,
                                it.absolutePath, 0L, "", false, "", "", ""
                        )
                )
                counter += 1
            }
            videos.forEach { it.uniqueId = it.downloadId.toString() }
            // Puts the last-scanned file first, so with three files the entries end up in counter
            // order 2, 1, 0.
            videos.reverse()
            viewModel.isLoading.set(false)
            withContext(Dispatchers.IO) {
                // inserts all videos in one transaction
                val dao = viewModel.repository.database.videoProgressDao()
                dao as VideoProgressDao_Impl
                dao.__db.assertNotSuspendingTransaction()
                dao.__db.beginTransaction()
                // If any insert throws, endTransaction runs without setTransactionSuccessful and
                // the whole batch is rolled back.
                try {
                    val adapter = dao.__insertionAdapterOfVideoProgress
                    videos.forEach { video ->
                        adapter.insert(video)
                    }
                    dao.__db.setTransactionSuccessful()
                } finally {
                    dao.__db.endTransaction()
                }
            }
            // Set only after the insert has committed, which is what lets SyncDbWithStorage begin
            // pruning.
            AppPrefs.setBooleanPref("default_storage_videos_loaded", true)

        }
    }
}
