/*
 * Saves a link through the view model's repository, switching to the IO dispatcher for the write.
 */
package app.browse.tasks

import app.model.Link
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addToRecents(viewModel: BrowserViewModel, item: Link) {
    withContext(Dispatchers.IO) {
        viewModel.repository.addLink(item)
    }
}
