package app.progress.dao;

import app.model.VideoInfo;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertProgressCallable implements Callable<Object>{

    public final VideoInfo progress;
    public final VideoProgressDao_Impl dao;

    public InsertProgressCallable(VideoProgressDao_Impl dao, VideoInfo progress){
        this.dao = dao;
        this.progress = progress;
    }

    @Override
    public Object call(){
        // endTransaction() sits in finally, so it runs even when insert() throws.
        // setTransactionSuccessful() is reached only when insert() returns normally.
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfVideoProgress.insert(progress);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }finally {
            dao.__db.endTransaction();
        }
    }
}
