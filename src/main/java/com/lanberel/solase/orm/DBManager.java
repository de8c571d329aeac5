/*
 * Lazily created singleton that holds one DaoSession, opened on app.db by init and handed out
 * through getDaoSession.
 */
package com.lanberel.solase.orm;

import android.content.Context;

import com.lanberel.solase.orm.dao.DaoMaster;
import com.lanberel.solase.orm.dao.DaoSession;

/**
 * describe：数据库manager，整个应用共用一个DaoSession
 */
public class DBManager {

    private static final String DB_NAME = "app.db";

    private static DBManager dbManager;

    /**
     * The instance is created on first call, without locking.
     */
    public static DBManager getInstance() {
        if (null == dbManager)
            dbManager = new DBManager();
        return dbManager;
    }
    private DBManager() {}

    private DaoSession daoSession;

    /**
     * Opens the database once, from BaseApplication.initData; getDaoSession returns null before.
     */
    public void init(Context context) {
        // Each call opens a fresh session and replaces the previous one.
        daoSession = DaoMaster.newDevSession(context, DB_NAME);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
