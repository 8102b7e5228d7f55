package app.progress.dao;

import app.model.Video;
import app.model.VideoInfo;

/**
 * Builds three statement adapters over one database handle. Insert and update write the same
 * eighteen `video_progress` columns in the same order, and both query callables read them back by
 * name. A column change must be made in all of these places.
 */
public final class VideoProgressDao_Impl implements DownloadDao {
  public final o.x.k __db;

  public final o.x.e<VideoInfo> __insertionAdapterOfVideoProgress;

  public final o.x.d<VideoInfo> __deletionAdapterOfVideoProgress;

  public final o.x.d<VideoInfo> __updateAdapterOfVideoProgress;

  public VideoProgressDao_Impl(o.x.k __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoProgress = new o.x.e<VideoInfo>(__db) {
      @Override
      public String b() {
        // Placeholder n takes the nth listed column, and d() binds by those positions. A row that
        // clashes on a unique constraint replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `video_progress` (`download_id`,`bytes_downloaded`,`bytes_total`,`download_status`,`file_path`,`timestamp`,`work_request_id`,`is_file_inside_sdcard`,`sd_card_uri`,`final_file_path_for_sdcard`,`unique_id`,`hostOfCurrentSearchedUrl`,`video_id`,`download_url`,`title`,`ext`,`duration`,`size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(o.z.a.f.f stmt, VideoInfo value) {
        stmt.e.bindLong(1, value.downloadId);
        stmt.e.bindLong(2, value.bytesDownloaded);
        stmt.e.bindLong(3, value.bytesTotal);
        stmt.e.bindLong(4, value.downloadStatus);
        if (value.filePath == null) {
          stmt.e.bindNull(5);
        } else {
          stmt.e.bindString(5, value.filePath);
        }
        stmt.e.bindLong(6, value.timestamp);
        if (value.workRequestId == null) {
          stmt.e.bindNull(7);
        } else {
          stmt.e.bindString(7, value.workRequestId);
        }
        final int _tmp;
        // The flag is stored as 1 or 0. Readers treat any nonzero value as true.
        _tmp = value.fileInsideSdCard ? 1 : 0;
        stmt.e.bindLong(8, _tmp);
        if (value.sdCardUri == null) {
          stmt.e.bindNull(9);
        } else {
          stmt.e.bindString(9, value.sdCardUri);
        }
        if (value.finalFilePathForSdCard == null) {
          stmt.e.bindNull(10);
        } else {
          stmt.e.bindString(10, value.finalFilePathForSdCard);
        }
        if (value.uniqueId == null) {
          stmt.e.bindNull(11);
        } else {
          stmt.e.bindString(11, value.uniqueId);
        }
        // With no video, positions 12 to 18 are all NULL, and readers turn that back into a null
        // video. A present video always binds id, duration and size as numbers, so it never reads
        // back as null.
        final Video _tmpVideo = value.video;
        if (_tmpVideo != null) {
          // The video's file name goes into the hostOfCurrentSearchedUrl column. Readers hand that
          // column back to setFileName.
          if (_tmpVideo.fileName == null) {
            stmt.e.bindNull(12);
          } else {
            stmt.e.bindString(12, _tmpVideo.fileName);
          }
          stmt.e.bindLong(13, _tmpVideo.id);
          if (_tmpVideo.downloadUrl == null) {
            stmt.e.bindNull(14);
          } else {
            stmt.e.bindString(14, _tmpVideo.downloadUrl);
          }
          if (_tmpVideo.title == null) {
            stmt.e.bindNull(15);
          } else {
            stmt.e.bindString(15, _tmpVideo.title);
          }
          if (_tmpVideo.ext == null) {
            stmt.e.bindNull(16);
          } else {
            stmt.e.bindString(16, _tmpVideo.ext);
          }
          stmt.e.bindLong(17, _tmpVideo.duration);
          stmt.e.bindLong(18, _tmpVideo.size);
        } else {
          stmt.e.bindNull(12);
          stmt.e.bindNull(13);
          stmt.e.bindNull(14);
          stmt.e.bindNull(15);
          stmt.e.bindNull(16);
          stmt.e.bindNull(17);
          stmt.e.bindNull(18);
        }
      }
    };
    this.__deletionAdapterOfVideoProgress = new o.x.d<VideoInfo>(__db) {
      @Override
      public String b() {
        // A null uniqueId binds NULL, and `= NULL` matches no row in SQL, so nothing is deleted.
        return "DELETE FROM `video_progress` WHERE `unique_id` = ?";
      }

      @Override
      public void d(o.z.a.f.f stmt, VideoInfo value) {
        if (value.uniqueId == null) {
          stmt.e.bindNull(1);
        } else {
          stmt.e.bindString(1, value.uniqueId);
        }
      }
    };
    this.__updateAdapterOfVideoProgress = new o.x.d<VideoInfo>(__db) {
      @Override
      public String b() {
        // Positions 1 to 18 follow the insert order, and 19 is the key. A null uniqueId matches no
        // row. A constraint clash aborts this statement instead of replacing a row.
        return "UPDATE OR ABORT `video_progress` SET `download_id` = ?,`bytes_downloaded` = ?,`bytes_total` = ?,`download_status` = ?,`file_path` = ?,`timestamp` = ?,`work_request_id` = ?,`is_file_inside_sdcard` = ?,`sd_card_uri` = ?,`final_file_path_for_sdcard` = ?,`unique_id` = ?,`hostOfCurrentSearchedUrl` = ?,`video_id` = ?,`download_url` = ?,`title` = ?,`ext` = ?,`duration` = ?,`size` = ? WHERE `unique_id` = ?";
      }

      @Override
      public void d(o.z.a.f.f stmt, VideoInfo value) {
        // Keep these bindings identical to the insert adapter's, position for position.
        stmt.e.bindLong(1, value.downloadId);
        stmt.e.bindLong(2, value.bytesDownloaded);
        stmt.e.bindLong(3, value.bytesTotal);
        stmt.e.bindLong(4, value.downloadStatus);
        if (value.filePath == null) {
          stmt.e.bindNull(5);
        } else {
          stmt.e.bindString(5, value.filePath);
        }
        stmt.e.bindLong(6, value.timestamp);
        if (value.workRequestId == null) {
          stmt.e.bindNull(7);
        } else {
          stmt.e.bindString(7, value.workRequestId);
        }
        final int _tmp;
        _tmp = value.fileInsideSdCard ? 1 : 0;
        stmt.e.bindLong(8, _tmp);
        if (value.sdCardUri == null) {
          stmt.e.bindNull(9);
        } else {
          stmt.e.bindString(9, value.sdCardUri);
        }
        if (value.finalFilePathForSdCard == null) {
          stmt.e.bindNull(10);
        } else {
          stmt.e.bindString(10, value.finalFilePathForSdCard);
        }
        if (value.uniqueId == null) {
          stmt.e.bindNull(11);
        } else {
          stmt.e.bindString(11, value.uniqueId);
        }
        final Video _tmpVideo = value.video;
        if (_tmpVideo != null) {
          if (_tmpVideo.fileName == null) {
            stmt.e.bindNull(12);
          } else {
            stmt.e.bindString(12, _tmpVideo.fileName);
          }
          stmt.e.bindLong(13, _tmpVideo.id);
          if (_tmpVideo.downloadUrl == null) {
            stmt.e.bindNull(14);
          } else {
            stmt.e.bindString(14, _tmpVideo.downloadUrl);
          }
          if (_tmpVideo.title == null) {
            stmt.e.bindNull(15);
          } else {
            stmt.e.bindString(15, _tmpVideo.title);
          }
          if (_tmpVideo.ext == null) {
            stmt.e.bindNull(16);
          } else {
            stmt.e.bindString(16, _tmpVideo.ext);
          }
          stmt.e.bindLong(17, _tmpVideo.duration);
          stmt.e.bindLong(18, _tmpVideo.size);
        } else {
          stmt.e.bindNull(12);
          stmt.e.bindNull(13);
          stmt.e.bindNull(14);
          stmt.e.bindNull(15);
          stmt.e.bindNull(16);
          stmt.e.bindNull(17);
          stmt.e.bindNull(18);
        }
        // WHERE `unique_id` = ?
        if (value.uniqueId == null) {
          stmt.e.bindNull(19);
        } else {
          stmt.e.bindString(19, value.uniqueId);
        }
      }
    };
  }
}
