/*
 * Works out where a file path lies on a removable storage volume and maps it onto a document tree
 * reached through a tree URI string. getExtSdCardPaths finds the volume roots from the app's
 * external files dirs. The other methods match a path's canonical form against those roots, cut
 * the root off to get a relative path, and walk that path one segment at a time with DocumentFile
 * lookups, creating folders as they go. The IO errors that are caught are logged and handed to the
 * background executor as crash log tasks.
 */
package app.settings

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import app.logging.Logger
import app.referrer.ReferrerException
import app.sdk.BackgroundExecutor
import app.sdk.CrashLogTask
import java.io.File
import java.io.IOException

object SdCardUtil {

    /**
     * Log tag used by every Logger and Log call in this object.
     */
    private const val TAG = "PermissionUtil"

    /**
     * Returns false for a path under no removable root. Otherwise it returns true unless the tree
     * URI leads, segment by segment, to a folder for the path, so an empty URI string always gives
     * true. For root /storage/card and path /storage/card/Movies/Clips, the walk looks up Movies,
     * then finds or creates Clips; a missing Movies ends the walk with null, and the answer is
     * true.
     */
    @JvmStatic
    fun needsStorageAccess(
        application: Application,
        inputPath: String,
        uriForSDCard: String
    ): Boolean {
        return if (isOnExtSdCard(application,inputPath)) {
            var extBaseDoc: DocumentFile? = null
            val hasAccessToBase = uriForSDCard.isNotEmpty()
            // when we create from pathInput without selecting with picker, cannot access
            if (hasAccessToBase) {
                val inputAsDoc = File(inputPath)
                val extBasePath = getExtSdCardFolder(application, inputAsDoc)
                if (extBasePath != null) {
                    val relPath = try {
                        // The +1 skips the separator after the root, so the relative path has no
                        // leading slash and splits straight into folder names.
                        inputAsDoc.absolutePath.substring(extBasePath.length + 1)
                    } catch (e: IOException) {
                        Logger.error(TAG,"getDocumentFile() ::  IOException : ${e.stackTrace}")
                        BackgroundExecutor.executor.execute(
                            CrashLogTask(ReferrerException("getDocumentFile() :: encountered IOException",e))
                        )
                        null
                    }
                    if (relPath != null) {
                        val baseUri = Uri.parse(uriForSDCard)
                        if (baseUri != null) {
                            extBaseDoc = DocumentFile.fromTreeUri(application, baseUri)
                            val internalFolders = relPath.split("/").toTypedArray()
                            for ((index, folder) in internalFolders.withIndex()) {
                                val current = extBaseDoc!!
                                // Only the last segment is created when it is missing; earlier
                                // segments must already exist, and a failed lookup ends the loop
                                // with null.
                                extBaseDoc = if (index == internalFolders.size - 1) {
                                    // the last part is created when it is missing
                                    if (current.findFile(folder) == null) {
                                        current.createDirectory(folder)
                                    } else {
                                        current.findFile(folder)
                                    }
                                } else {
                                    current.findFile(folder)
                                }
                                if (extBaseDoc == null) {
                                    break
                                }
                            }
                        }
                    }
                }
            }
            // Null means no folder was reached, including when no URI was given or no root
            // matched, so true is returned.
            extBaseDoc == null
        } else {
            false
        }
    }

    /**
     * Returns the target folder and a base name without extension. Returns null when the file is
     * under no removable volume root, or when its path or the URI cannot be resolved.
     * The folder is null when one on the way can be neither found nor created.
     */
    fun createDocumentFile(
        context: Context,
        pathInputFile: File,
        uriForSDCard: String,
        fileName: String?,
        extString: String
    ): Pair<DocumentFile?, String>? {
        val extBasePath: String =
            getExtSdCardFolder(context, pathInputFile) ?: return null

        val relPath = try {
            // Uses the canonical path, the same form that getExtSdCardFolder compared against the
            // roots.
            pathInputFile.canonicalPath.substring(extBasePath.length + 1)
        } catch (e: IOException) {
            Logger.error(TAG,"createDocumentFile() ::  IOException : ${e.stackTrace}")
            BackgroundExecutor.executor.execute(
                CrashLogTask(ReferrerException("createDocumentFile() :: encountered IOException",e))
            )
            return null
        }
        // Without a file name the base name stays empty and the duplicate check below is skipped.
        var leftString = fileName ?: ""
        val baseTreeUri = Uri.parse(uriForSDCard) ?: return null

        var document: DocumentFile? = DocumentFile.fromTreeUri(context, baseTreeUri)
        val internalFolders = relPath.split("/").toTypedArray()

        // Unlike needsStorageAccess, every missing segment is created here. Once a lookup yields
        // null, the document stays null for the remaining segments and is returned as the folder.
        for (folder in internalFolders) {
            if (document?.findFile(folder) == null && document != null) {
                // missing folders are created on the way
                document.createDirectory(folder)
            }
            // The folder is looked up again after creating it, because the result of
            // createDirectory is not kept; if creation failed, this gives null.
            document = document?.findFile(folder)
        }
        val existingFiles: Array<DocumentFile> = document?.listFiles() ?: emptyArray()

        if (existingFiles.isNotEmpty() && fileName != null) {
            var sameNameFilesInFolder = 1
            // Checked again after each rename, whatever order the folder lists its files in.
            while (existingFiles.any { it.name == "$leftString.$extString" }) {
                // With fileName clip, extension mp4, and clip.mp4 and clip (1).mp4 present, the
                // loop tries clip (1), then clip (2), which is free. Each candidate is built from
                // fileName, not from the previous candidate.
                leftString = "$fileName ($sameNameFilesInFolder)"
                sameNameFilesInFolder++
            }
        }

        return Pair(document, leftString)
    }

    /**
     * Compares the canonical path with each root as a plain string prefix; an IOException from
     * canonicalPath goes to the caller.
     */
    private fun isOnExtSdCard(application: Application, path: String): Boolean {
        for (item in getExtSdCardPaths(application)) {
            if (File(path).canonicalPath.startsWith(item)) {
                return true
            }
        }
        return false
    }

    /**
     * Public entry to the same check for callers outside this object.
     */
    fun isInExtSdCard(application: Application, filePath: String): Boolean {
        return isOnExtSdCard(application, filePath)
    }

    /**
     * Returns the first root that is a string prefix of the file's canonical path. With no match,
     * or after logging an IOException from canonicalPath, it returns null.
     */
    private fun getExtSdCardFolder(context: Context, file: File): String? {
        val extSdPaths = getExtSdCardPaths(context)
        try {
            for (i in extSdPaths.indices) {
                if (file.canonicalPath.startsWith(extSdPaths[i])) {
                    return extSdPaths[i]
                }
            }
        } catch (e: IOException) {
            Logger.error(TAG,"checkAndGetExtSdCardFolder() ::  IOException : ${e.stackTrace}")
            BackgroundExecutor.executor.execute(
                CrashLogTask(ReferrerException("checkAndGetExtSdCardFolder() :: encountered IOException",e))
            )
        }
        return null
    }

    /**
     * Collects the root of each non-primary volume that has an app files dir. For an entry such as
     * /storage/card/Android/data/<package>/files/external, the text before /Android/data, here
     * /storage/card, is kept.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun getExtSdCardPaths(context: Context): Array<String> {
        val paths: MutableList<String> = ArrayList()

        try {
            val externalFilesDirs = context.getExternalFilesDirs("external")
            if (!externalFilesDirs.isNullOrEmpty()) {
                for (file in externalFilesDirs) {
                    // Null entries are skipped, and so is the entry equal to getExternalFilesDir,
                    // which is the primary volume.
                    if ((file != null) && (file != context.getExternalFilesDir("external"))) {
                        val index = file.absolutePath.indexOf("/Android/data")
                        // A dir without /Android/data in its path gives no root and is only
                        // logged.
                        if (index < 0) {
                            Log.w(TAG, "Unexpected external file dir: " + file.absolutePath)
                        } else {
                            var path = file.absolutePath.substring(0, index)
                            // If canonicalizing fails, the prefix is still added in its
                            // uncanonical form.
                            try {
                                path = File(path).canonicalPath
                            } catch (e: IOException) {
                                Logger.error(TAG,"getExtSdCardPaths() ::  IOException : ${e.stackTrace}")
                                BackgroundExecutor.executor.execute(
                                    CrashLogTask(ReferrerException("getExtSdCardPaths() :: encountered IOException",e))
                                )
                            }
                            paths.add(path)
                        }
                    }
                }
            }
        } catch (e: NoSuchMethodError) {
            // When the platform lacks one of these methods, the error is logged and the roots
            // gathered so far are returned.
            Logger.warn(TAG,"getExtSdCardPaths() ::  NoSuchMethodError : ${e.stackTrace}")
            BackgroundExecutor.executor.execute(
                CrashLogTask(ReferrerException("getExtSdCardPaths() :: encountered NoSuchMethodError",e))
            )
        }

        // The array can be empty, and then every lookup in this object finds no removable root.
        return paths.toTypedArray()
    }
}
