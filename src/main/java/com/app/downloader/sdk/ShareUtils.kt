/*
 * Turns a file into a content URI from the app's FileProvider, whose authority is the package name
 * plus ".provider", and sends it as a video. The send intent grants read access to the URI. The
 * chooser gets the sender of a broadcast PendingIntent aimed at ShareReceiver, so the system
 * reports the chosen target there.
 */
package com.app.downloader.sdk

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.raltator.pivideodownloader.receiver.ShareReceiver
import java.io.File

/** Shares a video file through the FileProvider; the chooser reports the picked app to ShareReceiver. */
object ShareUtils {
    /**
     * getUriForFile throws IllegalArgumentException for a file outside the provider's configured
     * paths.
     */
    @JvmStatic
    fun contentUri(activity: Activity, file: File): Uri =
        FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)

    @JvmStatic
    fun shareFile(activity: Activity, file: File) {
        // EXTRA_STREAM carries the content URI, and the grant flag lets the receiving app read it
        // without storage permission.
        val send = Intent(Intent.ACTION_SEND).setType("video/*")
            .putExtra(Intent.EXTRA_STREAM, contentUri(activity, file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every share reuse one PendingIntent.
        // FLAG_MUTABLE lets the system add the chosen component when the intent fires.
        val callback = PendingIntent.getBroadcast(activity, 0, Intent(activity, ShareReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        // A null chooser title leaves the system's default heading.
        activity.startActivity(Intent.createChooser(send, null, callback.intentSender))
    }
}
