/*
 * Gives the caller's LiveData scope a source that lists links of type 2, newest timestamp first.
 */
package app.browse.tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.room.RoomSQLiteQuery
import app.model.Link
import app.progress.dao.LinkDaoImpl
import app.progress.dao.SelectLinksAltCallable

suspend fun getBookmarks(viewModel: BrowserViewModel, emitter: LiveDataScope<List<Link>>) {
    val dao = viewModel.repository.database.linkDao() as LinkDaoImpl
    val linkType = 2
    val statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM link WHERE type = $linkType ORDER BY timestamp DESC",
        0
    )
    // The LiveData reruns the query whenever Room's invalidation tracker reports a change to the
    // link table; false means the query does not run inside a transaction.
    emitter.emitSource(dao.database.invalidationTracker.createLiveData(
        arrayOf("link"),
        false,
        SelectLinksAltCallable(dao, statement)
    ) as LiveData<List<Link>>)
}
