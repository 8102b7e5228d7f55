/*
 * Writes one VideoInfo back to its row through the DAO's update adapter, wrapped in a database
 * transaction, and returns Kotlin's Unit.
 */
package app.progress.dao;

import app.model.VideoInfo;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateProgressCallable implements Callable<Object> {

    public final VideoInfo progress;
    public final VideoProgressDao_Impl dao;

    public UpdateProgressCallable(VideoProgressDao_Impl dao, VideoInfo progress){
        this.dao = dao;
        this.progress = progress;
    }

    @Override
    public Object call(){
        // As with insert, setTransactionSuccessful() runs only after handle() returns, and
        // endTransaction() runs on every exit.
        dao.__db.beginTransaction();
        try {
            // The row count handle() returns is dropped, so a VideoInfo whose unique_id matches no
            // row completes without error.
            dao.__updateAdapterOfVideoProgress.handle(progress);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }finally {
            dao.__db.endTransaction();
        }
    }
}
