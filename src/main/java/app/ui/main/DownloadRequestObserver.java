/*
 * Fills in a video's file extension and then forwards the video as a download request. For content
 * URIs the extension comes from the MIME type the content resolver reports. For other URIs it
 * comes from the URL path, and "mp4" is the fallback in both cases. The video is marked changed
 * and then posted on the view model's downloadRequestEvent.
 */
package app.ui.main;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.raltator.pivideodownloader.ui.main.MainActivity;

import java.io.File;

import app.model.Video;
import app.sdk.DebugLogKt;
import app.logging.Logger;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadRequestObserver implements Observer<Video> {
    public final MainActivity activity;

    public DownloadRequestObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Video video) {
        String str = MainActivity.TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("handleDownloadBtn() :: Video : ");
        stringBuilder.append(video);
        Logger.info(str, stringBuilder.toString());
        DebugLogKt.logDebug(video.toString(), "VideoInfo");
        // The activity serves as the Context whose content resolver looks up the MIME type.
        Context context = this.activity;
        Uri uri = Uri.parse(video.downloadUrl);
        // Content URIs are resolved through their MIME type, others through their file path
        CharSequence fileExtension;
        if ("content".equals(uri.getScheme())) {
            fileExtension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(context.getContentResolver().getType(uri));
        } else {
            String path = uri.getPath();
            // A URI without a path, such as an opaque one, throws here instead of falling back to
            // "mp4".
            if (path == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
        }
        // A null extension from an unknown MIME type and an empty one both become "mp4", so ext is
        // never null or empty afterwards.
        video.ext = String.valueOf(fileExtension == null || fileExtension.length() == 0 ? "mp4" : fileExtension);
        // Observers of downloadRequestEvent receive this same object, so ext must be set and
        // announced (property 8) before setValue.
        video.notifyPropertyChanged(8);
        this.activity.getViewModel().downloadRequestEvent.setValue(video);
    }
}
