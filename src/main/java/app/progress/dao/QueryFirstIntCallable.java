/*
 * Runs a Room query and returns the first column of the first result row as an Integer, giving
 * null both when there are no rows and when that cell is SQL NULL.
 */
package app.progress.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class QueryFirstIntCallable implements Callable<Integer> {

    public final VideoProgressDao_Impl dao;
    public final RoomSQLiteQuery query;

    public QueryFirstIntCallable(VideoProgressDao_Impl dao, RoomSQLiteQuery query){
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Integer call(){
        final Integer _result;
        final Cursor _cursor = DBUtil.query(this.dao.__db, query, false, null);
        try {
            if(_cursor.moveToFirst()) {
                final Integer _tmp;
                // NULL is checked before getInt so that a stored NULL comes back as null rather
                // than as some number read from the cell.
                if(_cursor.isNull(0)){
                    _tmp = null;
                }else{
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            }else{
                _result = null;
            }
        } finally {
            _cursor.close();
        }
        return _result;
    }

    // The query is released only when this callable is collected.
    @Override
    public void finalize() {
        query.release();
    }
}
