/*
 * Writes feedback log text to one file per day under the app's files directory and packs log files
 * into a zip. appendToLogFile creates the PiLogs folder if needed and appends to that day's file.
 * addLogFilesToZip walks a directory and descends only into folders named in allowedDirs. It
 * writes every non-zip file as an entry named relative to a base path.
 */
package app.feedback.logs

import android.app.Activity
import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object LogFiles {
    /**
     * Names of subdirectories that addLogFilesToZip may descend into; as a set, repeated adds
     * leave it unchanged.
     */
    val allowedDirs = HashSet<String>()
    fun getFilesDirectoryPath(activity: Activity): String {
        return activity.filesDir.toString()
    }
    fun lastPathSegment(path: String): String {
        // For example, "/a/b/" gives "b" because empty pieces are skipped; "" or "/" gives "".
        return path.split("/").findLast { it.isNotEmpty() } ?: ""
    }
    fun appendToLogFile(activity: Activity, inputData: String): File? {
        var out: PrintWriter? = null
        var piLogFile: File? = null
        try {
            val path = getFilesDirectoryPath(activity) + "/PiLogs"
            //new directory or dir the path specifies not found
            val dir = File(path)
            // A failed mkdirs is only logged; the FileWriter below then throws, and the catch
            // returns null.
            if (!dir.exists()) {
                if (dir.mkdirs()) {
                    Log.d("SendFeedBackActivity", "Target directory created successfully")
                } else {
                    Log.d("SendFeedBackActivity", "Target directory creation failed")
                }
            }

            val date  = Date()
            // The name uses a zero-padded day-month-year, so each calendar day maps to one file
            // and later calls that day append to it.
            val dateString = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date);

            piLogFile = File("$path/PiLog_${dateString}.txt")

            // Append mode adds to the day's existing file instead of truncating it.
            val bw = BufferedWriter(FileWriter(piLogFile, true))
            out = PrintWriter(bw)
            out.print(inputData)
            return piLogFile
        } catch (e: java.lang.Exception) {
            Log.d("SendFeedBackActivity", "Error while trying to create the target Directory")
            // Error occurred
            e.printStackTrace()
        } finally {
            // Closing flushes the buffered text to disk, and the finally block runs before the
            // earlier return completes.
            out?.close()
        }
        // Reached only after an exception: nothing was written, so no file is returned.
        return null
    }

    fun addLogFilesToZip(zip: ZipOutputStream, f: File, basePathLength: Int) {
        allowedDirs.add("PiLogs")
        // listFiles returns null when f is not a readable directory, so the assertion throws in
        // that case.
        for (file in f.listFiles()!!) {
            if (file.isDirectory) {
                if (allowedDirs.contains(file.name)) {
                    addLogFilesToZip(zip, file, basePathLength)
                }
            } else {
                val buffer = ByteArray(2048)
                val filePath = file.path
                // The prefix is cut by length, e.g. base "/data/files" (11 chars) turns
                // "/data/files/PiLogs/a.txt" into "/PiLogs/a.txt".
                val relativePath = filePath.substring(basePathLength)
                // existing archives are not packed again
                if (!relativePath.endsWith(".zip")) {
                    val fis = FileInputStream(filePath)
                    val input = BufferedInputStream(fis, 2048)
                    // Any "/." becomes "/", so a leading dot is dropped from path segments, e.g.
                    // "/PiLogs/.x" becomes "/PiLogs/x".
                    val entry = ZipEntry(relativePath.replace("/\\.".toRegex(), "/"))
                    entry.time = file.lastModified()
                    zip.putNextEntry(entry)
                    // The file is copied in chunks of up to 2048 bytes until read returns -1 at
                    // end of file.
                    var count = input.read(buffer, 0, 2048)
                    while (count != -1) {
                        zip.write(buffer, 0, count)
                        count = input.read(buffer, 0, 2048)
                    }
                    input.close()
                }
            }
        }
    }
}
