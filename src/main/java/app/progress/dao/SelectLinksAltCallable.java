package app.progress.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.graphics.Bitmap;

import app.model.Link;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Same reading as SelectLinksCallable, with each row's values held in locals before the Link is
 * built.
 */
public class SelectLinksAltCallable implements Callable<Object> {
    public final LinkDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SelectLinksAltCallable(LinkDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        ArrayList arrayList;
        try {
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int faviconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favicon");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(titleIndex);
                String string2 = cursor.getString(urlIndex);
                String string3 = cursor.getString(faviconIndex);
                Bitmap decode = dao.converter.decodeBase64(string3);
                // Despite its name, favicon holds the type column. It is passed as Link's fourth
                // argument.
                int favicon = cursor.getInt(typeIndex);
                long time = cursor.getLong(timeIndex);
                Link link = new Link(string, string2, decode, favicon, time);
                arrayList.add(link);
            }
        } finally {
            // Closed even when a row fails to read or decode.
            cursor.close();
        }
        return arrayList;
    }

    @Override
    public void finalize() {
        // Runs only when this callable is collected, not after call(), so one instance may be
        // queried more than once.
        this.statement.release();
    }

}
