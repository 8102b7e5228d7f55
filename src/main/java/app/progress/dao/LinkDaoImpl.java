/*
 * Room DAO code for the link table. The constructor compiles three statements against one
 * RoomDatabase: an insert-or-replace adapter, a delete matched on url and timestamp, and a clear
 * statement that removes only type 0 rows. InsertLinkCallable and the select callables in this
 * package reach the public database, insertAdapter and converter fields directly. Favicons are
 * written as Base64 PNG text and read back through converter.
 */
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

public final class LinkDaoImpl implements LinkDao {
    public final RoomDatabase database;

    public final SharedSQLiteStatement clearQuery;

    public final EntityInsertionAdapter<Link> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<Link> deleteAdapter;

    public LinkDaoImpl(RoomDatabase database) {
        this.database = database;
        // With OR REPLACE, a row that conflicts with an existing key replaces the stored row
        // instead of failing the insert.
        this.insertAdapter = new EntityInsertionAdapter<Link>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `link` (`title`,`url`,`favicon`,`type`,`timestamp`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Link link) {
                String title = link.title;
                // Placeholders are 1-based in column order; a null title or url is bound as SQL
                // NULL rather than skipped.
                if (title == null) {
                    stmt.bindNull(1);
                }else {
                    stmt.bindString(1, title);
                }
                String url = link.url;
                if (url == null) {
                    stmt.bindNull(2);
                }else {
                    stmt.bindString(2, url);
                }
                // The favicon is stored as a Base64-encoded PNG
                Bitmap favicon = link.favicon;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // With a null favicon the stream stays empty, so column 3 is bound to the encoding
                // of zero bytes and is never NULL.
                if (favicon != null) {
                    // PNG is lossless, so Android ignores the quality value of 25 for this format.
                    favicon.compress(Bitmap.CompressFormat.PNG, 25, stream);
                }
                stmt.bindString(3, Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
                // type and timestamp are primitives, so they need no null check.
                stmt.bindLong(4, link.type);
                stmt.bindLong(5, link.timestamp);
            }
        };
        // A row is deleted only when both url and timestamp match; a null url binds NULL, and `url
        // = NULL` matches no row in SQL.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Link>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `link` WHERE `url` = ? AND `timestamp` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Link link) {
                String url = link.url;
                if (url == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, url);
                }
                stmt.bindLong(2, link.timestamp);
            }
        };

        // Rows whose type is anything other than 0 survive clearAll().
        this.clearQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM link WHERE type = 0";
            }
        };
    }

    @Override
    public void clearAll() {
        database.assertNotSuspendingTransaction();
        // The compiled statement is shared; the finally block returns it with release() even when
        // the update throws.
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
     * Select callables call decodeBase64 on this to turn the stored favicon text back into a
     * Bitmap.
     */
    public final BitmapDecoder converter = new BitmapDecoder();
}
