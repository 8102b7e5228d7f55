/*
 * Removes downloaded-video rows whose files are gone from disk. It does nothing until
 * ScanDefaultFolder has set the default_storage_videos_loaded flag. It then collects the path of
 * every video file in each folder of the saved path list and runs one DELETE inside a transaction.
 * That DELETE touches only rows with download_status 1 whose file_path is not among the found
 * paths.
 */
package app.library.progress

import androidx.room.util.appendPlaceholders
import app.data.store.AppPrefs
import app.progress.dao.VideoProgressDao_Impl
import app.sdk.FileUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Once the default storage videos have been loaded, deletes the database entries of
 * downloaded videos whose files are no longer found in the saved download folders.
 */
internal class SyncDbWithStorage(private val viewModel: MyLibraryViewModel) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            if (AppPrefs.getBooleanPref("default_storage_videos_loaded")) {
                val videoFiles = mutableListOf<String>()
                // Paths from all listed folders are pooled, so a file found in any of them keeps
                // its row.
                AppPrefs.INSTANCE.loadList("key_download_paths_list").forEach {
                    val folder = File(it)
                    FileUtil.listVideoFiles(folder).forEach { file ->
                        videoFiles.add(file.path)
                    }
                }
                withContext(Dispatchers.IO) {
                    // deletes downloaded entries whose file path is not among the found files
                    val dao = viewModel.repository.database.videoProgressDao()
                    dao as VideoProgressDao_Impl
                    dao.__db.assertNotSuspendingTransaction()
                    val builder = StringBuilder()
                    builder.append("DELETE FROM video_progress WHERE (file_path NOT IN (")
                    // Adds one placeholder per found path, so two files give NOT IN (?,?). With no
                    // files found nothing is appended, and SQLite treats NOT IN () as true, so
                    // every row with download_status 1 is deleted.
                    appendPlaceholders(builder, videoFiles.size)
                    val sql = builder.append(") AND download_status = 1)").toString()
                    val statement = dao.__db.compileStatement(sql)
                    // SQLite bind indexes start at 1, so the first path fills the first
                    // placeholder.
                    var index = 1
                    for (path in videoFiles) {
                        if (path == null) {
                            statement.bindNull(index)
                        } else {
                            statement.bindString(index, path)
                        }
                        index++
                    }
                    // The delete commits only when setTransactionSuccessful is reached; an
                    // exception ends the transaction and rolls it back.
                    dao.__db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        dao.__db.setTransactionSuccessful()
                    } finally {
                        dao.__db.endTransaction()
                    }
                }
            }
        }
    }
}
