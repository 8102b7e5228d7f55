package db;

import app.data.store.VideoRepository;

import com.raltator.pivideodownloader.data.local.AppDatabase;

/**
 * Process-wide holders. repository is volatile so other threads see a write, but database is not.
 */
public final  class  DatabaseHolder {
    public  static AppDatabase database;
    public  static volatile VideoRepository repository;
    public static final DatabaseHolder lock = new DatabaseHolder();
}
