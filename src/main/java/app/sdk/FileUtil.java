/*
 * Static file helpers for downloaded videos. Class loading fixes a log tag, the public
 * Downloads/PiVideos path (videoDir) and the external storage root (externalDir). formatFileSize
 * turns a byte count into B, KB or MB text with up to two decimals. listVideoFiles returns the
 * .mp4 files in a folder, using Mp4Filter.
 */
package app.sdk;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FileUtil {

    public static String tag;
    public static final FileUtil instance;
    public static final String externalDir;
    public static final String videoDir;
    public static String storagePath = "/storage";

    static {
        instance = null;

        String tagName;
        // long class names are cut short in the tag
        if (8 > 20) {
            tagName = "Pi_" + "FileUtil".substring(0, 19);
        } else {
            tagName = "Pi_" + "FileUtil";
        }
        tag = tagName;

        // The path is built once here; whether the folder exists is not checked.
        File outputDirectory = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), "PiVideos");
        String folderDirPath = outputDirectory.getPath();
        // Throws a NullPointerException if getPath returned null, so videoDir is never null.
        Intrinsics.checkNotNullExpressionValue(folderDirPath, "folderDir.path");
        videoDir = folderDirPath;
        File mainDir = Environment.getExternalStorageDirectory();
        Intrinsics.checkNotNullExpressionValue(mainDir, "Environment.getExternalStorageDirectory()");
        String mainDirPath = mainDir.getPath();
        Intrinsics.checkNotNullExpressionValue(mainDirPath, "Environment.getExternalStorageDirectory().path");
        externalDir = mainDirPath;
        storagePath = "/storage";
    }

    /**
     * A long is widened to double and formatted by the overload below.
     */
    public static final String formatFileSize(long size) { return formatFileSize((double) size); }

    public static final String formatFileSize(double size) {
        String number;
        String unit;
        // "#.##" rounds to at most two decimals and drops trailing zeros, so 1.50 prints as "1.5".
        DecimalFormat df = new DecimalFormat("#.##");
        double megaByte = 1048576;
        double kiloByte = 1024;
        StringBuilder sb = new StringBuilder();
        // The limits are strict: exactly 1024 prints "1024 B" and exactly 1048576 prints "1024
        // KB". For 1536, 1536/1024 gives "1.5 KB"; for 3000000, 3000000/1048576 is 2.861…, giving
        // "2.86 MB". Zero and negative sizes fall through to bytes.
        if (size > megaByte) {
            number = df.format(size / megaByte);
            sb.append(number);
            unit = " MB";
        } else if (size > kiloByte) {
            number = df.format(size / kiloByte);
            sb.append(number);
            unit = " KB";
        } else {
            number = df.format(size);
            sb.append(number);
            unit = " B";
        }
        sb.append(unit);
        return sb.toString();
    }

    public static final List<File> listVideoFiles(File file) {
        List videoFiles;
        // listFiles returns null when the path is not a readable directory. The order of the files
        // follows listFiles and is not sorted here.
        File[] files = file.listFiles(Mp4Filter.instance);
        if (files != null) {
            int length = files.length;
            // Whether callers may change the result depends on the case: no files gives an
            // immutable empty list, one file gives an immutable singleton, and two or more, or a
            // null listing, give a mutable ArrayList.
            if (length == 0) {
                videoFiles = Collections.emptyList();
            } else if (length != 1) {
                videoFiles = new ArrayList(Arrays.asList(files));
            } else {
                videoFiles = Collections.singletonList(files[0]);
            }
        } else {
            videoFiles = new ArrayList();
        }
        return videoFiles;
    }
}
