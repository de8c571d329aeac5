/*
 * Entry point of the greenDAO schema for five tables: LaserInfo, Patient, Preset, SetParameter and
 * User. The OpenHelper classes give SCHEMA_VERSION to the database helper, so a new file gets
 * every table from onCreate, and DevOpenHelper handles a version change by dropping and recreating
 * them. A DaoMaster wraps an open database and registers each DAO's config, and newSession passes
 * those configs to a DaoSession. The usual order is helper, then getWritableDb, then new
 * DaoMaster(db), then newSession.
 */
package com.lanberel.solase.orm.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes an existing database file go through onUpgrade; with DevOpenHelper
     * that deletes every row, including users and presets seeded by AppInitData.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        LaserInfoDao.createTable(db, ifNotExists);
        PatientDao.createTable(db, ifNotExists);
        PresetDao.createTable(db, ifNotExists);
        SetParameterDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        LaserInfoDao.dropTable(db, ifExists);
        PatientDao.dropTable(db, ifExists);
        PresetDao.dropTable(db, ifExists);
        SetParameterDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

    /** Opens the database with a DevOpenHelper and returns a new session. */
    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper, master and session over the named database file.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false emits CREATE TABLE without IF NOT EXISTS. That works because onCreate
            // runs only for a database file that has no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing true adds IF EXISTS, so a table missing from the old schema does not abort
            // the upgrade before onCreate recreates everything.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android SQLiteDatabase in greenDAO's Database interface so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration stores a DaoConfig per DAO class in daoConfigMap; DaoSession looks these up
        // by class and clones them, so a DAO left out here would fail there.
        registerDaoClass(LaserInfoDao.class);
        registerDaoClass(PatientDao.class);
        registerDaoClass(PresetDao.class);
        registerDaoClass(SetParameterDao.class);
        registerDaoClass(UserDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session scope caches entities by key, so loading the same key twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
