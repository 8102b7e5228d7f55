package app.progress.dao;

import android.database.Cursor;

import app.model.Video;
import app.base.downloader.model.VideoProgress;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads each downloads row into a VideoProgress. The flattened video columns become a Video, or
 * null when all of them are null.
 */
public class SelectDownloadsCallable implements Callable<Object> {
    public final VideoProgressDao_Impl dao;

    /**
     * statement is kept for call(). Its t() runs only from finalize.
     */
    public SelectDownloadsCallable(VideoProgressDao_Impl dao, o.x.m_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Cursor cursor = o.x.t.b.b(dao.database, statement, false, null);
        ArrayList arrayList;
        try {
            int downloadIdIndex = n.a.a.a.a.S(cursor, "download_id");
            int bytesDownloadedIndex = n.a.a.a.a.S(cursor, "bytes_downloaded");
            int bytesTotalIndex = n.a.a.a.a.S(cursor, "bytes_total");
            int downloadStatusIndex = n.a.a.a.a.S(cursor, "download_status");
            int filePathIndex = n.a.a.a.a.S(cursor, "file_path");
            int timeIndex = n.a.a.a.a.S(cursor, "timestamp");
            int workRequestIndex = n.a.a.a.a.S(cursor, "work_request_id");
            int isFileInSDCardIndex = n.a.a.a.a.S(cursor, "is_file_inside_sdcard");
            int sdCardUriIndex = n.a.a.a.a.S(cursor, "sd_card_uri");
            int finalFileIndex = n.a.a.a.a.S(cursor, "final_file_path_for_sdcard");
            int uniqueIdIndex = n.a.a.a.a.S(cursor, "unique_id");
            int hostUrlIndex = n.a.a.a.a.S(cursor, "hostOfCurrentSearchedUrl");
            int videoIdIndex = n.a.a.a.a.S(cursor, "video_id");
            int urlIndex = n.a.a.a.a.S(cursor, "download_url");
            int titleIndex = n.a.a.a.a.S(cursor, "title");
            int extIndex = n.a.a.a.a.S(cursor, "ext");
            int durationIndex = n.a.a.a.a.S(cursor, "duration");
            int sizeIndex = n.a.a.a.a.S(cursor, "size");
            // Presized to the row count, so the list never grows while filling.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int downloadId = cursor.getInt(downloadIdIndex);
                // Byte counts are read with getInt, so they must fit in int (at most
                // 2,147,483,647).
                int bytesDownloaded = cursor.getInt(bytesDownloadedIndex);
                int bytesTotal = cursor.getInt(bytesTotalIndex);
                int downloadStatus = cursor.getInt(downloadStatusIndex);
                String filePath = cursor.getString(filePathIndex);
                long time = cursor.getLong(timeIndex);
                String workRequestId = cursor.getString(workRequestIndex);
                // Any non-zero stored value reads as true.
                boolean isFileInSDCard = cursor.getInt(isFileInSDCardIndex) != 0;
                String sdCardUri = cursor.getString(sdCardUriIndex);
                String finalFile = cursor.getString(finalFileIndex);
                String uniqueId = cursor.getString(uniqueIdIndex);
                Video video;
                // The embedded video is null only when all of its columns are null
                if (!cursor.isNull(hostUrlIndex) || !cursor.isNull(videoIdIndex) || !cursor.isNull(urlIndex) || !cursor.isNull(titleIndex) || !cursor.isNull(extIndex) || !cursor.isNull(durationIndex) || !cursor.isNull(sizeIndex)) {
                    // A row with even one non-null video column still reads all seven columns.
                    long videoId = cursor.getLong(videoIdIndex);
                    String string5 = cursor.getString(urlIndex);
                    String string6 = cursor.getString(titleIndex);
                    String string7 = cursor.getString(extIndex);
                    long duration = cursor.getLong(durationIndex);
                    long size = cursor.getLong(sizeIndex);
                    video = new Video(videoId, string5, string6, string7, duration, size);
                    // The hostOfCurrentSearchedUrl column is passed to setFileName.
                    video.setFileName(cursor.getString(hostUrlIndex));
                } else {
                    video = null;
                }
                // video may be null here, and VideoProgress receives it as is.
                VideoProgress fromCursor = new VideoProgress(downloadId, video, bytesDownloaded, bytesTotal, downloadStatus, filePath, time, workRequestId, isFileInSDCard, sdCardUri, finalFile, uniqueId);
                arrayList.add(fromCursor);
            }
        } finally {
            // Closed even when building a row throws, so the cursor is always released.
            cursor.close();
        }
        return arrayList;
    }

    public final o.x.m_2 statement;

    @Override
    public void finalize() {
        this.statement.t();
    }

}
