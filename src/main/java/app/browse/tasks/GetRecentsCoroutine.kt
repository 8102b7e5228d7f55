/*
 * Gives the caller's LiveData scope a self-refreshing source holding up to 15 links of type 0,
 * newest timestamp first.
 */
package app.browse.tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.room.RoomSQLiteQuery
import app.model.Link
import app.progress.dao.LinkDaoImpl
import app.progress.dao.SelectLinksCallable

suspend fun getRecents(viewModel: BrowserViewModel, emitter: LiveDataScope<List<Link>>) {
    val dao = viewModel.repository.database.linkDao() as LinkDaoImpl
    val linkType = 0
    val maxRecents = 15
    // Both values are written straight into the SQL text, so the query has no bind arguments and
    // acquire is given 0.
    val statement = RoomSQLiteQuery.acquire("SELECT * FROM link WHERE type = $linkType ORDER BY timestamp DESC LIMIT $maxRecents",
        0
    )
    emitter.emitSource(dao.database.invalidationTracker.createLiveData(
        arrayOf("link"),
        false,
        SelectLinksCallable(dao, statement)
    ) as LiveData<List<Link>>)

}
