package app.progress.dao;

import app.model.Link;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one link through insertAdapter and returns Unit.INSTANCE.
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
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(link);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            // Runs even when the insert throws, when setTransactionSuccessful() is skipped.
            dao.database.endTransaction();
        }
    }
}
