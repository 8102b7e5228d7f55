package app.data.store;

import app.progress.dao.InsertLinkCallable;
import app.progress.dao.LinkDaoImpl;
import app.progress.dao.QueryProgressListCallable;
import app.progress.dao.UpdateProgressCallable;
import app.progress.dao.VideoProgressDao_Impl;
import app.model.Link;
import app.model.VideoInfo;

import com.raltator.pivideodownloader.data.local.AppDatabase;

import o.x.m_2;

import r.l;
import r.n.d;
import r.q.b.g;

public final class VideoRepository {
    public final AppDatabase database;

    public VideoRepository(AppDatabase localDataSource) {
        // A null database always ends in an exception; throw null raises NullPointerException if
        // g.f returns.
        if (localDataSource == null) {
            g.f("localDataSource");
            throw null;
        }
        database = localDataSource;
    }

    public Object addDownload(Link link, d<? super l> continuation) {
        LinkDaoImpl linkDao = (LinkDaoImpl) database.linkDao();
        Object result = o.x.b.a(linkDao.database, true, new InsertLinkCallable(linkDao, link), continuation);
        // A suspended call hands the marker back to the caller; otherwise the result is l.a.
        if (result == r.n.i.a.COROUTINE_SUSPENDED) {
            return result;
        }
        return l.a;
    }

    public Object getCompletedVideos() {
        VideoProgressDao_Impl progressDao = (VideoProgressDao_Impl) database.videoProgressDao();
        if (progressDao == null) {
            throw null;
        }
        // Only rows with download_status 1, newest timestamp first; the query takes no bind
        // arguments.
        m_2 query = m_2.l("SELECT * FROM video_progress WHERE download_status = 1 ORDER BY timestamp DESC", 0);

        return progressDao.database.e.b(new String[]{"video_progress"}, false,
                new QueryProgressListCallable(progressDao, query));
    }

    public Object insertProgress(VideoInfo info) {
        VideoProgressDao_Impl dao = (VideoProgressDao_Impl) database.videoProgressDao();
        dao.database.b();
        dao.database.c();

        // g() sits in finally so it runs even when the adapter call throws; l() is reached only on
        // success.
        try {
            dao.deleteAdapter.e(info);
            dao.database.l();
        } finally {
            dao.database.g();
        }

        return l.a;
    }

    public Object saveProgress(VideoInfo videoProgress, d<? super l> continuation) {
        VideoProgressDao_Impl dao = (VideoProgressDao_Impl) database.videoProgressDao();
        // Same suspension handling as addDownload.
        Object result = o.x.b.a(dao.database, true, new UpdateProgressCallable(dao, videoProgress), continuation);
        if (result == r.n.i.a.COROUTINE_SUSPENDED) {
            return result;
        }
        return l.a;
    }
}
