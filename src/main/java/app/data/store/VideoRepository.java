/*
 * Puts the Room database's link DAO and video-progress DAO behind one class. Inserts and updates
 * go through CoroutinesRoom.execute as suspend-style calls that take a Continuation and run their
 * callable inside a transaction. deleteProgress instead runs a blocking transaction on the calling
 * thread. getCompletedVideos returns a LiveData that Room refreshes whenever video_progress
 * changes.
 */
package app.data.store;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.progress.dao.InsertLinkCallable;
import app.progress.dao.InsertProgressCallable;
import app.progress.dao.LinkDaoImpl;
import app.progress.dao.QueryProgressListCallable;
import app.progress.dao.UpdateProgressCallable;
import app.progress.dao.VideoProgressDao_Impl;
import app.model.Link;
import app.model.VideoInfo;

import com.raltator.pivideodownloader.data.local.AppDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VideoRepository {
    /**
     * The only state; every method reaches its DAO through it.
     */
    public final AppDatabase database;

    public VideoRepository(AppDatabase localDataSource) {
        // A null database always ends in an exception; throw null raises NullPointerException if
        // checkNotNullParameter returns.
        if (localDataSource == null) {
            Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
            throw null;
        }
        database = localDataSource;
    }

    /**
     * Inserts link through the link DAO; the true argument runs the insert inside a transaction.
     */
    public Object addLink(Link link, Continuation<? super Object> continuation) {
        LinkDaoImpl linkDao = (LinkDaoImpl) database.linkDao();
        Object result = CoroutinesRoom.execute(linkDao.database, true, new InsertLinkCallable(linkDao, link), continuation);
        // A suspended call hands the marker back to the caller; otherwise the result is Unit.INSTANCE.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public LiveData<List<VideoInfo>> getCompletedVideos() {
        VideoProgressDao_Impl progressDao = (VideoProgressDao_Impl) database.videoProgressDao();
        if (progressDao == null) {
            throw null;
        }
        // The query takes no bind arguments (count 0) and selects only rows with download_status
        // 1, newest timestamp first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM video_progress WHERE download_status = 1 ORDER BY timestamp DESC", 0);

        // While the LiveData is observed, it reruns the query each time the invalidation tracker
        // reports a change to video_progress. The false argument runs the query outside a
        // transaction.
        return progressDao.__db.getInvalidationTracker().createLiveData(new String[]{"video_progress"}, false,
                new QueryProgressListCallable(progressDao, query));
    }

    public Object deleteProgress(VideoInfo info) {
        VideoProgressDao_Impl dao = (VideoProgressDao_Impl) database.videoProgressDao();
        // Throws if this is called inside a suspending Room transaction, because this method opens
        // a blocking one.
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();

        // endTransaction() sits in finally so it runs even when the adapter call throws;
        // setTransactionSuccessful() is reached only on success.
        try {
            dao.__deletionAdapterOfVideoProgress.handle(info);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }

        return Unit.INSTANCE;
    }

    public Object saveProgress(VideoInfo videoProgress, Continuation<? super Object> continuation) {
        VideoProgressDao_Impl dao = (VideoProgressDao_Impl) database.videoProgressDao();
        // Same suspension handling as addLink.
        Object result = CoroutinesRoom.execute(dao.__db, true, new UpdateProgressCallable(dao, videoProgress), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns execute's result unchanged instead of Unit, so the caller gets either the suspension
     * marker or the callable's own return value.
     */
    public Object insertVideoProgress(VideoInfo videoProgress, Continuation<? super Object> continuation) {
        VideoProgressDao_Impl dao = (VideoProgressDao_Impl) database.videoProgressDao();
        return CoroutinesRoom.execute(dao.__db, true, new InsertProgressCallable(dao, videoProgress), continuation);
    }
}
