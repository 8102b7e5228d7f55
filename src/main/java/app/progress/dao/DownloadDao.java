package app.progress.dao;

/**
 * Declares no methods. Queries run through callables over VideoProgressDao_Impl.
 */
public interface DownloadDao {
}
