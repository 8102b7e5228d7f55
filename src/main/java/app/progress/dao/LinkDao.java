package app.progress.dao;

/**
 * Declares no methods. LinkDaoImpl holds its queries and adapters directly.
 */
public interface LinkDao {
}
