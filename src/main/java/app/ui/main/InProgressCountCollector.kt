/*
 * Builds an observable row count of video_progress on the DAO's database and forwards it to a
 * LiveData builder scope.
 */
package app.ui.main

import androidx.lifecycle.LiveDataScope
import androidx.room.RoomSQLiteQuery
import app.progress.dao.QueryFirstIntCallable
import app.progress.dao.VideoProgressDao_Impl

class InProgressCountCollector(
    private val viewModel: MainViewModel
) {
    suspend fun collect(emitter: LiveDataScope<Int>) {
        viewModel.repository?.let { repository ->
            val dao = repository.database.videoProgressDao() as VideoProgressDao_Impl
            val sql = "SELECT COUNT(download_id) FROM video_progress"
            // The bind argument count is zero because the SQL has no parameters.
            val statement = RoomSQLiteQuery.acquire(sql, 0)
            val query = QueryFirstIntCallable(dao, statement)
            // Naming the table makes Room's invalidation tracker rerun the count whenever
            // video_progress changes; false means the query runs outside a transaction.
            val data = dao.__db.invalidationTracker.createLiveData(arrayOf("video_progress"), false, query)
            data?.let { emitter.emitSource(it) }
        }
    }
}
