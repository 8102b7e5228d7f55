package app.progress.dao;

import android.database.Cursor;

import app.model.Video;
import app.model.VideoInfo;

import java.util.concurrent.Callable;

/**
 * Reads at most one row and ignores any others. It returns null when the query yields no rows.
 */
public class QueryProgressCallable implements Callable<VideoInfo> {

    public final VideoProgressDao_Impl dao;
    public final o.x.m_2 query;

    public QueryProgressCallable(VideoProgressDao_Impl download_dao_impl, o.x.m_2 query){
        this.dao = download_dao_impl;
        this.query = query;
    }

    @Override
    public VideoInfo call(){

        final Cursor _cursor = o.x.t.b.b(dao.__db, query, false, null);
        try {
            final int _cursorIndexOfDownloadId = n.a.a.a.a.S(_cursor, "download_id");
            final int _cursorIndexOfBytesDownloaded = n.a.a.a.a.S(_cursor, "bytes_downloaded");
            final int _cursorIndexOfBytesTotal = n.a.a.a.a.S(_cursor, "bytes_total");
            final int _cursorIndexOfDownloadStatus = n.a.a.a.a.S(_cursor, "download_status");
            final int _cursorIndexOfFilePath = n.a.a.a.a.S(_cursor, "file_path");
            final int _cursorIndexOfTimestamp = n.a.a.a.a.S(_cursor, "timestamp");
            final int _cursorIndexOfWorkRequestId = n.a.a.a.a.S(_cursor, "work_request_id");
            final int _cursorIndexOfFileInsideSdCard = n.a.a.a.a.S(_cursor, "is_file_inside_sdcard");
            final int _cursorIndexOfSdCardUri = n.a.a.a.a.S(_cursor, "sd_card_uri");
            final int _cursorIndexOfFinalFilePathForSdCard = n.a.a.a.a.S(_cursor, "final_file_path_for_sdcard");
            final int _cursorIndexOfUniqueId = n.a.a.a.a.S(_cursor, "unique_id");
            final int _cursorIndexOfHostOfCurrentSearchedUrl = n.a.a.a.a.S(_cursor, "hostOfCurrentSearchedUrl");
            final int _cursorIndexOfVideoId = n.a.a.a.a.S(_cursor, "video_id");
            final int _cursorIndexOfDownloadUrl = n.a.a.a.a.S(_cursor, "download_url");
            final int _cursorIndexOfTitle = n.a.a.a.a.S(_cursor, "title");
            final int _cursorIndexOfExt = n.a.a.a.a.S(_cursor, "ext");
            final int _cursorIndexOfDuration = n.a.a.a.a.S(_cursor, "duration");
            final int _cursorIndexOfSize = n.a.a.a.a.S(_cursor, "size");
            final VideoInfo _result;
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
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpWorkRequestId;
                _tmpWorkRequestId = _cursor.getString(_cursorIndexOfWorkRequestId);
                final boolean _tmpFileInsideSdCard;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFileInsideSdCard);
                // Any nonzero stored value reads as true, matching the 1 or 0 the adapters write.
                _tmpFileInsideSdCard = _tmp != 0;
                final String _tmpSdCardUri;
                _tmpSdCardUri = _cursor.getString(_cursorIndexOfSdCardUri);
                final String _tmpFinalFilePathForSdCard;
                _tmpFinalFilePathForSdCard = _cursor.getString(_cursorIndexOfFinalFilePathForSdCard);
                final String _tmpUniqueId;
                _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                final Video _tmpVideo;
                // The video stays null only when all seven of its columns are NULL, the pattern
                // the adapters bind for a missing video.
                if (! (_cursor.isNull(_cursorIndexOfHostOfCurrentSearchedUrl) && _cursor.isNull(_cursorIndexOfVideoId) && _cursor.isNull(_cursorIndexOfDownloadUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfExt)
                        && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfSize))) {
                    final long _tmpId;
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
                    // The file name is read from hostOfCurrentSearchedUrl, matching where the
                    // adapters store it. It is not among the constructor arguments here.
                    _tmpVideo.setFileName(_cursor.getString(_cursorIndexOfHostOfCurrentSearchedUrl));
                } else  {
                    _tmpVideo = null;
                }
                // Arguments follow the constructor's order, not the column order: the video comes
                // second.
                _result = new VideoInfo(_tmpDownloadId,_tmpVideo,_tmpBytesDownloaded,_tmpBytesTotal,_tmpDownloadStatus,_tmpFilePath,_tmpTimestamp,_tmpWorkRequestId,_tmpFileInsideSdCard,_tmpSdCardUri,_tmpFinalFilePathForSdCard,_tmpUniqueId);
            }else{
                _result = null;
            }
            return _result;
        } finally {
            // query.t() runs here, after the cursor closes, even when reading throws. The list and
            // int callables leave it to finalize instead.
            _cursor.close();
            query.t();
        }
    }
}
