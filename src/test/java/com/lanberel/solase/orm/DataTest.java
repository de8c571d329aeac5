/*
 * Robolectric tests of the app's greenDAO database, reached through DBManager's shared DaoSession.
 * The first test seeds the database with AppInitData and changes every table. It then checks that
 * AppInitData.clearAppData brings back the seeded accounts and presets and leaves no patients,
 * records or laser info. The second test writes patients and treatment records, clears the session
 * cache, and reads them back with the queries the screens use. awaitSeeding polls the preferences
 * because seeding runs on its own thread, and accounts() turns the users into one comparable
 * string.
 */
package com.lanberel.solase.orm;

import com.google.gson.Gson;
import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.orm.dao.DaoSession;
import com.lanberel.solase.orm.dao.PatientDao;
import com.lanberel.solase.orm.dao.SetParameterDao;
import com.lanberel.solase.orm.dao.UserDao;
import com.lanberel.solase.orm.entity.LaserInfo;
import com.lanberel.solase.orm.entity.Patient;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.orm.entity.SetParameter;
import com.lanberel.solase.orm.entity.User;
import com.lanberel.solase.utils.constant.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /** AppInitData seeds on its own thread and records db_version last: waits for that. */
    public static void awaitSeeding() throws InterruptedException {
        // Polls every 20 ms until the stored db_version is 2, and fails once more than 10 s have
        // passed. The default 0 covers the time before anything is written.
        for (int ms = 0; 2 != (int) SPUtils.get(BaseApplication.application, "db_version", 0); ms += 20) {
            if (ms > 10000) throw new AssertionError("seeding did not finish");
            Thread.sleep(20);
        }
    }

    /** The accounts as "name pwd permission", highest permission first. */
    public static String accounts() {
        List<String> accounts = new ArrayList<>();
        // Ordering by Permission descending puts the permission-2 account before the permission-1
        // one, as the expected "[Admin 1573 2, Admin 1903 1]" shows.
        for (User user : session().getUserDao().queryBuilder().orderDesc(UserDao.Properties.Permission).list()) {
            accounts.add(user.getName() + " " + user.getPwd() + " " + user.getPermission());
        }
        // List.toString gives the bracketed, comma-separated text that the assertions compare.
        return accounts.toString();
    }

    static DaoSession session() {
        return DBManager.getInstance().getDaoSession();
    }

    @Test
    public void clearAppDataRestoresTheSeededState() throws Exception {
        new AppInitData().init();
        // Without this wait, the edits below could race the seeding thread.
        awaitSeeding();
        DaoSession session = session();
        // Setting every password to 1111 means the assertion also checks that clearing resets the
        // seeded accounts, not just removes the added rows.
        for (User user : session.getUserDao().loadAll()) {
            user.setPwd("1111");
            session.getUserDao().update(user);
        }
        // Adds one row to each table so clearAppData has something to remove everywhere. If user
        // u3 (permission 3) survived, it would come first in accounts().
        session.getUserDao().insert(new User("u3", "Doc", "2222", "", 3));
        session.getPresetDao().insert(new Preset("u3", 30, "Mine", 50, 50, 4, 1000, 4000, 3, false, 0, 1, 2));
        session.getPatientDao().insert(new Patient("p1", "u3", "Ann"));
        session.getSetParameterDao().insert(record("p1", 1000L));
        session.getLaserInfoDao().insert(new LaserInfo("2024/01/01", 2500L));

        AppInitData.clearAppData();

        assertEquals("[Admin 1573 2, Admin 1903 1]", accounts());
        // The asserted 26 presets means the added "Mine" preset is gone and the seeded set
        // remains.
        assertEquals(26, session.getPresetDao().count());
        // Summing the three counts lets one assertion require all of them to be 0.
        assertEquals(0, session.getPatientDao().count() + session.getSetParameterDao().count()
                + session.getLaserInfoDao().count());
    }

    @Test
    public void patientsAndRecordsReadBackAsTheScreensQueryThem() {
        DaoSession session = session();
        // The id is null here, and ann.getId() is read after the insert below, so the key comes
        // from the DAO.
        Patient ann = new Patient(null, "p1", "u1", "Ann", "1", "1980-02-03", "555", "Bob", "I-9", "Pilot",
                "ann@example.org", "Main St 1", "none", "note");
        session.getPatientDao().insert(ann);
        session.getPatientDao().insert(new Patient("p2", "u2", "Ben"));
        session.getPatientDao().insert(new Patient("p3", "u1", "Cy"));
        // AddPatientActivity writes a record with no images; the photo screens update its list.
        SetParameter first = record("p1", 1000L);
        session.getSetParameterDao().insert(first);
        first.setImagePaths(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.mp4"));
        session.getSetParameterDao().update(first);
        session.getSetParameterDao().insert(record("p1", 3000L));
        session.getSetParameterDao().insert(record("p2", 4000L));
        session.getSetParameterDao().insert(record("p1", 2000L));
        // Empties the session's entity cache, so the loads below read rows from the database
        // instead of returning the objects just inserted.
        session.clear();

        Gson gson = new Gson();
        // Comparing Gson output checks every field, including the image list set by the update,
        // without depending on equals.
        assertEquals(gson.toJson(ann), gson.toJson(session.getPatientDao().load(ann.getId())));
        assertEquals(gson.toJson(first), gson.toJson(session.getSetParameterDao().load(first.getId())));
        // PatientView lists a user's patients; PatientInfoView a patient's records, newest first.
        List<String> names = new ArrayList<>();
        // Only u1's patients match, so Ben (u2) is left out.
        for (Patient patient : session.getPatientDao().queryBuilder().where(PatientDao.Properties.UserId.eq("u1")).list()) {
            names.add(patient.getName());
        }
        assertEquals("[Ann, Cy]", names.toString());
        List<Long> times = new ArrayList<>();
        // p1's records were inserted with 1000, 3000 and 2000, and p2's with 4000. Descending by
        // DateTime should therefore give 3000, 2000, 1000.
        for (SetParameter parameter : session.getSetParameterDao().queryBuilder().where(SetParameterDao.Properties.PatientId.eq("p1"))
                .orderDesc(SetParameterDao.Properties.DateTime).list()) {
            times.add(parameter.getTimestamp());
        }
        assertEquals("[3000, 2000, 1000]", times.toString());
    }

    /**
     * Every record shares the same fixed treatment values and starts with no image list; only the
     * patient and timestamp vary.
     */
    private static SetParameter record(String patientId, long timestamp) {
        return new SetParameter(1, patientId, 1, "Ann", "Gum", "50", "90", "4", "3", "20", null, true, null, timestamp);
    }
}
