package com.raltator.pivideodownloader.data.local;

import android.content.Context;

import app.progress.dao.DownloadDao;
import app.progress.dao.LinkDao;
import app.progress.dao.LinkDaoImpl;
import app.progress.dao.VideoProgressDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import o.x.i;
import o.x.k;
import o.x.l;

/**
 * The SQL, the column checks and the identity hash below describe the same two tables. They must
 * change together.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile for the double-checked lazy creation in the accessors below.
   */
  public volatile DownloadDao videoProgressDao;

  public volatile LinkDao linkDao;

  @Override
  public o.z.a.c_2 f(o.x.c_2 config) {
    final l _openCallback = new l(config, new l.a(1) {
      // Creates both tables. IF NOT EXISTS makes running it again on an existing file harmless.
      @Override
      public void a(o.z.a.b _db) {
        ((o.z.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `video_progress` (`download_id` INTEGER NOT NULL, `bytes_downloaded` INTEGER NOT NULL, `bytes_total` INTEGER NOT NULL, `download_status` INTEGER NOT NULL, `file_path` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `work_request_id` TEXT NOT NULL, `is_file_inside_sdcard` INTEGER NOT NULL, `sd_card_uri` TEXT NOT NULL, `final_file_path_for_sdcard` TEXT NOT NULL, `unique_id` TEXT NOT NULL, `hostOfCurrentSearchedUrl` TEXT NOT NULL, `video_id` INTEGER NOT NULL, `download_url` TEXT NOT NULL, `title` TEXT NOT NULL, `ext` TEXT NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, PRIMARY KEY(`unique_id`))");
        final o.z.a.f.a _frameworkDb = (o.z.a.f.a) _db;
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `link` (`title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon` TEXT NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`url`, `timestamp`))");
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one row. The hash must
        // equal the first hash passed below.
        _frameworkDb.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32d566423564ffde0f2501d9bfd2e8fa')");
      }

      // Drops both tables, which loses every stored download and link.
      @Override
      public void b(o.z.a.b _db) {
        final o.z.a.f.a _frameworkDb = (o.z.a.f.a) _db;
        _frameworkDb.e.execSQL("DROP TABLE IF EXISTS `video_progress`");
        _frameworkDb.e.execSQL("DROP TABLE IF EXISTS `link`");
        final List<k.b> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            if (AppDatabase_Impl.this.h.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void c(o.z.a.b _db) {
        final List<k.b> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            if (AppDatabase_Impl.this.h.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void d(o.z.a.b _db) {
        // Assigned before i(_db) and the registered callbacks run, so they can use the open
        // database.
        AppDatabase_Impl.this.a_5 = _db;
        AppDatabase_Impl.this.i(_db);
        final List<k.b> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(o.z.a.b _db) {
      }

      @Override
      public void f(o.z.a.b _db) {
        o.x.t.b.a(_db);
      }

      @Override
      public l.b g(o.z.a.b _db) {
        // A capacity of 18 matches the eighteen columns in the CREATE statement.
        final HashMap<String, o.x.t.d.a> _columnsVideoProgress = new HashMap<String, o.x.t.d.a>(18);
        _columnsVideoProgress.put("download_id", new o.x.t.d.a("download_id", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("bytes_downloaded", new o.x.t.d.a("bytes_downloaded", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("bytes_total", new o.x.t.d.a("bytes_total", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("download_status", new o.x.t.d.a("download_status", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("file_path", new o.x.t.d.a("file_path", "TEXT", true, 0, null, 1));
        _columnsVideoProgress.put("timestamp", new o.x.t.d.a("timestamp", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("work_request_id", new o.x.t.d.a("work_request_id", "TEXT", true, 0, null, 1));
        _columnsVideoProgress.put("is_file_inside_sdcard", new o.x.t.d.a("is_file_inside_sdcard", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("sd_card_uri", new o.x.t.d.a("sd_card_uri", "TEXT", true, 0, null, 1));
        _columnsVideoProgress.put("final_file_path_for_sdcard", new o.x.t.d.a("final_file_path_for_sdcard", "TEXT", true, 0, null, 1));
        // Nonzero only here, matching PRIMARY KEY(`unique_id`). Two rows can never share a
        // unique_id.
        _columnsVideoProgress.put("unique_id", new o.x.t.d.a("unique_id", "TEXT", true, 1, null, 1));
        _columnsVideoProgress.put("hostOfCurrentSearchedUrl", new o.x.t.d.a("hostOfCurrentSearchedUrl", "TEXT", true, 0, null, 1));
        _columnsVideoProgress.put("video_id", new o.x.t.d.a("video_id", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("download_url", new o.x.t.d.a("download_url", "TEXT", true, 0, null, 1));
        _columnsVideoProgress.put("title", new o.x.t.d.a("title", "TEXT", true, 0, null, 1));
        _columnsVideoProgress.put("ext", new o.x.t.d.a("ext", "TEXT", true, 0, null, 1));
        _columnsVideoProgress.put("duration", new o.x.t.d.a("duration", "INTEGER", true, 0, null, 1));
        _columnsVideoProgress.put("size", new o.x.t.d.a("size", "INTEGER", true, 0, null, 1));
        final HashSet<o.x.t.d.b> _foreignKeysVideoProgress = new HashSet<o.x.t.d.b>(0);
        final HashSet<o.x.t.d.d_2> _indicesVideoProgress = new HashSet<o.x.t.d.d_2>(0);
        final o.x.t.d _infoVideoProgress = new o.x.t.d("video_progress", _columnsVideoProgress, _foreignKeysVideoProgress, _indicesVideoProgress);
        final o.x.t.d _existingVideoProgress = o.x.t.d.a(_db, "video_progress");
        // Checking stops at the first mismatching table, so link is not examined.
        if (! _infoVideoProgress.equals(_existingVideoProgress)) {
          return new l.b(false, "video_progress(com.raltator.pivideodownloader.models.VideoInfo).\n"
                  + " Expected:\n" + _infoVideoProgress + "\n"
                  + " Found:\n" + _existingVideoProgress);
        }
        final HashMap<String, o.x.t.d.a> _columnsLink = new HashMap<String, o.x.t.d.a>(5);
        _columnsLink.put("title", new o.x.t.d.a("title", "TEXT", true, 0, null, 1));
        _columnsLink.put("url", new o.x.t.d.a("url", "TEXT", true, 1, null, 1));
        _columnsLink.put("favicon", new o.x.t.d.a("favicon", "TEXT", true, 0, null, 1));
        _columnsLink.put("type", new o.x.t.d.a("type", "INTEGER", true, 0, null, 1));
        // The values 1 for url and 2 for timestamp follow the order in PRIMARY KEY(`url`,
        // `timestamp`).
        _columnsLink.put("timestamp", new o.x.t.d.a("timestamp", "INTEGER", true, 2, null, 1));
        final HashSet<o.x.t.d.b> _foreignKeysLink = new HashSet<o.x.t.d.b>(0);
        final HashSet<o.x.t.d.d_2> _indicesLink = new HashSet<o.x.t.d.d_2>(0);
        final o.x.t.d _infoLink = new o.x.t.d("link", _columnsLink, _foreignKeysLink, _indicesLink);
        final o.x.t.d _existingLink = o.x.t.d.a(_db, "link");
        if (! _infoLink.equals(_existingLink)) {
          return new l.b(false, "link(com.raltator.pivideodownloader.models.Link).\n"
                  + " Expected:\n" + _infoLink + "\n"
                  + " Found:\n" + _existingLink);
        }
        return new l.b(true, null);
      }
    }, "32d566423564ffde0f2501d9bfd2e8fa", "46b8772ef9637c4c05818cb7eac8e895");
    final Context _context = config.b;
    final String _name = config.c;
    // A null context fails here with a clear message instead of later, when the file is opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final o.z.a.c_2.b _sqliteConfig = new o.z.a.c_2.b(_context, _name, _openCallback, false);
    return config.a.a(_sqliteConfig);
  }

  @Override
  public i e() {
    // There are no shadow tables or views, so only video_progress and link are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new i(this, _shadowTablesMap, _viewTables, "video_progress","link");
  }

  @Override
  public DownloadDao videoProgressDao() {
    // Once the DAO exists, it is returned without locking. The synchronized block checks again, so
    // only one DAO is ever created.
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
