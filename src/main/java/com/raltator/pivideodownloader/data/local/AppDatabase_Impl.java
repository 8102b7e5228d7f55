/*
 * Room database implementation that creates two tables, checks that an existing file matches the
 * expected schema, tracks changes to both tables and hands out data access objects.
 * createOpenHelper gives Room a delegate whose callbacks run when the file is created, opened or
 * migrated; the configured factory then builds the actual SQLite helper. The DAO getters use
 * double-checked locking on volatile fields, so each database instance creates at most one object
 * of each DAO type.
 */
package com.raltator.pivideodownloader.data.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.progress.dao.DownloadDao;
import app.progress.dao.LinkDao;
import app.progress.dao.LinkDaoImpl;
import app.progress.dao.VideoProgressDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Written once under the instance lock and read without the lock. Declaring it volatile makes a
   * fully built DAO visible to other threads.
   */
  public volatile DownloadDao videoProgressDao;

  public volatile LinkDao linkDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is created with schema version 1. Room compares this number with the version
    // stored in the file to decide whether migration callbacks run.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // unique_id is the only primary key column, so a second row with the same unique_id is
        // rejected unless the insert uses a conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_progress` (`download_id` INTEGER NOT NULL, `bytes_downloaded` INTEGER NOT NULL, `bytes_total` INTEGER NOT NULL, `download_status` INTEGER NOT NULL, `file_path` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `work_request_id` TEXT NOT NULL, `is_file_inside_sdcard` INTEGER NOT NULL, `sd_card_uri` TEXT NOT NULL, `final_file_path_for_sdcard` TEXT NOT NULL, `unique_id` TEXT NOT NULL, `hostOfCurrentSearchedUrl` TEXT NOT NULL, `video_id` INTEGER NOT NULL, `download_url` TEXT NOT NULL, `title` TEXT NOT NULL, `ext` TEXT NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, PRIMARY KEY(`unique_id`))");
        // The key is the pair (url, timestamp), so the same url can be stored many times as long
        // as each row has a different timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `link` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon` TEXT NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`url`, `timestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash in the file. On later opens, Room compares it with the
        // hash passed to RoomOpenHelper below to detect a schema that doesn't match.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32d566423564ffde0f2501d9bfd2e8fa')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops both tables so they can be recreated from scratch, for example when a destructive
        // migration is allowed.
        _db.execSQL("DROP TABLE IF EXISTS `video_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `link`");
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            if (AppDatabase_Impl.this.mCallbacks.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            if (AppDatabase_Impl.this.mCallbacks.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before internalInitInvalidationTracker(_db) and the registered callbacks
        // run, so they can use the open database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers that keep full-text-search tables in sync before migration runs;
        // this schema declares no such tables, so the map at createInvalidationTracker is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes the name, type affinity, NOT NULL flag, primary-key position (0
        // means not part of the key), default value and origin. An entity column is expected for
        // each of the 18 columns in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsVideoProgress = new HashMap<String, TableInfo.Column>(18);
        _columnsVideoProgress.put("download_id", new TableInfo.Column("download_id", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("bytes_downloaded", new TableInfo.Column("bytes_downloaded", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("bytes_total", new TableInfo.Column("bytes_total", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("download_status", new TableInfo.Column("download_status", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, 1));
        _columnsVideoProgress.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("work_request_id", new TableInfo.Column("work_request_id", "TEXT", true, 0, null, 1));
        _columnsVideoProgress.put("is_file_inside_sdcard", new TableInfo.Column("is_file_inside_sdcard", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("sd_card_uri", new TableInfo.Column("sd_card_uri", "TEXT", true, 0, null, 1));
        _columnsVideoProgress.put("final_file_path_for_sdcard", new TableInfo.Column("final_file_path_for_sdcard", "TEXT", true, 0, null, 1));
        // Position 1 marks unique_id as the first and only primary key column, matching PRIMARY
        // KEY(`unique_id`).
        _columnsVideoProgress.put("unique_id", new TableInfo.Column("unique_id", "TEXT", true, 1, null, 1));
        _columnsVideoProgress.put("hostOfCurrentSearchedUrl", new TableInfo.Column("hostOfCurrentSearchedUrl", "TEXT", true, 0, null, 1));
        _columnsVideoProgress.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("download_url", new TableInfo.Column("download_url", "TEXT", true, 0, null, 1));
        _columnsVideoProgress.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsVideoProgress.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, 1));
        _columnsVideoProgress.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoProgress = new TableInfo("video_progress", _columnsVideoProgress, _foreignKeysVideoProgress, _indicesVideoProgress);
        // Reads the real columns, foreign keys and indices from the file. Any difference in name,
        // type, nullability or key position makes the comparison below fail.
        final TableInfo _existingVideoProgress = TableInfo.read(_db, "video_progress");
        if (! _infoVideoProgress.equals(_existingVideoProgress)) {
          // Returning a failed result stops the database from opening and reports the expected and
          // found schemas side by side.
          return new RoomOpenHelper.ValidationResult(false, "video_progress(com.raltator.pivideodownloader.models.VideoInfo).\n"
                  + " Expected:\n" + _infoVideoProgress + "\n"
                  + " Found:\n" + _existingVideoProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsLink = new HashMap<String, TableInfo.Column>(5);
        _columnsLink.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        // Positions 1 for url and 2 for timestamp encode the composite key order (url, timestamp).
        // Swapping them would make validation fail against the created table.
        _columnsLink.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
        _columnsLink.put("favicon", new TableInfo.Column("favicon", "TEXT", true, 0, null, 1));
        _columnsLink.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsLink.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLink = new TableInfo("link", _columnsLink, _foreignKeysLink, _indicesLink);
        final TableInfo _existingLink = TableInfo.read(_db, "link");
        if (! _infoLink.equals(_existingLink)) {
          return new RoomOpenHelper.ValidationResult(false, "link(com.raltator.pivideodownloader.models.Link).\n"
                  + " Expected:\n" + _infoLink + "\n"
                  + " Found:\n" + _existingLink);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "32d566423564ffde0f2501d9bfd2e8fa", "46b8772ef9637c4c05818cb7eac8e895");
    final Context _context = config.context;
    final String _name = config.name;
    // The context is checked here so the helper factory never receives a configuration without
    // one.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed. Writes to them notify queries and LiveData that read
    // them, with no shadow tables or views involved.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_progress","link");
  }

  @Override
  public void clearAllTables() {
    // Room forbids this on the main thread because it deletes every row synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so a failure in the second leaves the first undone.
      // Without setTransactionSuccessful, endTransaction rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video_progress`");
      _db.execSQL("DELETE FROM `link`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public DownloadDao videoProgressDao() {
    // The fast path reads the volatile field without locking. Only the first callers synchronize,
    // and the second null check inside the lock stops two threads from each creating a DAO.
    if (videoProgressDao != null) {
      return videoProgressDao;
    } else {
      synchronized(this) {
        if(videoProgressDao == null) {
          videoProgressDao = new VideoProgressDao_Impl(this);
        }
        return videoProgressDao;
      }
    }
  }

  @Override
  public LinkDao linkDao() {
    // Same double-checked pattern as videoProgressDao, guarded by the same instance lock.
    if (linkDao != null) {
      return linkDao;
    } else {
      synchronized(this) {
        if(linkDao == null) {
          linkDao = new LinkDaoImpl(this);
        }
        return linkDao;
      }
    }
  }
}
