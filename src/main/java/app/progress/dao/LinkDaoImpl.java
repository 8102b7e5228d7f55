package app.progress.dao;

import android.graphics.Bitmap;
import android.util.Base64;

import app.model.Link;
import app.sdk.BitmapDecoder;

import java.io.ByteArrayOutputStream;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds the insert and delete statements for the link table. The select callables read through
 * database and converter.
 */
public final class LinkDaoImpl implements LinkDao {
    public final RoomDatabase database;

    public final SharedSQLiteStatement clearQuery;

    public final EntityInsertionAdapter<Link> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<Link> deleteAdapter;

    public LinkDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Link>(database) {
            @Override
            public String createQuery() {
                // A row that conflicts on insert is replaced instead of failing.
                return "INSERT OR REPLACE INTO `link` (`title`,`url`,`favicon`,`type`,`timestamp`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement f, Link value) {
                Link link = value;
                String str = link.title;
                if (str == null) {
                    f.bindNull(1);
                }else {
                    f.bindString(1, str);
                }
                String str2 = link.url;
                if (str2 == null) {
                    f.bindNull(2);
                }else {
                    f.bindString(2, str2);
                }
                // The favicon is stored as a Base64-encoded PNG
                Bitmap favicon = link.favicon;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // A null favicon leaves the stream empty, so column 3 is never bound as NULL.
                if (favicon != null) {
                    // PNG is lossless and ignores the quality argument 25.
                    favicon.compress(Bitmap.CompressFormat.PNG, 25, stream);
                }
                // Base64.DEFAULT wraps lines every 76 characters, so the decoder must accept line
                // breaks.
                String str3 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                f.bindString(3, str3);
                f.bindLong(4, (long) link.type);
                f.bindLong(5, link.timestamp);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Link>(database) {
            @Override
            public String createQuery() {
                // Both url and timestamp must match. A null url binds NULL, and `url = NULL`
                // matches no row in SQL.
                return "DELETE FROM `link` WHERE `url` = ? AND `timestamp` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement f, Link value) {
                Link link = value;
                String str = link.url;
                if (str == null) {
                    f.bindNull(1);
                } else {
                    f.bindString(1, str);
                }
                f.bindLong(2, link.timestamp);
            }
        };

        this.clearQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes only rows whose type is 0.
                return "DELETE FROM link WHERE type = 0";
            }
        };
    }

    @Override
    public void clearAll() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearQuery.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearQuery.release(_stmt);
        }
    }

    /**
     * Used by the select callables to turn the favicon column back into a Bitmap.
     */
    public final BitmapDecoder converter = new BitmapDecoder();
}
