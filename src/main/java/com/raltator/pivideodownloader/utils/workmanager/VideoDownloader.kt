/*
 * A WorkManager coroutine worker that loads a stored video record by the key in its input data,
 * downloads the file with PRDownloader, and keeps the record and a foreground notification in step
 * with the download. doWork suspends inside suspendCancellableCoroutine while the downloader's
 * listeners run. The start, progress, pause and cancel listeners write status codes and byte
 * counts to the database through updateProgressInDb, and the completion or error callback ends the
 * suspension. Progress is shown as a percentage refreshed every twentieth of the size or, with no
 * known size, as an indeterminate bar reposted through a Handler that cancelDelayedCallbacks
 * clears. On completion the stored path is finished, copyFile moves SD card targets, and
 * showNotification posts the final message.
 */
package com.raltator.pivideodownloader.utils.workmanager

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import app.analytics.EventManager
import app.analytics.UserPropertyEvent
import app.analytics.LogVideoDownloadedEvent
import app.data.store.AppPrefs
import app.data.store.VideoRepository
import app.referrer.ReferrerException
import app.model.VideoInfo
import app.settings.SdCardUtil
import app.sdk.BackgroundExecutor
import app.sdk.CrashLogTask
import app.sdk.FileUtil
import app.video.notification.NotificationHelper
import app.logging.Logger
import com.raltator.pivideodownloader.App
import com.raltator.pivideodownloader.ui.main.MainActivity
import com.project100pi.video.downloader.videodownloader.R
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

/**
 * Its lateinit fields are filled at the start of doWork and then read from the downloader
 * callbacks and the helper methods, so those helpers only work once doWork has begun.
 */
class VideoDownloader(private val context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    /**
     * Requires the application object to be App; any other Application type makes this cast throw
     * when the worker is created.
     */
    val repository: VideoRepository = (context.applicationContext as App).getRepository()
    /**
     * Loaded from the database in doWork and changed in place by every listener before each save.
     */
    private lateinit var videoInfo: VideoInfo
    private lateinit var notificationUtil: NotificationHelper
    private lateinit var pendingIntentToMainActivity: PendingIntent
    private lateinit var intentToMainActivity: Intent

    companion object {
        /**
         * Log tag for every info and error line this worker writes.
         */
        val TAG = "Pi_VideoDownloader"

    }

    /**
     * Returns failure at once when the "videoInfoData" key is missing, and success only when the
     * completion path resumes the suspension with 100.
     */
    override suspend fun doWork(): Result {
        val videoInfoData = inputData.getString("videoInfoData") ?: return Result.failure()
        // Posts go to the current thread's looper, or to the main looper when the calling thread
        // has none; the indeterminate progress loop runs on it.
        val handler: Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

        videoInfo = repository.database.videoProgressDao().getVideoInfo(videoInfoData)
        // Links the stored record to this work request's id; it is written again on each start or
        // resume.
        videoInfo.workRequestId = id.toString()

        // Launches the save on the IO dispatcher without waiting, so setup continues before the
        // write ends.
        updateProgressInDb(videoInfo)

        //create channel for downloader
        notificationUtil = NotificationHelper(context)
        // Progress notifications use the "VideoDownloader" channel, while showNotification uses
        // "VideoDownloader1" for final messages.
        notificationUtil.run {
            createChannel("VideoDownloader")
        }

        intentToMainActivity = Intent(context, MainActivity::class.java)
        intentToMainActivity.putExtra("keyToMainActivity", "VideoDownloader")

        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent whose extras are
        // replaced by the newest intent; every notification here opens MainActivity through it.
        pendingIntentToMainActivity =
            PendingIntent.getActivity(context, 0, intentToMainActivity, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        try {
            // Suspends until onDownloadComplete resumes with 100 or onError resumes with an
            // exception. Any exception caught below turns into Result.failure().
            // A cancelled download cancels it, which ends in Result.failure() as well.
            suspendCancellableCoroutine<Int> { cont ->
                val downloadId = Ref.IntRef()
                // Ref holders let the listener lambdas share and change these values.
                // currentProgress starts at 1, so the first percentage update waits until one
                // twentieth of the file is downloaded.
                val currentProgress = Ref.IntRef().apply { this.element = 1 }
                val totalFileLength = Ref.LongRef()
                val downloadedLength = Ref.LongRef()
                val loopStarted = Ref.BooleanRef().apply { this.element = false }
                // The id returned by start() is kept here so the listeners and the cancellation
                // handler can refer to this download.
                downloadId.element = PRDownloader.download(
                    videoInfo.video.downloadUrl, videoInfo.filePath,
                    videoInfo.video.getFullName()
                )
                    .build()
                    .setOnStartOrResumeListener {
                        // The download id is also the id of the progress notification, used by
                        // ForegroundInfo and cancelled after completion.
                        videoInfo.downloadId = downloadId.element
                        videoInfo.workRequestId = id.toString()
                        // Status codes this worker writes: 0 on start or resume, 2 on pause, 3 on
                        // cancel, 4 on error and 1 on completion.
                        videoInfo.setDownloadStatus(0)
                        updateProgressInDb(videoInfo)
                        Logger.info(
                            TAG,
                            "VideoDownloader().setOnStartOrResumeListener :: VideoInfo $videoInfo"
                        )
                    }
                    .setOnProgressListener { progress -> // Tracks the progress of the download
                        totalFileLength.element = progress.totalBytes
                        downloadedLength.element = progress.currentBytes
                        // When neither the server nor the stored video gives a size, progress is
                        // shown as an indeterminate bar. The first callback posts a runnable that
                        // reposts itself every 5000 ms, and loopStarted set to true stops later
                        // callbacks from starting another loop.
                        if (totalFileLength.element < 0 && videoInfo.video.size < 0) {
                            if (!loopStarted.element) {
                                loopStarted.element = true
                                handler.post(object : Runnable {
                                    override fun run() {
                                        // Posts whatever counts the latest progress callback left;
                                        // totalFileLength is negative here, so bytesTotal is
                                        // stored as a negative value.
                                        videoInfo.bytesDownloaded = downloadedLength.element.toInt()
                                        videoInfo.bytesTotal = totalFileLength.element.toInt()
                                        updateProgressInDb(videoInfo)
                                        val msg = videoInfo.video.title
                                        val downloadedMsg = FileUtil.formatFileSize(downloadedLength.element) + " Downloaded"
                                        val notificationBuilder = notificationUtil.createBuilder("VideoDownloader").apply {
                                            setContentTitle(msg)
                                            setContentText(downloadedMsg)
                                            // Max 100, progress 0 and indeterminate true show a
                                            // moving bar with no percentage.
                                            setProgress(100, 0, true)
                                            setContentIntent(pendingIntentToMainActivity)
                                        }.build()
                                        // Waits on the returned future, so the handler thread
                                        // blocks until the foreground notification is applied.
                                        setForegroundAsync(ForegroundInfo(videoInfo.downloadId, notificationBuilder)).get()
                                        // Reposting itself keeps the loop going until
                                        // cancelDelayedCallbacks removes it on pause, cancel,
                                        // completion or error.
                                        handler.postDelayed(this, 5000)
                                    }
                                })
                            }
                        } else {
                            // The server gave no size but the stored video did, so that size is
                            // used as the total.
                            if (totalFileLength.element < 0) {
                                totalFileLength.element = videoInfo.video.size
                            }
                            // Example: total 50,000,000 bytes and 12,500,000 downloaded gives
                            // 12,500,000 × 100 / 50,000,000 = 25 percent.
                            val percent = (downloadedLength.element * 100.0f / totalFileLength.element).toInt()
                            // The notification is updated in steps of a twentieth of the total size
                            val step = totalFileLength.element / 20

                            videoInfo.apply {
                                bytesDownloaded = downloadedLength.element.toInt()
                                bytesTotal = totalFileLength.element.toInt()
                            }
                            // Example: a total of 1,000,000 gives a step of 50,000, so updates
                            // happen after 50,000, then 100,000 bytes, and so on. Each callback
                            // raises the threshold by one step only, so a large jump is followed
                            // by updates on the next callbacks. A total under 20 bytes gives a
                            // step of 0, and any downloaded byte passes.
                            if (downloadedLength.element > step * currentProgress.element) {
                                updateProgressInDb(videoInfo)
                                val progressMsg = "$percent %"
                                val msg = videoInfo.video.title
                                val notificationBuilder =
                                    notificationUtil.createBuilder("VideoDownloader").apply {
                                        setContentTitle(msg)
                                        setContentText(progressMsg)
                                        setProgress(100, percent, false)
                                        setContentIntent(pendingIntentToMainActivity)
                                    }.build()
                                // Unlike the indeterminate loop, this call does not wait on the
                                // returned future.
                                setForegroundAsync(
                                    ForegroundInfo(
                                        videoInfo.downloadId,
                                        notificationBuilder
                                    )
                                )
                                currentProgress.element += 1
                            }
                        }
                        Logger.info(TAG, "VideoDownloader().setOnProgressListener :: VideoInfo $videoInfo")
                    }.setOnCancelListener {
                        // Marks the record cancelled before stopping the progress loop and logging
                        // the analytics event with the reason "user_cancelled".
                        videoInfo.setDownloadStatus(3)
                        updateProgressInDb(videoInfo)
                        cancelDelayedCallbacks(handler)
                        EventManager.instance.logVideoDownloadFailed(
                            videoInfo.video.id,
                            videoInfo.video.host,
                            videoInfo.video.ext,
                            videoInfo.video.size,
                            videoInfo.video.entryPoint,
                            "user_cancelled"
                        )
                        // The crash log task runs on the shared background executor, off the
                        // listener's thread.
                        val exception = ReferrerException("downloadFailed user_cancelled")
                        BackgroundExecutor.executor
                            .execute(CrashLogTask(exception))
                        Logger.info(
                            TAG,
                            "VideoDownloader().setOnCancelListener :: VideoInfo $videoInfo"
                        )
                        cont.cancel()
                    }.setOnPauseListener {
                        // Pausing stores status 2 and the current byte counts already in
                        // videoInfo.
                        videoInfo.setDownloadStatus(2)
                        updateProgressInDb(videoInfo)
                        // Clears the 5-second repost loop. Resetting loopStarted lets the next
                        // progress callback after a resume start a new loop.
                        cancelDelayedCallbacks(handler)
                        loopStarted.element = false
                        Logger.info(TAG, "VideoDownloader().setOnPauseListener :: VideoInfo $videoInfo")
                    }.start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            // Gets called when a download has been completed successfully
                            CoroutineScope(Dispatchers.IO).launch {
                                EventManager.instance.launchInCoroutine(
                                    LogVideoDownloadedEvent(
                                        videoInfo.video.host,
                                        videoInfo.video.ext,
                                        videoInfo.video.id,
                                        videoInfo.video.size,
                                        videoInfo.video.entryPoint
                                    )
                                )
                            }
                            // Stores the actual number of downloaded bytes as the video size.
                            videoInfo.video.size = downloadedLength.element
                            // Reads the stored count, adds 1 and applies it, so 4 becomes 5. The
                            // user property below reads the count again after apply, which has
                            // already updated the in-memory value.
                            val editor = AppPrefs.preferences?.edit()
                            editor?.putInt(
                                "total_downloaded_videos",
                                (AppPrefs.preferences?.getInt("total_downloaded_videos", 0) ?: 0) + 1
                            )
                            editor?.apply()
                            EventManager.instance.launchInCoroutine(
                                UserPropertyEvent(
                                    "total_downloaded_videos",
                                    (AppPrefs.preferences?.getInt("total_downloaded_videos", 0) ?: 0).toString()
                                )
                            )
                            videoInfo.setDownloadStatus(1)
                            // In both branches filePath is first turned from the download
                            // directory into the full file path, for example directory + "/" +
                            // title + "." + ext.
                            if (videoInfo.fileInsideSdCard) {
                                videoInfo.setFilePath(
                                    videoInfo.filePath + File.separator + videoInfo.video.title + "." + videoInfo.video.ext
                                )
                                // When the copy fails, the file and its path stay in app storage.
                                if (copyFile(videoInfo)) videoInfo.setFilePath(
                                    AppPrefs.getStringPref("key_download_path") + File.separator +
                                            videoInfo.video.title + "." + videoInfo.video.ext
                                )
                                updateProgressInDb(videoInfo)
                            } else {
                                videoInfo.setFilePath(
                                    videoInfo.filePath + File.separator + videoInfo.video.title + "." + videoInfo.video.ext
                                )
                                updateProgressInDb(videoInfo)
                            }
                            // Stops any indeterminate-progress loop so it cannot overwrite the
                            // finished state.
                            cancelDelayedCallbacks(handler)
                            // The completion notice is posted after 200 ms under id downloadId +
                            // 1, apart from the progress notification.
                            CoroutineScope(Dispatchers.IO).launch {
                                delay(200)
                                showNotification("Download Completed", videoInfo.video.title)
                            }
                            Logger.info(
                                TAG,
                                "VideoDownloader().onDownloadComplete :: VideoInfo $videoInfo"
                            )
                            // After one second the progress notification is removed and the
                            // suspension resumes with 100, which lets doWork return success.
                            GlobalScope.launch {
                                delay(1000)
                                notificationUtil.notificationManager.cancel(videoInfo.downloadId)
                                cont.resume(100)
                            }
                        }

                        override fun onError(error: Error?) {
                            // Marks the record failed, then splits the report into server errors
                            // and every other case, including a null error.
                            videoInfo.setDownloadStatus(4)
                            updateProgressInDb(videoInfo)
                            // Server errors report serverErrorMessage. All other cases report the
                            // connection exception, written as "null" when there is none.
                            if (error != null && error.isServerError) {
                                EventManager.instance.logVideoDownloadFailed(
                                    videoInfo.video.id,
                                    videoInfo.video.host,
                                    videoInfo.video.ext,
                                    videoInfo.video.size,
                                    videoInfo.video.entryPoint,
                                    error.serverErrorMessage
                                )
                                val exception =
                                    ReferrerException("downloadFailed :: ServerError ", Throwable(error.serverErrorMessage))
                                BackgroundExecutor.executor
                                    .execute(CrashLogTask(exception))
                            } else {
                                EventManager.instance.logVideoDownloadFailed(
                                    videoInfo.video.id,
                                    videoInfo.video.host,
                                    videoInfo.video.ext,
                                    videoInfo.video.size,
                                    videoInfo.video.entryPoint,
                                    (error?.connectionException).toString()
                                )
                                val exception =
                                    ReferrerException("downloadFailed :: ConnectionException", error?.connectionException)
                                BackgroundExecutor.executor
                                    .execute(CrashLogTask(exception))
                            }
                            Logger.info(
                                TAG,
                                "VideoDownloader().onError :: {VideoInfo : $videoInfo} AND {Error : $error}"
                            )
                            // Stops the repost loop before the failure notice so a later loop run
                            // cannot replace it.
                            cancelDelayedCallbacks(handler)
                            showNotification("Download failed", videoInfo.video.title)
                            // A server error or a null error still ends the suspension, with an Exception.
                            cont.resumeWithException(error?.connectionException ?: Exception(error?.serverErrorMessage))
                            cont.cancel(error?.connectionException ?: Throwable())
                        }
                    })
                // Work stopped or cancelled by WorkManager stops the download as well.
                cont.invokeOnCancellation { PRDownloader.cancel(downloadId.element) }
            }
        } catch (e: Exception) {
            // Covers failed downloads, cancellation and any other exception thrown while
            // suspended.
            return Result.failure()
        }
        return Result.success()
    }


    /**
     * @param videoInfo
     * videoInfo to update to db :)
     * @return job
     */
    private fun updateProgressInDb(videoInfo: VideoInfo): Job {
        // Each call starts its own IO coroutine, and the callers in this file do not wait on the
        // returned Job, so saves run without waiting on one another.
        return CoroutineScope(Dispatchers.IO).launch {
            repository.saveProgress(videoInfo)
        }
    }

    /**
     * Copies the downloaded file to the SD card and deletes the original.
     * Returns false, keeping the original, when no SD card file is made or the source cannot be read.
     */
    fun copyFile(videoInfo: VideoInfo): Boolean {
        // The URI is passed to SdCardUtil together with the SD card path, title and extension to
        // reach the target location.
        val sdCardUri = videoInfo.sdCardUri
        val targetDirectory = SdCardUtil.createDocumentFile(
            applicationContext,
            File(videoInfo.finalFilePathForSdCard),
            sdCardUri,
            videoInfo.video.title,
            videoInfo.video.ext
        )
        // A null target or a failed createFile returns false before anything is opened, leaving
        // the local file in place. The new document gets the "video/mp4" type and the title as its
        // name.
        val documentFile = targetDirectory?.first?.createFile("video/mp4", videoInfo.video.title) ?: return false
        val sourceFile = File(videoInfo.filePath)
        // Opens the new document in write mode; the copy and the deletion below depend on this
        // descriptor.
        val descriptor = applicationContext.contentResolver.openFileDescriptor(documentFile.uri, "w")
        if (descriptor != null) {
            val outputStream = FileOutputStream(descriptor.fileDescriptor)
            var inChannel: FileChannel? = null
            var outChannel: FileChannel? = null
            try {
                inChannel = FileInputStream(sourceFile).channel
                outChannel = outputStream.channel
                // Copies the source from position 0 for its full size in one channel transfer.
                outChannel!!.transferFrom(inChannel!!, 0, inChannel.size())
            } catch (e: FileNotFoundException) {
                Logger.error(TAG, "copyFile() ::  FileNotFoundException : " + e.stackTrace)
                val exception = ReferrerException("copyFile() :: encountered FileNotFoundException", e)
                BackgroundExecutor.executor
                    .execute(CrashLogTask(exception))
                // The finally block still closes both channels and the descriptor before the
                // method returns false.
                return false
            } finally {
                inChannel?.close()
                outChannel?.close()
                // The descriptor is closed in the finally block as well, so it is released on
                // success and on FileNotFoundException.
                descriptor.close()
            }
        }
        // Runs after the copy block, so the local file is removed once the copy has been
        // made.
        sourceFile.delete()
        // True tells onDownloadComplete to point the stored path at the SD card download
        // directory.
        return true
    }

    /**
     * Does nothing when notificationUtil was never set, which can only happen before doWork
     * reaches its setup.
     */
    private fun showNotification(msg: String, title: String) {
        if (::notificationUtil.isInitialized) {
            // Creates the channel before building so the notification has a channel to post on.
            notificationUtil.createChannel("VideoDownloader1")
            val notification: Notification = notificationUtil.createBuilder("VideoDownloader1")
                .setContentText(msg)
                .setContentTitle(title)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.app_icon))
                .setContentIntent(pendingIntentToMainActivity)
                .setOngoing(false)
                .setAutoCancel(true)
                .build()
            val manager: NotificationManager = notificationUtil.notificationManager
            // The id downloadId + 1 keeps this message apart from the progress notification at
            // downloadId, which is cancelled after completion.
            manager.notify(videoInfo.downloadId + 1, notification)
        }
    }


    /**
     * @param handler handler to remove all the callbacks
     */
    private fun cancelDelayedCallbacks(handler: Handler) {
        // A null token removes every pending callback and message on this handler, including the
        // self-reposting progress runnable.
        handler.removeCallbacksAndMessages(null)
    }
}
