/*
 * Runs a RoomSQLiteQuery on the DAO's __db and turns the result into an ArrayList of VideoInfo in
 * cursor order. All 18 column indexes are looked up by name once, before the loop, and each row is
 * then read by index. Eleven columns fill VideoInfo's own fields, and seven (host, id, url, title,
 * ext, duration, size) feed the embedded Video. The cursor is closed before the list is returned,
 * and the list is handed back as a plain Object to suit Callable.
 */
package app.progress.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.Video;
import app.model.VideoInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads each downloads row into a VideoInfo. The flattened video columns become a Video, or
 * null when all of them are null.
 */
public class SelectDownloadsCallable implements Callable<Object> {
    /**
     * Only its __db field is used, as the database that call() queries.
     */
    public final VideoProgressDao_Impl dao;

    /**
     * statement is kept for call(). Its release() runs only from finalize.
     */
    public SelectDownloadsCallable(VideoProgressDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        // The cursor holds database resources until closed, which the finally block does on both
        // normal and failing paths.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        ArrayList arrayList;
        try {
            // getColumnIndexOrThrow throws when a column is absent, so a query that leaves out any
            // of these 18 names fails before a single row is read.
            int downloadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_id");
            int bytesDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bytes_downloaded");
            int bytesTotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bytes_total");
            int downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_status");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int workRequestIndex = CursorUtil.getColumnIndexOrThrow(cursor, "work_request_id");
            int isFileInSDCardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_file_inside_sdcard");
            int sdCardUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sd_card_uri");
            int finalFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "final_file_path_for_sdcard");
            int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unique_id");
            int hostUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostOfCurrentSearchedUrl");
            int videoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_id");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_url");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int extIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ext");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            // Sized to the row count; an empty result gives an empty list, never null.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int downloadId = cursor.getInt(downloadIdIndex);
                int bytesDownloaded = cursor.getInt(bytesDownloadedIndex);
                int bytesTotal = cursor.getInt(bytesTotalIndex);
                int downloadStatus = cursor.getInt(downloadStatusIndex);
                String filePath = cursor.getString(filePathIndex);
                long time = cursor.getLong(timeIndex);
                String workRequestId = cursor.getString(workRequestIndex);
                // The flag is stored as an integer and any nonzero value reads as true, so 1 gives
                // true and 0 gives false.
                boolean isFileInSDCard = cursor.getInt(isFileInSDCardIndex) != 0;
                String sdCardUri = cursor.getString(sdCardUriIndex);
                String finalFile = cursor.getString(finalFileIndex);
                String uniqueId = cursor.getString(uniqueIdIndex);
                Video video;
                // The embedded video is null only when all of its columns are null
                if (!cursor.isNull(hostUrlIndex) || !cursor.isNull(videoIdIndex) || !cursor.isNull(urlIndex) || !cursor.isNull(titleIndex) || !cursor.isNull(extIndex) || !cursor.isNull(durationIndex) || !cursor.isNull(sizeIndex)) {
                    // One non-null column is enough to take this branch; if, say, only title is
                    // set, a Video is still built and the other six are read from NULL cells.
                    long videoId = cursor.getLong(videoIdIndex);
                    String downloadUrl = cursor.getString(urlIndex);
                    String title = cursor.getString(titleIndex);
                    String ext = cursor.getString(extIndex);
                    long duration = cursor.getLong(durationIndex);
                    long size = cursor.getLong(sizeIndex);
                    // The constructor takes id, url, title, ext, duration and size in that order;
                    // the host is not among them, so it is set afterwards.
                    video = new Video(videoId, downloadUrl, title, ext, duration, size);
                    // The hostOfCurrentSearchedUrl column is passed to setHost.
                    video.setHost(cursor.getString(hostUrlIndex));
                } else {
                    video = null;
                }
                // video may be null here, and VideoInfo receives it as is.
                VideoInfo videoInfo = new VideoInfo(downloadId, video, bytesDownloaded, bytesTotal, downloadStatus, filePath, time, workRequestId, isFileInSDCard, sdCardUri, finalFile, uniqueId);
                arrayList.add(videoInfo);
            }
        } finally {
            // Closing here also covers an exception from an index lookup or a constructor.
            cursor.close();
        }
        return arrayList;
    }

    public final RoomSQLiteQuery statement;

    @Override
    public void finalize() {
        // Keeping release() out of call() lets the same callable run call() again on the same
        // statement.
        this.statement.release();
    }

}
