/*
 * Room database contract that exposes the download-progress and link data access objects.
 */
package com.raltator.pivideodownloader.data.local;

import app.progress.dao.DownloadDao;
import app.progress.dao.LinkDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract DownloadDao videoProgressDao();
    public abstract LinkDao linkDao();
}
