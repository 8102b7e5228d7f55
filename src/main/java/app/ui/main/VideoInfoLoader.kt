/*
 * Builds the selected video from the view model's download URL, but only while a download is in
 * progress. It replaces selectedVideo with a new Video and publishes it through
 * videoSelectedEvent. It then names the video after the site in its URL, and fetches size and
 * duration in turn on the IO dispatcher, notifying data binding after each fetch. isEmptyVisible
 * is set true before this work and false only after both fetches return.
 */
package app.ui.main

import app.logging.Logger
import app.model.Video
import app.sdk.VideoSizeFetcher
import app.sdk.TimeUtilKt.formatTimestamp
import com.project100pi.video.downloader.videodownloader.BR
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills in the selected video's title, size and duration from its download URL.
 */
class VideoInfoLoader(
    private val viewModel: MainViewModel
) {
    suspend fun load() {
        Logger.info(
            MainViewModel.TAG,
            "getVideoInfo().BeforeIf :: Video : ${viewModel.selectedVideo} :: " +
            "downloadUrl : ${viewModel.downloadUrl.get()}"
        )
        // Unless isDownloading is set, the method returns early and leaves selectedVideo
        // unchanged.
        if (!viewModel.isDownloading.get()) {
            Logger.info(MainViewModel.TAG, "getVideoInfo().AfterIf :: Video : ${viewModel.selectedVideo}")
            return
        }

        viewModel.isEmptyVisible.set(true)
        // This throws if downloadUrl holds null.
        val url = viewModel.downloadUrl.get()!!

        // Each call replaces any earlier selection, so observers of videoSelectedEvent get the
        // video before its title, size and duration are set.
        viewModel.selectedVideo = Video(0, url, "", "", 0, 0)
        viewModel.selectedVideo?.host = viewModel.source
        viewModel.selectedVideo?.entryPoint = viewModel.entryPoint
        viewModel.videoSelectedEvent.setValue(viewModel.selectedVideo)

        viewModel.selectedVideo?.let {
            val downloadUrl = it.downloadUrl
            if (downloadUrl == null) {
                throw NullPointerException()
            } else {
                // The default file name depends on the site the URL comes from
                val title: String = when {
                    downloadUrl.contains("tw") -> "Twitter_video_" + formatTimestamp(Date().time)
                    downloadUrl.contains("instagram") -> "Insta_video_" + formatTimestamp(Date().time)
                    downloadUrl.contains("tiktok") -> "TikTok_video_" + formatTimestamp(Date().time)
                    downloadUrl.contains("fb") -> "Facebook_video_" + formatTimestamp(Date().time)
                    else -> "PiVideo_" + formatTimestamp(Date().time)
                }
                it.title = title
            }
        }

        viewModel.selectedVideo?.let { video ->
            val videoUrl = video.downloadUrl!!
            val fetchedSize = withContext(Dispatchers.IO) {
                VideoSizeFetcher.getVideoSizeFromUrl(videoUrl)
            }
            // The fetch runs off the main thread. Notifying with BR.size refreshes only the
            // bindings that read size.
            video.size = fetchedSize
            video.notifyPropertyChanged(BR.size)
        }

        viewModel.selectedVideo?.let { video ->
            val videoUrl = video.downloadUrl!!
            val duration = withContext(Dispatchers.IO) {
                VideoSizeFetcher.fetchVideoDuration(videoUrl)
            }
            // A null duration from the fetcher is stored as 0.
            video.duration = duration ?: 0L
            video.notifyPropertyChanged(BR.duration)
        }

        viewModel.isEmptyVisible.set(false)
        Logger.info(MainViewModel.TAG, "getVideoInfo().InsideIf :: Video ${viewModel.selectedVideo}")
        Logger.info(MainViewModel.TAG, "getVideoInfo().AfterIf :: Video : ${viewModel.selectedVideo}")
    }
}
