package app.progress.dao;

/**
 * LinkDaoImpl holds its queries and adapters directly.
 */
public interface LinkDao {
    void clearAll();
}
