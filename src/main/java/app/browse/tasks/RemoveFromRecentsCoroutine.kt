/*
 * Deletes a link inside a database transaction on the IO dispatcher, then logs a removal event
 * tagged with the current fragment.
 */
package app.browse.tasks

import app.analytics.EventManager
import app.model.Link
import app.progress.dao.LinkDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeFromRecents(viewModel: BrowserViewModel, item: Link) {
    withContext(Dispatchers.IO) {
        val dao = viewModel.repository.database.linkDao() as LinkDaoImpl
        dao.database.assertNotSuspendingTransaction()
        dao.database.beginTransaction()
        // The delete is committed only if it returns without throwing; endTransaction in finally
        // commits it or rolls it back either way.
        try {
            dao.deleteAdapter.handle(item)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
        EventManager.instance.logEventWithOrigin("menu_remove", viewModel.currentFragmentTag)
    }
}
