/*
 * Executes a link query against LinkDaoImpl's database and returns the rows as an ArrayList of
 * Link, in cursor order. Columns are resolved by name once. Each favicon is decoded from Base64
 * text by dao.converter, and type and timestamp are read straight into the constructor call.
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

public class SelectLinksCallable implements Callable<Object> {
    public final LinkDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SelectLinksCallable(LinkDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        // The finally block closes this cursor on every path, including a throw from decodeBase64.
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        ArrayList arrayList;
        try {
            // getColumnIndexOrThrow rejects a result that lacks any of these five names.
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int faviconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favicon");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String title = cursor.getString(titleIndex);

                String url = cursor.getString(urlIndex);
                String faviconBase64 = cursor.getString(faviconIndex);
                Bitmap favicon = dao.converter.decodeBase64(faviconBase64);
                // Arguments follow the insert's column order: title, url, favicon, type,
                // timestamp.
                Link item = new Link(title, url,favicon, cursor.getInt(typeIndex), cursor.getLong(timeIndex));
                arrayList.add(item);
            }
        } finally {
            cursor.close();
        }
        return arrayList;
    }

    @Override
    public void finalize() {
        // Releasing only on finalization leaves the statement usable for repeated call() runs.
        this.statement.release();
    }

}
