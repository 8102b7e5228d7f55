/*
 * Saves a bookmark through the view model's repository on the IO dispatcher, suspending the caller
 * until the write completes.
 */
package app.browse.tasks

import app.model.Link
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun addBookmarkCoroutine(browserViewModel: BrowserViewModel, bookmark:Link){
    withContext(Dispatchers.IO){
        browserViewModel.repository.addLink(bookmark)
    }
}
