package app.progress.dao;

import app.model.Link;

import java.util.concurrent.Callable;

import r.l;

/**
 * Inserts one link through insertAdapter and returns l.a.
 */
public class InsertLinkCallable implements Callable<Object> {
    public final LinkDaoImpl dao;
    public final Link link;

    public InsertLinkCallable(LinkDaoImpl dao, Link link) {
        this.dao = dao;
        this.link = link;
    }

    @Override
    public Object call() {
        dao.database.c();
        try {
            dao.insertAdapter.e(link);
            dao.database.l();
            return l.a;
        }
        finally {
            // Runs even when the insert throws, when l() is skipped.
            dao.database.g();
        }
    }
}
