package com.raltator.pivideodownloader.data.local;

import app.progress.dao.DownloadDao;
import app.progress.dao.LinkDao;

import o.x.k;

/**
 * AppDatabase_Impl implements each accessor and hands out one cached DAO per database.
 */
public abstract class AppDatabase extends k {

    public abstract DownloadDao videoProgressDao();
    public abstract LinkDao linkDao();
}
