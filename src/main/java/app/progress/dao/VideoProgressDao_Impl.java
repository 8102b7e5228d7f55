/*
 * Implements DownloadDao on the video_progress table with Room. The constructor builds three
 * statement adapters: insert-or-replace, delete by unique_id and update by unique_id. Each binds a
 * VideoInfo with its nested Video flattened into seven columns, and the insert and update
 * callables reach them and __db through public fields. getVideoInfo runs its query at once on the
 * calling thread, while the two select methods hand a prepared query to LiveData that re-queries
 * when the table changes.
 */
package app.progress.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Video;
import app.model.VideoInfo;

import java.util.List;

public final class VideoProgressDao_Impl implements DownloadDao {
  /**
   * Shared with the callables in this package, which query it and run the insert and update
   * transactions on it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<VideoInfo> __insertionAdapterOfVideoProgress;

  /**
   * Matches on unique_id alone, so only that field of the VideoInfo passed in is bound.
   */
  public final EntityDeletionOrUpdateAdapter<VideoInfo> __deletionAdapterOfVideoProgress;

  public final EntityDeletionOrUpdateAdapter<VideoInfo> __updateAdapterOfVideoProgress;

  public VideoProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter's SQL and bind() positions must change together with the video_progress columns
    // that the query callables read by name.
    this.__insertionAdapterOfVideoProgress = new EntityInsertionAdapter<VideoInfo>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n takes the nth listed column, and bind() binds by those positions. A row that
        // clashes on a unique constraint replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `video_progress` (`download_id`,`bytes_downloaded`,`bytes_total`,`download_status`,`file_path`,`timestamp`,`work_request_id`,`is_file_inside_sdcard`,`sd_card_uri`,`final_file_path_for_sdcard`,`unique_id`,`hostOfCurrentSearchedUrl`,`video_id`,`download_url`,`title`,`ext`,`duration`,`size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoInfo value) {
        // Positions follow the column list: bytes_total is the third column and is bound at 3,
        // timestamp the sixth and bound at 6.
        stmt.bindLong(1, value.downloadId);
        stmt.bindLong(2, value.bytesDownloaded);
        stmt.bindLong(3, value.bytesTotal);
        stmt.bindLong(4, value.downloadStatus);
        // String fields are never passed to bindString as null; a null field is written as SQL
        // NULL instead.
        if (value.filePath == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.filePath);
        }
        stmt.bindLong(6, value.timestamp);
        if (value.workRequestId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.workRequestId);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; the readers turn any nonzero value back into true.
        _tmp = value.fileInsideSdCard ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.sdCardUri == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.sdCardUri);
        }
        if (value.finalFilePathForSdCard == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.finalFilePathForSdCard);
        }
        if (value.uniqueId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.uniqueId);
        }
        final Video _tmpVideo = value.video;
        if (_tmpVideo != null) {
          // The video's host goes into the hostOfCurrentSearchedUrl column. Readers hand that
          // column back to setHost.
          if (_tmpVideo.host == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpVideo.host);
          }
          stmt.bindLong(13, _tmpVideo.id);
          if (_tmpVideo.downloadUrl == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpVideo.downloadUrl);
          }
          if (_tmpVideo.title == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpVideo.title);
          }
          if (_tmpVideo.ext == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpVideo.ext);
          }
          stmt.bindLong(17, _tmpVideo.duration);
          stmt.bindLong(18, _tmpVideo.size);
        } else {
          // A null video writes NULL into all seven video columns, positions 12 to 18, which is
          // what makes the readers return a null Video for the row.
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
      }
    };
    this.__deletionAdapterOfVideoProgress = new EntityDeletionOrUpdateAdapter<VideoInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `video_progress` WHERE `unique_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoInfo value) {
        // A null uniqueId binds NULL, and since unique_id = NULL is never true in SQL, such a
        // delete removes no row.
        if (value.uniqueId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uniqueId);
        }
      }
    };
    this.__updateAdapterOfVideoProgress = new EntityDeletionOrUpdateAdapter<VideoInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail this statement and undo its changes, unlike the
        // insert's OR REPLACE. unique_id is both set and matched, so the row keeps the key it was
        // found by.
        return "UPDATE OR ABORT `video_progress` SET `download_id` = ?,`bytes_downloaded` = ?,`bytes_total` = ?,`download_status` = ?,`file_path` = ?,`timestamp` = ?,`work_request_id` = ?,`is_file_inside_sdcard` = ?,`sd_card_uri` = ?,`final_file_path_for_sdcard` = ?,`unique_id` = ?,`hostOfCurrentSearchedUrl` = ?,`video_id` = ?,`download_url` = ?,`title` = ?,`ext` = ?,`duration` = ?,`size` = ? WHERE `unique_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoInfo value) {
        // Positions 1 to 18 are bound exactly as in the insertion adapter; position 19 is the
        // WHERE key.
        stmt.bindLong(1, value.downloadId);
        stmt.bindLong(2, value.bytesDownloaded);
        stmt.bindLong(3, value.bytesTotal);
        stmt.bindLong(4, value.downloadStatus);
        if (value.filePath == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.filePath);
        }
        stmt.bindLong(6, value.timestamp);
        if (value.workRequestId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.workRequestId);
        }
        final int _tmp;
        _tmp = value.fileInsideSdCard ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.sdCardUri == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.sdCardUri);
        }
        if (value.finalFilePathForSdCard == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.finalFilePathForSdCard);
        }
        if (value.uniqueId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.uniqueId);
        }
        final Video _tmpVideo = value.video;
        if (_tmpVideo != null) {
          if (_tmpVideo.host == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpVideo.host);
          }
          stmt.bindLong(13, _tmpVideo.id);
          if (_tmpVideo.downloadUrl == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpVideo.downloadUrl);
          }
          if (_tmpVideo.title == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpVideo.title);
          }
          if (_tmpVideo.ext == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpVideo.ext);
          }
          stmt.bindLong(17, _tmpVideo.duration);
          stmt.bindLong(18, _tmpVideo.size);
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // WHERE `unique_id` = ?
        if (value.uniqueId == null) {
          // As with delete, a null uniqueId matches no row, since comparing with NULL is never
          // true.
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.uniqueId);
        }
      }
    };
  }

  @Override
  public VideoInfo getVideoInfo(String uniqueId) {
    // acquire takes a pooled query with one argument slot; QueryProgressCallable releases it after
    // reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM video_progress WHERE unique_id = ?", 1);
    _statement.bindString(1, uniqueId);
    // Room throws here when called while a suspending transaction is active, because the query
    // below runs blocking.
    __db.assertNotSuspendingTransaction();
    // call() runs at once on the caller's thread and returns null when no row has this unique_id.
    return new QueryProgressCallable(this, _statement).call();
  }

  @Override
  public LiveData<List<VideoInfo>> selectDownloaded() {
    // Status 1 is written into the SQL, so the query has no argument slots; rows come newest
    // timestamp first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM video_progress WHERE download_status = 1 ORDER BY timestamp DESC", 0);
    // The LiveData reruns the callable whenever video_progress changes, reusing this one query
    // object each time; false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video_progress"}, false, new QueryProgressListCallable(this, _statement));
  }

  @Override
  public LiveData<List<VideoInfo>> selectInProgress() {
    // Same ordering with the inverse filter and 1 bound as an argument: rows with status 0 or 2
    // appear, status 1 rows do not.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM video_progress WHERE download_status != ? ORDER BY timestamp DESC", 1);
    _statement.bindLong(1, 1);
    // The raw LiveData cast lets the result be returned as LiveData<List<VideoInfo>> whatever
    // element type the callable's LiveData declares.
    return (LiveData) __db.getInvalidationTracker().createLiveData(new String[]{"video_progress"}, false, new SelectDownloadsCallable(this, _statement));
  }
}
