package app.progress.dao;

import android.graphics.Bitmap;
import android.util.Base64;

import app.model.Link;
import app.sdk.BitmapDecoder;

import java.io.ByteArrayOutputStream;

import o.x.d;
import o.x.e;
import o.x.k;
import o.x.p_2;
import o.z.a.f.f;

/**
 * Holds the insert and delete statements for the link table. The select callables read through
 * database and converter.
 */
public final class LinkDaoImpl implements LinkDao {
    public final k database;

    public final p_2 clearQuery;

    public final e<Link> insertAdapter;

    public final d<Link> deleteAdapter;

    public LinkDaoImpl(k database) {
        this.database = database;
        this.insertAdapter = new e<Link>(database) {
            @Override
            public String b() {
                // A row that conflicts on insert is replaced instead of failing.
                return "INSERT OR REPLACE INTO `link` (`title`,`url`,`favicon`,`type`,`timestamp`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void d(f f, Link value) {
                Link link = value;
                String str = link.title;
                if (str == null) {
                    f.e.bindNull(1);
                }else {
                    f.e.bindString(1, str);
                }
                String str2 = link.url;
                if (str2 == null) {
                    f.e.bindNull(2);
                }else {
                    f.e.bindString(2, str2);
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
                f.e.bindString(3, str3);
                f.e.bindLong(4, (long) link.type);
                f.e.bindLong(5, link.timestamp);
            }
        };
        this.deleteAdapter = new d<Link>(database) {
            @Override
            public String b() {
                // Both url and timestamp must match. A null url binds NULL, and `url = NULL`
                // matches no row in SQL.
                return "DELETE FROM `link` WHERE `url` = ? AND `timestamp` = ?";
            }

            @Override
            public void d(f f, Link value) {
                Link link = value;
                String str = link.url;
                if (str == null) {
                    f.e.bindNull(1);
                } else {
                    f.e.bindString(1, str);
                }
                f.e.bindLong(2, link.timestamp);
            }
        };

        this.clearQuery = new p_2(database) {
            @Override
            public String b() {
                // Removes only rows whose type is 0.
                return "DELETE FROM link WHERE type = 0";
            }
        };
    }

    /**
     * Used by the select callables to turn the favicon column back into a Bitmap.
     */
    public final BitmapDecoder converter = new BitmapDecoder();
}
