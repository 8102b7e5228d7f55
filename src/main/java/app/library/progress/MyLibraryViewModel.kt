/*
 * Holds the library screen's state and one-shot UI events, and turns a selected video into a
 * download. Room queries for downloaded and in-progress rows are relayed as LiveData that the
 * fragment's lists observe, while each click or download step is a SingleLiveEvent the fragment
 * answers. downloadVideo reads selectedVideo, isFileInsideSdCard, downloadDirectory,
 * sdCardFileName and sdCardUri, so these need values before it is called for it to proceed; it
 * then builds a VideoInfo and starts the download coroutine. Deletion runs on the IO dispatcher
 * through the repository.
 */
package app.library.progress

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.data.store.AppPrefs
import app.data.store.VideoRepository
import app.logging.Logger
import app.model.Video
import app.model.VideoInfo
import app.sdk.FileUtil
import app.sdk.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Date

class MyLibraryViewModel(val repository: VideoRepository) : ViewModel() {
    val isLoading = ObservableBoolean(false)
    val playVideoEvent = SingleLiveEvent<String?>()
    val deleteClickEvent = SingleLiveEvent<VideoInfo?>()
    val videoRemoved = SingleLiveEvent<VideoInfo?>()
    val shareClickEvent = SingleLiveEvent<VideoInfo?>()
    val menuClickEvent = SingleLiveEvent<Void?>()
    val locationClickEvent = SingleLiveEvent<VideoInfo?>()
    val folderPath = SingleLiveEvent<String?>()
    val sdCardUri = SingleLiveEvent<String?>()
    val selectedVideo = SingleLiveEvent<Video?>()
    val treeUri = SingleLiveEvent<String?>()
    val isFileInsideSdCard = SingleLiveEvent<Boolean?>()
    val downloadDirectory = SingleLiveEvent<File?>()
    val downloadCompleteEvent = SingleLiveEvent<VideoInfo?>()
    val sdCardFileName = SingleLiveEvent<String?>()
    val downloadStartedEvent = SingleLiveEvent<Void?>()
    val removeClickEvent = SingleLiveEvent<VideoInfo?>()
    val cancelClickEvent = SingleLiveEvent<VideoInfo?>()
    val videoList: ObservableList<VideoInfo> = ObservableArrayList()
    /**
     * Replaced in init by a liveData builder; the private setter keeps other classes from swapping
     * the source.
     */
    var completedVideos: LiveData<List<VideoInfo>> = MutableLiveData()
        private set
    var inProgressVideos: LiveData<List<VideoInfo>> = MutableLiveData(emptyList())
        private set
    var cancelWorkEvent = MutableLiveData<String?>()
        private set

    val currentVideo = MutableLiveData<VideoInfo?>()

    init {
        // emitSource relays the DAO's LiveData while the result is observed, so the list follows
        // table changes without a reload.
        completedVideos = liveData {
            emitSource(repository.database.videoProgressDao().selectDownloaded())
        }
        inProgressVideos = liveData {
            emitSource(repository.database.videoProgressDao().selectInProgress())
        }
        // Starts false so the non-null assertion in downloadVideo does not throw before anything
        // sets it.
        isFileInsideSdCard.value = false
    }

    @Suppress("UNCHECKED_CAST")
    private fun startDownload(videoInfo: VideoInfo): Job {
        return viewModelScope.launch {
            (DownloadProgressSuspendLambda(this@MyLibraryViewModel, videoInfo, null) as suspend CoroutineScope.() -> Unit)()
        }
    }

    /**
     * Launches SaveProgressInfo in viewModelScope and returns its Job without waiting for it.
     */
    fun saveProgress(video: VideoInfo) = viewModelScope.launch { SaveProgressInfo(this@MyLibraryViewModel, video)() }

    fun downloadVideo() {
        // The download-started event fires before the selection check, so it is sent even when no video is
        // selected.
        downloadStartedEvent.setValue(null)
        // With no selected video, nothing happens after the started event.
        val video = selectedVideo.value ?: return

        // The default video folder is used when no download path has been saved.
        val destinationPath = AppPrefs.getStringPref("key_download_path")
            ?: FileUtil.videoDir

        val file = File(destinationPath)
        // Throws if isFileInsideSdCard was set to null.
        val videoInfo: VideoInfo = if (isFileInsideSdCard.value!!) {
            val fileDir = downloadDirectory.value ?: return // Return early if directory is null
            val fileDirPath = fileDir.path ?: return // Return early if path is null
            // For SD card targets, filePath holds the chosen directory while
            // finalFilePathForSdCard holds the preference path, and the title becomes
            // sdCardFileName when one is set.
            VideoInfo(0, video, 0, 0, 0, fileDirPath, Date().time, "", false, "", "", "").apply {
                finalFilePathForSdCard = file.path
                sdCardFileName.value?.let { video.setTitle(it) }
            }
        } else {
            VideoInfo(0, video, 0, 0, 0, file.path, Date().time, "", false, "", "", "").apply {
                // Pick a file name that is not yet taken in the target directory
                val fileName = video.title
                val ext = video.ext
                var uniqueName = fileName
                // listFiles returns null for a missing or unreadable directory; that becomes an
                // empty array, so the title is kept as it is.
                val files: Array<File> = File(filePath).listFiles() ?: emptyArray()
                if (files.isNotEmpty()) {
                    var i = 1
                    // Each new candidate is checked against the whole listing again, so the
                    // listing order does not matter. With a.mp4 and a1.mp4 listed, the name goes
                    // a, a1, a2.
                    while (files.any { it.name == "$uniqueName.$ext" }) {
                        uniqueName = fileName + i
                        i++
                    }
                }
                video.setTitle(uniqueName)
            }
        }

        videoInfo.fileInsideSdCard = isFileInsideSdCard.value ?: false
        // An unset sdCardUri is stored as an empty string.
        videoInfo.sdCardUri = sdCardUri.value ?: ""

        Logger.info(TAG, "downloadVideo() :: Video : $video AND : VideoInfo : $videoInfo")

        // startDownload launches its own coroutine, so this outer one only starts it and then
        // completes.
        viewModelScope.launch {
            startDownload(videoInfo)
        }
    }

    /**
     * Matches by uniqueId and removes only the first match; a video not in the list leaves it
     * unchanged.
     */
    fun removeFromList(videoInfo: VideoInfo) {
        val found = videoList.firstOrNull { it.uniqueId == videoInfo.uniqueId }
        if (found != null) {
            videoList.remove(found)
        }
    }

    /**
     * The delete runs on the IO dispatcher; a null video is passed on to the repository unchanged.
     */
    fun removeVideo(videoInfo: VideoInfo?): Job {
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.deleteProgress(videoInfo)
            }
        }
    }

    class MyLibraryViewModelFactory(private val repository: VideoRepository) :
        ViewModelProvider.Factory {
        /**
         * Returns a MyLibraryViewModel whatever class is requested, through an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MyLibraryViewModel(repository) as T
        }
    }

    companion object {
        /**
         * This 18-character name fits under the limit, giving Pi_MyLibraryViewModel.
         */
        @JvmField
        val TAG: String = "MyLibraryViewModel".let { name ->
            if (name.length > 20) "Pi_" + name.substring(0, 19) else "Pi_$name"
        }
    }
}
