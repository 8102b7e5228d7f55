package db;

import app.data.store.VideoRepository;

import com.raltator.pivideodownloader.data.local.AppDatabase;

/**
 * Process-wide holders. dao is volatile so other threads see a write, but database is not.
 */
public final  class  DatabaseHolder {
    public  static AppDatabase database;
    public  static volatile VideoRepository dao;
    public static final DatabaseHolder INSTANCE = new DatabaseHolder();
}
