/*
 * Maps Patient objects to the PATIENT table for greenDAO. Properties lists the fourteen columns by
 * ordinal, and createTable and dropTable manage the schema. Both bindValues overloads copy an
 * entity into statement parameters 1 to 14, and the readEntity methods rebuild or refill an entity
 * from cursor columns offset to offset+13. After an insert, updateKeyAfterInsert copies the new
 * row id into the entity, and getKey and hasKey report it. Properties, createTable, bindValues and
 * readEntity share one column layout, so adding or moving a column means changing all four
 * together.
 */
package com.lanberel.solase.orm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanberel.solase.orm.entity.Patient;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PATIENT".
 */
public class PatientDao extends AbstractDao<Patient, Long> {

    /**
     * Same name that createTable and dropTable quote literally; changing one without the others
     * makes them disagree.
     */
    public static final String TABLENAME = "PATIENT";

    /**
     * Properties of entity Patient.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 13 must match the column order in createTable and the cursor offsets read
         * below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Only Id is the primary key (fourth argument true); patientId and the rest are plain
         * nullable text columns.
         */
        public final static Property PatientId = new Property(1, String.class, "patientId", false, "PATIENT_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(4, String.class, "sex", false, "SEX");
        public final static Property DateOfBirth = new Property(5, String.class, "dateOfBirth", false, "DATE_OF_BIRTH");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property EmergencyContact = new Property(7, String.class, "emergencyContact", false, "EMERGENCY_CONTACT");
        public final static Property InsuranceNumber = new Property(8, String.class, "insuranceNumber", false, "INSURANCE_NUMBER");
        public final static Property Occupation = new Property(9, String.class, "occupation", false, "OCCUPATION");
        /**
         * Property name eMail maps to the E_MAIL column, matching the getEMail and setEMail
         * accessors used below.
         */
        public final static Property EMail = new Property(10, String.class, "eMail", false, "E_MAIL");
        public final static Property Address = new Property(11, String.class, "address", false, "ADDRESS");
        public final static Property DrugAllergy = new Property(12, String.class, "drugAllergy", false, "DRUG_ALLERGY");
        public final static Property Note = new Property(13, String.class, "note", false, "NOTE");
    }

    /**
     * Builds the DAO without a session; the two-argument form below ties it to a DaoSession.
     */
    public PatientDao(DaoConfig config) {
        super(config);
    }
    
    public PatientDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts CREATE TABLE IF NOT EXISTS "PATIENT", so a repeat
        // call on an existing table does nothing; with false, that repeat call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is constrained; every other column is TEXT without NOT NULL, matching the null
        // checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"PATIENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATIENT_ID\" TEXT," + // 1: patientId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"NAME\" TEXT," + // 3: name
                "\"SEX\" TEXT," + // 4: sex
                "\"DATE_OF_BIRTH\" TEXT," + // 5: dateOfBirth
                "\"PHONE\" TEXT," + // 6: phone
                "\"EMERGENCY_CONTACT\" TEXT," + // 7: emergencyContact
                "\"INSURANCE_NUMBER\" TEXT," + // 8: insuranceNumber
                "\"OCCUPATION\" TEXT," + // 9: occupation
                "\"E_MAIL\" TEXT," + // 10: eMail
                "\"ADDRESS\" TEXT," + // 11: address
                "\"DRUG_ALLERGY\" TEXT," + // 12: drugAllergy
                "\"NOTE\" TEXT);"); // 13: note
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "PATIENT", which does nothing when
        // the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PATIENT\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters are 1-based, so each field binds at its Property ordinal plus one, e.g.
     * note with ordinal 13 binds at 14.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Patient entity) {
        // Clearing first matters because the statement is reused across entities: a field skipped
        // for being null must read as NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so the insert writes NULL to _id and SQLite assigns the next
        // row id, which updateKeyAfterInsert then stores.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String patientId = entity.getPatientId();
        // Each string field follows the same rule: it is bound when non-null and otherwise left as
        // NULL.
        if (patientId != null) {
            stmt.bindString(2, patientId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }

        String dateOfBirth = entity.getDateOfBirth();
        if (dateOfBirth != null) {
            stmt.bindString(6, dateOfBirth);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        String emergencyContact = entity.getEmergencyContact();
        if (emergencyContact != null) {
            stmt.bindString(8, emergencyContact);
        }

        String insuranceNumber = entity.getInsuranceNumber();
        if (insuranceNumber != null) {
            stmt.bindString(9, insuranceNumber);
        }

        String occupation = entity.getOccupation();
        if (occupation != null) {
            stmt.bindString(10, occupation);
        }

        String eMail = entity.getEMail();
        if (eMail != null) {
            stmt.bindString(11, eMail);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }

        String drugAllergy = entity.getDrugAllergy();
        if (drugAllergy != null) {
            stmt.bindString(13, drugAllergy);
        }

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(14, note);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; the two
     * must stay identical or the two statement paths write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Patient entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindString(2, patientId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }

        String dateOfBirth = entity.getDateOfBirth();
        if (dateOfBirth != null) {
            stmt.bindString(6, dateOfBirth);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        String emergencyContact = entity.getEmergencyContact();
        if (emergencyContact != null) {
            stmt.bindString(8, emergencyContact);
        }

        String insuranceNumber = entity.getInsuranceNumber();
        if (insuranceNumber != null) {
            stmt.bindString(9, insuranceNumber);
        }

        String occupation = entity.getOccupation();
        if (occupation != null) {
            stmt.bindString(10, occupation);
        }

        String eMail = entity.getEMail();
        if (eMail != null) {
            stmt.bindString(11, eMail);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }

        String drugAllergy = entity.getDrugAllergy();
        if (drugAllergy != null) {
            stmt.bindString(13, drugAllergy);
        }

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(14, note);
        }
    }

    /**
     * Reads only the key column at offset; a NULL _id gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this table's first column sits in the row; with offset 0, column 0 is id and
     * column 13 is note, and with offset 3 they are columns 3 and 16.
     */
    @Override
    public Patient readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so a NULL column yields null in the matching
        // constructor argument.
        Patient entity = new Patient( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // patientId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dateOfBirth
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // emergencyContact
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // insuranceNumber
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // occupation
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // eMail
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // address
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // drugAllergy
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // note
        );
        return entity;
    }
     
    /**
     * Refills an existing Patient in place, using the same offsets as the constructor path above,
     * so both readers must change together.
     */
    @Override
    public void readEntity(Cursor cursor, Patient entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPatientId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDateOfBirth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmergencyContact(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInsuranceNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOccupation(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEMail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDrugAllergy(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNote(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Patient entity, long rowId) {
        // rowId is the value returned for the insert; writing it into the entity lets later getKey
        // and hasKey calls see the row as stored.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Patient entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Patient entity) {
        // True once an id has been set by the caller, by readEntity or by updateKeyAfterInsert;
        // the entity must not be null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells the base class that Patient objects may be modified in place, as
        // updateKeyAfterInsert and the refilling readEntity do.
        return true;
    }
    
}
