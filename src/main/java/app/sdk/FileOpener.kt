/*
 * Builds a VIEW intent from the file's content URI, taken from ShareUtils.contentUri, and grants
 * the receiving app read access to it. When no app can handle the intent, the catch shows the file
 * path in a long toast.
 */
package app.sdk

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import com.app.downloader.sdk.ShareUtils
import java.io.File

/** Opens a downloaded file in another app (ACTION_VIEW on its FileProvider URI). */
object FileOpener {
    @JvmStatic
    fun open(activity: Activity, file: File) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(ShareUtils.contentUri(activity, file), "video/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, file.path, Toast.LENGTH_LONG).show()
        }
    }
}
