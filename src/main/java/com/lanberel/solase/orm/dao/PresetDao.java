/*
 * Maps Preset objects to the PRESET table for greenDAO, with the same shape as the patient
 * mapping. Properties lists sixteen columns, createTable and dropTable manage the schema, the
 * bindValues overloads write parameters 1 to 16, and the readEntity methods read columns offset to
 * offset+15. Unlike the text-only patient table, most columns here hold primitive int or boolean
 * fields and are declared NOT NULL, so they are always bound and are read without null checks.
 * Only _id, userId, name, createData and updateData may be NULL. Column order is shared across
 * Properties, createTable, bindValues and readEntity and must change in all of them at once.
 */
package com.lanberel.solase.orm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanberel.solase.orm.entity.Preset;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRESET".
 */
public class PresetDao extends AbstractDao<Preset, Long> {

    /**
     * Matches the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "PRESET";

    /**
     * Properties of entity Preset.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 15 must match the column order in createTable and the cursor offsets read
         * below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Only Id is the key; the remaining fifteen are plain columns, with primitives typed
         * int.class or boolean.class.
         */
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property ResId = new Property(2, int.class, "resId", false, "RES_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Mode = new Property(4, int.class, "mode", false, "MODE");
        public final static Property Power = new Property(5, int.class, "power", false, "POWER");
        public final static Property Tip = new Property(6, int.class, "tip", false, "TIP");
        public final static Property Leng = new Property(7, int.class, "leng", false, "LENG");
        public final static Property Interval = new Property(8, int.class, "interval", false, "INTERVAL");
        public final static Property Aiming = new Property(9, int.class, "aiming", false, "AIMING");
        /**
         * tipInitiation is a Java boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property TipInitiation = new Property(10, boolean.class, "tipInitiation", false, "TIP_INITIATION");
        public final static Property Time = new Property(11, int.class, "time", false, "TIME");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
        public final static Property IsPreset = new Property(13, int.class, "isPreset", false, "IS_PRESET");
        public final static Property CreateData = new Property(14, String.class, "createData", false, "CREATE_DATA");
        public final static Property UpdateData = new Property(15, String.class, "updateData", false, "UPDATE_DATA");
    }

    public PresetDao(DaoConfig config) {
        super(config);
    }
    
    public PresetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true gives CREATE TABLE IF NOT EXISTS "PRESET", so calling it on an existing
        // table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column backed by a primitive field is INTEGER NOT NULL, since such a field can
        // never hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"PRESET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"RES_ID\" INTEGER NOT NULL," + // 2: resId
                "\"NAME\" TEXT," + // 3: name
                "\"MODE\" INTEGER NOT NULL," + // 4: mode
                "\"POWER\" INTEGER NOT NULL," + // 5: power
                "\"TIP\" INTEGER NOT NULL," + // 6: tip
                "\"LENG\" INTEGER NOT NULL," + // 7: leng
                "\"INTERVAL\" INTEGER NOT NULL," + // 8: interval
                "\"AIMING\" INTEGER NOT NULL," + // 9: aiming
                "\"TIP_INITIATION\" INTEGER NOT NULL," + // 10: tipInitiation
                "\"TIME\" INTEGER NOT NULL," + // 11: time
                "\"TYPE\" INTEGER NOT NULL," + // 12: type
                "\"IS_PRESET\" INTEGER NOT NULL," + // 13: isPreset
                "\"CREATE_DATA\" TEXT," + // 14: createData
                "\"UPDATE_DATA\" TEXT);"); // 15: updateData
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes a missing table an error instead of a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRESET\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are the Property ordinal plus one, e.g. updateData with ordinal 15 binds at 16.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Preset entity) {
        // Clearing is needed because the statement is reused; an unbound null string must not keep
        // the previous preset's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the row id and updateKeyAfterInsert writes it
        // back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        // Primitive fields are bound unconditionally, which satisfies the NOT NULL columns.
        stmt.bindLong(3, entity.getResId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        stmt.bindLong(5, entity.getMode());

        stmt.bindLong(6, entity.getPower());

        stmt.bindLong(7, entity.getTip());

        stmt.bindLong(8, entity.getLeng());

        stmt.bindLong(9, entity.getInterval());

        stmt.bindLong(10, entity.getAiming());

        // true binds 1 and false binds 0, the encoding that the readers turn back with != 0.
        stmt.bindLong(11, entity.getTipInitiation() ? 1L: 0L);

        stmt.bindLong(12, entity.getTime());

        stmt.bindLong(13, entity.getType());

        stmt.bindLong(14, entity.getIsPreset());

        String createData = entity.getCreateData();
        if (createData != null) {
            stmt.bindString(15, createData);
        }

        String updateData = entity.getUpdateData();
        if (updateData != null) {
            stmt.bindString(16, updateData);
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement; keep both overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Preset entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        stmt.bindLong(3, entity.getResId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        stmt.bindLong(5, entity.getMode());

        stmt.bindLong(6, entity.getPower());

        stmt.bindLong(7, entity.getTip());

        stmt.bindLong(8, entity.getLeng());

        stmt.bindLong(9, entity.getInterval());

        stmt.bindLong(10, entity.getAiming());

        stmt.bindLong(11, entity.getTipInitiation() ? 1L: 0L);

        stmt.bindLong(12, entity.getTime());

        stmt.bindLong(13, entity.getType());

        stmt.bindLong(14, entity.getIsPreset());

        String createData = entity.getCreateData();
        if (createData != null) {
            stmt.bindString(15, createData);
        }

        String updateData = entity.getUpdateData();
        if (updateData != null) {
            stmt.bindString(16, updateData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset shifts every column; with offset 0, resId is column 2 and updateData is column 15.
     */
    @Override
    public Preset readEntity(Cursor cursor, int offset) {
        // id and the nullable text columns go through isNull, while the NOT NULL integer columns
        // are read directly with getInt; tipInitiation is read with getShort and any nonzero value
        // counts as true, e.g. 1 gives true and 0 gives false.
        Preset entity = new Preset( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getInt(offset + 2), // resId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getInt(offset + 4), // mode
            cursor.getInt(offset + 5), // power
            cursor.getInt(offset + 6), // tip
            cursor.getInt(offset + 7), // leng
            cursor.getInt(offset + 8), // interval
            cursor.getInt(offset + 9), // aiming
            cursor.getShort(offset + 10) != 0, // tipInitiation
            cursor.getInt(offset + 11), // time
            cursor.getInt(offset + 12), // type
            cursor.getInt(offset + 13), // isPreset
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // createData
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // updateData
        );
        return entity;
    }
     
    /**
     * Refills an existing Preset using the same offsets as the constructor path; both readers must
     * follow the same column order.
     */
    @Override
    public void readEntity(Cursor cursor, Preset entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResId(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMode(cursor.getInt(offset + 4));
        entity.setPower(cursor.getInt(offset + 5));
        entity.setTip(cursor.getInt(offset + 6));
        entity.setLeng(cursor.getInt(offset + 7));
        entity.setInterval(cursor.getInt(offset + 8));
        entity.setAiming(cursor.getInt(offset + 9));
        // Any nonzero stored value reads back as true, matching the 1 or 0 written in bindValues.
        entity.setTipInitiation(cursor.getShort(offset + 10) != 0);
        entity.setTime(cursor.getInt(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
        entity.setIsPreset(cursor.getInt(offset + 13));
        entity.setCreateData(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUpdateData(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Preset entity, long rowId) {
        // Stores the insert's row id in the entity so that getKey and hasKey report it afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Preset entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Preset entity) {
        // The entity must be non-null; the result is true once an id exists.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class change Preset objects in place, as updateKeyAfterInsert and the
        // refilling readEntity do.
        return true;
    }
    
}
