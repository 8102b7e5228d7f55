/*
 * Fetches remote video data over HTTP; the size comes from the content-length header of a HEAD
 * request, with -1 meaning unknown or failed.
 */
package app.sdk

import app.logging.Logger
import app.referrer.ReferrerException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object VideoSizeFetcher {

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchVideoDuration(url: String) = coroutineScope { (DurationTask(url, null) as suspend CoroutineScope.() -> Long?)(this) }

    suspend fun getVideoSizeFromUrl(link: String?): Long {
        return try {
            val url = URL(link)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "HEAD"
            // A missing or non-numeric header gives null and falls through to -1, and any value
            // below -1 is clamped to -1, so callers only ever see -1 or a non-negative length.
            urlConnection.getHeaderField("content-length")?.toLongOrNull()?.let {
                if (it < -1L) -1L else it
            } ?: -1L
        } catch (ex: Exception) {
            BackgroundExecutor.executor.execute(CrashLogTask(ex))
            Logger.error(FileUtil.tag, " Exception occurred while executing getVideoSizeFromUrl :: Url : $link ", ex)
            val exception = ReferrerException("getVideoSizeFromUrl() :: encountered Exception", ex)
            BackgroundExecutor.executor.execute(CrashLogTask(exception))
            -1L
        }
    }
}
