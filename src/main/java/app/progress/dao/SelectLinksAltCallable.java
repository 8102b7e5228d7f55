/*
 * Runs a RoomSQLiteQuery on the link DAO's database and maps each row to a Link in cursor order.
 * The five column indexes are looked up once before the loop. The stored Base64 favicon text is
 * turned back into a Bitmap through the DAO's shared converter.
 */
package app.progress.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.graphics.Bitmap;

import app.model.Link;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class SelectLinksAltCallable implements Callable<Object> {
    public final LinkDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SelectLinksAltCallable(LinkDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        // The cursor is closed in the finally block, even when a lookup or a decode throws.
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        ArrayList arrayList;
        try {
            // A query missing any of these five columns throws here, before any row is read.
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int faviconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favicon");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            // Sized to the row count; an empty result yields an empty list.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String title = cursor.getString(titleIndex);
                String url = cursor.getString(urlIndex);
                String faviconBase64 = cursor.getString(faviconIndex);
                Bitmap favicon = dao.converter.decodeBase64(faviconBase64);
                int type = cursor.getInt(typeIndex);
                long time = cursor.getLong(timeIndex);
                Link link = new Link(title, url, favicon, type, time);
                arrayList.add(link);
            }
        } finally {
            cursor.close();
        }
        return arrayList;
    }

    @Override
    public void finalize() {
        // The statement is released only here, so call() can run more than once.
        this.statement.release();
    }

}
