/*
 * Maps LaserInfo entities to the LASER_INFO table, which has an autoincrement _id, a DATE_TIME
 * text column and a TIME_LONG integer column. Properties gives each column's metadata to query
 * builders. The two bindValues overloads write entity fields into statement slots 1 to 3, and the
 * readEntity methods read cursor columns offset+0 to offset+2 in the same order. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity so later updates and deletes can find
 * its row.
 */
package com.lanberel.solase.orm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanberel.solase.orm.entity.LaserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LASER_INFO".
 */
public class LaserInfoDao extends AbstractDao<LaserInfo, Long> {

    public static final String TABLENAME = "LASER_INFO";

    /**
     * Properties of entity LaserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal and must match the bind and cursor
         * order. For example, TimeLong has ordinal 2, so it binds at slot 3 and reads at offset+2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DateTime = new Property(1, String.class, "dateTime", false, "DATE_TIME");
        public final static Property TimeLong = new Property(2, Long.class, "timeLong", false, "TIME_LONG");
    }


    public LaserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public LaserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite give each new row a larger id than any used before, so ids of
        // deleted records are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"LASER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE_TIME\" TEXT," + // 1: dateTime
                "\"TIME_LONG\" INTEGER);"); // 2: timeLong
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LASER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LaserInfo entity) {
        // Clearing first stops a reused compiled statement from keeping values from the previous
        // entity; a field that is null is left unbound and is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so on insert SQLite assigns the next _id itself.
            stmt.bindLong(1, id);
        }
 
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(2, dateTime);
        }
 
        Long timeLong = entity.getTimeLong();
        if (timeLong != null) {
            stmt.bindLong(3, timeLong);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LaserInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(2, dateTime);
        }
 
        Long timeLong = entity.getTimeLong();
        if (timeLong != null) {
            stmt.bindLong(3, timeLong);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL, for example for a row read from a query that
        // did not select it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LaserInfo readEntity(Cursor cursor, int offset) {
        // The offset allows reading from a cursor whose LaserInfo columns do not start at index 0;
        // plain queries pass 0.
        LaserInfo entity = new LaserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dateTime
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // timeLong
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LaserInfo entity, int offset) {
        // Refresh variant: it overwrites the fields of an existing object in place, so references
        // that are already held see the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeLong(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LaserInfo entity, long rowId) {
        // The returned key lets the identity scope register the new entity under its row id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LaserInfo entity) {
        // Returns null for a null entity, while hasKey below calls getId directly and needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LaserInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() calls on LaserInfo rows.
        return true;
    }
    
}
