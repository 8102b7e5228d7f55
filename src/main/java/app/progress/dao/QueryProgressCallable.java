/*
 * Runs a Room query and turns the first row of its result into one VideoInfo, or null when the
 * result is empty. Every column index is looked up by name first. Then the row's scalar fields are
 * read, and the seven video columns are gathered into a nested Video. Both go to the VideoInfo
 * constructor. The cursor is closed before the result reaches the caller.
 */
package app.progress.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.Video;
import app.model.VideoInfo;

import java.util.concurrent.Callable;

public class QueryProgressCallable implements Callable<VideoInfo> {

    /**
     * The query arrives bound with its arguments by the caller, for example getVideoInfo binding
     * the unique id.
     */
    public final VideoProgressDao_Impl dao;
    public final RoomSQLiteQuery query;

    public QueryProgressCallable(VideoProgressDao_Impl dao, RoomSQLiteQuery query){
        this.dao = dao;
        this.query = query;
    }

    @Override
    public VideoInfo call(){

        // false tells DBUtil not to copy the cursor and null passes no cancellation signal, so the
        // returned cursor is read directly.
        final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // All lookups happen before moving to a row, so a result that lacks any of these
            // eighteen column names throws IllegalArgumentException even when it has no rows.
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
            final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_downloaded");
            final int _cursorIndexOfBytesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_total");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfWorkRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_request_id");
            final int _cursorIndexOfFileInsideSdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_inside_sdcard");
            final int _cursorIndexOfSdCardUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sd_card_uri");
            final int _cursorIndexOfFinalFilePathForSdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "final_file_path_for_sdcard");
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
            final int _cursorIndexOfHostOfCurrentSearchedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hostOfCurrentSearchedUrl");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final VideoInfo _result;
            // Only the first row is mapped; if several rows match, the rest are ignored.
            if(_cursor.moveToFirst()) {
                final int _tmpDownloadId;
                _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
                final int _tmpBytesDownloaded;
                _tmpBytesDownloaded = _cursor.getInt(_cursorIndexOfBytesDownloaded);
                final int _tmpBytesTotal;
                _tmpBytesTotal = _cursor.getInt(_cursorIndexOfBytesTotal);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                final String _tmpFilePath;
                // getString gives null for a NULL cell, matching the bindNull the adapters write
                // for a null string field.
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpWorkRequestId;
                _tmpWorkRequestId = _cursor.getString(_cursorIndexOfWorkRequestId);
                final boolean _tmpFileInsideSdCard;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFileInsideSdCard);
                // Any nonzero value counts as true; the adapters store true as 1 and false as 0.
                _tmpFileInsideSdCard = _tmp != 0;
                final String _tmpSdCardUri;
                _tmpSdCardUri = _cursor.getString(_cursorIndexOfSdCardUri);
                final String _tmpFinalFilePathForSdCard;
                _tmpFinalFilePathForSdCard = _cursor.getString(_cursorIndexOfFinalFilePathForSdCard);
                final String _tmpUniqueId;
                _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                final Video _tmpVideo;
                // A Video is built unless all seven video columns are NULL, which is exactly what
                // the adapters write for a VideoInfo whose video is null. A row with only title
                // set still yields a Video.
                if (! (_cursor.isNull(_cursorIndexOfHostOfCurrentSearchedUrl) && _cursor.isNull(_cursorIndexOfVideoId) && _cursor.isNull(_cursorIndexOfDownloadUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfExt)
                        && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfSize))) {
                    final long _tmpId;
                    // Numeric columns are read without NULL checks, so in a partly filled row a
                    // NULL id, duration or size comes back through getLong rather than as null.
                    _tmpId = _cursor.getLong(_cursorIndexOfVideoId);
                    final String _tmpDownloadUrl;
                    _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                    final String _tmpTitle;
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    final String _tmpExt;
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                    final long _tmpDuration;
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                    final long _tmpSize;
                    _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                    _tmpVideo = new Video(_tmpId,_tmpDownloadUrl,_tmpTitle,_tmpExt,_tmpDuration,_tmpSize);
                    // The host is read from hostOfCurrentSearchedUrl, matching where the
                    // adapters store it. It is not among the constructor arguments here.
                    _tmpVideo.setHost(_cursor.getString(_cursorIndexOfHostOfCurrentSearchedUrl));
                } else  {
                    _tmpVideo = null;
                }
                // The constructor takes the Video second, right after the download id, not in
                // column order.
                _result = new VideoInfo(_tmpDownloadId,_tmpVideo,_tmpBytesDownloaded,_tmpBytesTotal,_tmpDownloadStatus,_tmpFilePath,_tmpTimestamp,_tmpWorkRequestId,_tmpFileInsideSdCard,_tmpSdCardUri,_tmpFinalFilePathForSdCard,_tmpUniqueId);
            }else{
                _result = null;
            }
            // The return value is fixed here; the finally block still closes the cursor before the
            // caller receives it.
            return _result;
        } finally {
            // query.release() runs here, after the cursor closes, even when reading throws. The list and
            // int callables leave it to finalize instead.
            _cursor.close();
            query.release();
        }
    }
}
