/*
 * Builds a VIEW intent whose data is the file's parent path parsed as a URI, with the
 * resource/folder type. If no activity resolves it, startActivity throws, and the catch shows the
 * same path in a long toast instead.
 */
package app.sdk

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import java.io.File

/** Opens the folder that holds a file in a file manager; without one, shows the folder path. */
object FileLocationOpener {
    @JvmStatic
    fun showFileLocation(activity: Activity, file: File) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(file.parent), "resource/folder")
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, file.parent, Toast.LENGTH_LONG).show()
        }
    }
}
