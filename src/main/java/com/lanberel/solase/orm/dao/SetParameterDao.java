/*
 * Maps SetParameter entities to rows of the SET_PARAMETER SQLite table for greenDAO's AbstractDao.
 * AbstractDao calls bindValues to fill insert and update statements, and readEntity or readKey to
 * turn cursor rows back into objects. Every field has one fixed position shared by the Properties
 * ordinals, the columns in createTable, the bind indices (ordinal plus one, since SQLite
 * parameters count from 1) and the cursor offsets (offset plus ordinal). The image path list
 * passes through the shared ImagePathsConverter on both write and read. updateKeyAfterInsert
 * copies the new row id back into the entity, so later updates and deletes find the row.
 */
package com.lanberel.solase.orm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.lanberel.solase.orm.entity.SetParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.converter.PropertyConverter;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SET_PARAMETER".
 */
public class SetParameterDao extends AbstractDao<SetParameter, Long> {

    /**
     * Same name as the one written literally into the createTable and dropTable SQL; renaming one
     * without the others separates the DAO from its table.
     */
    public static final String TABLENAME = "SET_PARAMETER";

    /**
     * Properties of entity SetParameter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 15 must match the column order in createTable and the cursor offsets read
         * below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ResId = new Property(1, int.class, "resId", false, "RES_ID");
        public final static Property PatientId = new Property(2, String.class, "patientId", false, "PATIENT_ID");
        public final static Property Mode = new Property(3, int.class, "mode", false, "MODE");
        public final static Property PatientName = new Property(4, String.class, "patientName", false, "PATIENT_NAME");
        public final static Property Application = new Property(5, String.class, "application", false, "APPLICATION");
        public final static Property Power = new Property(6, String.class, "power", false, "POWER");
        public final static Property PulseDuration = new Property(7, String.class, "pulseDuration", false, "PULSE_DURATION");
        public final static Property PulseInterval = new Property(8, String.class, "pulseInterval", false, "PULSE_INTERVAL");
        public final static Property Tip = new Property(9, String.class, "tip", false, "TIP");
        public final static Property Time = new Property(10, String.class, "time", false, "TIME");
        public final static Property Note = new Property(11, String.class, "note", false, "NOTE");
        /**
         * Held as a boolean in the entity but stored in an INTEGER column, 1 for true and 0 for
         * false.
         */
        public final static Property TipInitiation = new Property(12, boolean.class, "tipInitiation", false, "TIP_INITIATION");
        /**
         * Declared as String because the column holds joined text; the entity keeps a List of
         * paths, and ImagePathsConverter translates between the two.
         */
        public final static Property ImagePaths = new Property(13, String.class, "imagePaths", false, "IMAGE_PATHS");
        public final static Property Timestamp = new Property(14, Long.class, "timestamp", false, "TIMESTAMP");
        /**
         * Stored in an INTEGER column as milliseconds since the epoch: Date.getTime on write and
         * new Date on read.
         */
        public final static Property DateTime = new Property(15, java.util.Date.class, "dateTime", false, "DATE_TIME");
    }

    /**
     * One converter instance serves both bindValues overloads and both readEntity methods; it
     * keeps no state between calls.
     */
    private final ImagePathsConverter imagePathsConverter = new ImagePathsConverter();

    public SetParameterDao(DaoConfig config) {
        super(config);
    }
    
    public SetParameterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without the prefix, SQLite reports an error when the table already exists, so pass true
        // wherever the table may survive from an earlier run.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid. The NOT NULL columns are
        // exactly those backed by primitive fields (resId, mode, tipInitiation), which always have
        // a value to bind.
        db.execSQL("CREATE TABLE " + constraint + "\"SET_PARAMETER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RES_ID\" INTEGER NOT NULL," + // 1: resId
                "\"PATIENT_ID\" TEXT," + // 2: patientId
                "\"MODE\" INTEGER NOT NULL," + // 3: mode
                "\"PATIENT_NAME\" TEXT," + // 4: patientName
                "\"APPLICATION\" TEXT," + // 5: application
                "\"POWER\" TEXT," + // 6: power
                "\"PULSE_DURATION\" TEXT," + // 7: pulseDuration
                "\"PULSE_INTERVAL\" TEXT," + // 8: pulseInterval
                "\"TIP\" TEXT," + // 9: tip
                "\"TIME\" TEXT," + // 10: time
                "\"NOTE\" TEXT," + // 11: note
                "\"TIP_INITIATION\" INTEGER NOT NULL," + // 12: tipInitiation
                "\"IMAGE_PATHS\" TEXT," + // 13: imagePaths
                "\"TIMESTAMP\" INTEGER," + // 14: timestamp
                "\"DATE_TIME\" INTEGER);"); // 15: dateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SET_PARAMETER\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, binding each field at its ordinal plus
     * one; for example note (ordinal 11) goes to parameter 12.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SetParameter entity) {
        // The statement object is reused for many entities. Clearing first sets every parameter to
        // NULL, so a null field skipped below is written as NULL rather than keeping the previous
        // entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so on insert SQLite picks the next rowid itself.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Primitive fields have no null case and are bound unconditionally.
        stmt.bindLong(2, entity.getResId());

        String patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindString(3, patientId);
        }

        stmt.bindLong(4, entity.getMode());

        String patientName = entity.getPatientName();
        if (patientName != null) {
            stmt.bindString(5, patientName);
        }

        String application = entity.getApplication();
        if (application != null) {
            stmt.bindString(6, application);
        }

        String power = entity.getPower();
        if (power != null) {
            stmt.bindString(7, power);
        }

        String pulseDuration = entity.getPulseDuration();
        if (pulseDuration != null) {
            stmt.bindString(8, pulseDuration);
        }

        String pulseInterval = entity.getPulseInterval();
        if (pulseInterval != null) {
            stmt.bindString(9, pulseInterval);
        }

        String tip = entity.getTip();
        if (tip != null) {
            stmt.bindString(10, tip);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(11, time);
        }

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(12, note);
        }

        // true becomes 1 and false becomes 0, matching the getShort(...) != 0 test in readEntity.
        stmt.bindLong(13, entity.getTipInitiation() ? 1L: 0L);

        // An empty list is joined to an empty string and reads back as an empty list. A null list
        // leaves the column NULL and reads back as null.
        List<String> imagePaths = entity.getImagePaths();
        if (imagePaths != null) {
            stmt.bindString(14, imagePathsConverter.convertToDatabaseValue(imagePaths));
        }

        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(15, timestamp);
        }

        // The Date is reduced to its millisecond value; readEntity builds a new Date from it.
        java.util.Date dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindLong(16, dateTime.getTime());
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the plain Android statement type; a
     * change in one must be made in the other with identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SetParameter entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getResId());

        String patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindString(3, patientId);
        }

        stmt.bindLong(4, entity.getMode());

        String patientName = entity.getPatientName();
        if (patientName != null) {
            stmt.bindString(5, patientName);
        }

        String application = entity.getApplication();
        if (application != null) {
            stmt.bindString(6, application);
        }

        String power = entity.getPower();
        if (power != null) {
            stmt.bindString(7, power);
        }

        String pulseDuration = entity.getPulseDuration();
        if (pulseDuration != null) {
            stmt.bindString(8, pulseDuration);
        }

        String pulseInterval = entity.getPulseInterval();
        if (pulseInterval != null) {
            stmt.bindString(9, pulseInterval);
        }

        String tip = entity.getTip();
        if (tip != null) {
            stmt.bindString(10, tip);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(11, time);
        }

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(12, note);
        }

        stmt.bindLong(13, entity.getTipInitiation() ? 1L: 0L);

        List<String> imagePaths = entity.getImagePaths();
        if (imagePaths != null) {
            stmt.bindString(14, imagePathsConverter.convertToDatabaseValue(imagePaths));
        }

        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(15, timestamp);
        }

        java.util.Date dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindLong(16, dateTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity's fields begin in the cursor, 0 for a plain
        // select; the key is the first of those fields.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SetParameter readEntity(Cursor cursor, int offset) {
        // Arguments go to the SetParameter constructor in column order, so that constructor's
        // parameter list must keep the same sequence. With offset 16, for instance, id is read
        // from column 16 and dateTime from column 31. Primitive columns are read without an isNull
        // check because the table declares them NOT NULL.
        SetParameter entity = new SetParameter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // resId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // patientId
            cursor.getInt(offset + 3), // mode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // patientName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // application
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // power
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pulseDuration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pulseInterval
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tip
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // time
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // note
            cursor.getShort(offset + 12) != 0, // tipInitiation
            cursor.isNull(offset + 13) ? null : imagePathsConverter.convertToEntityProperty(cursor.getString(offset + 13)), // imagePaths
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // timestamp
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)) // dateTime
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, at the same offsets as the
     * constructing readEntity, so the two methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, SetParameter entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResId(cursor.getInt(offset + 1));
        entity.setPatientId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMode(cursor.getInt(offset + 3));
        entity.setPatientName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setApplication(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPower(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPulseDuration(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPulseInterval(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTip(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNote(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTipInitiation(cursor.getShort(offset + 12) != 0);
        entity.setImagePaths(cursor.isNull(offset + 13) ? null : imagePathsConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setTimestamp(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setDateTime(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
     }
    
    /**
     * Called after an insert with the rowid SQLite assigned. Storing it in the entity makes hasKey
     * true and lets later update or delete calls address the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(SetParameter entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(SetParameter entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id, whether set by the caller or written back by
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(SetParameter entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be updated and refreshed in
     * place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Keeps the image paths in one TEXT column, joined by line breaks. NULL reads back as null and
     * an empty text as an empty list; the list read back can be changed.
     */
    public static class ImagePathsConverter implements PropertyConverter<List<String>, String> {

        /**
         * Example: the text a.jpg, a line break, b.jpg gives the list [a.jpg, b.jpg]. The
         * emptiness check matters because splitting an empty string returns one empty element,
         * which would read back as a list holding one blank path. String.split also drops trailing
         * empty pieces, so a value ending in a line break loses that last blank entry.
         */
        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            List<String> list = new ArrayList<>();
            if (!databaseValue.isEmpty()) {
                list.addAll(Arrays.asList(databaseValue.split("\n")));
            }
            return list;
        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            // Joining [a.jpg, b.jpg] gives a.jpg, a line break, b.jpg, and an empty list gives an
            // empty string. A path that itself contains a line break would be read back as two
            // entries.
            return TextUtils.join("\n", entityProperty);
        }
    }
    
}
