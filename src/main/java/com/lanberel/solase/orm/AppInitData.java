/*
 * Seeds and resets the app's local greenDAO database. init runs on a background thread: it
 * rebuilds the user table with two admin accounts, rewrites the built-in presets, then stores
 * AppConstant.DB_VERSION under "db_version" in shared preferences. check repeats only the preset
 * rewrite, and only when the stored version differs from the constant. The adminUUID field is
 * shared state: addUsers or check must assign it before addPreset stamps it on each built-in
 * preset. The static clearAppData wipes user-created data, resets both admin passwords and clears
 * preferences except for a few keys it writes back.
 */
package com.lanberel.solase.orm;

import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.constant.AppConstant;
import com.lanberel.solase.constant.OrmConstant;
import com.lanberel.solase.orm.dao.DaoSession;
import com.lanberel.solase.orm.dao.LaserInfoDao;
import com.lanberel.solase.orm.dao.PatientDao;
import com.lanberel.solase.orm.dao.PresetDao;
import com.lanberel.solase.orm.dao.SetParameterDao;
import com.lanberel.solase.orm.dao.UserDao;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.orm.entity.User;
import com.lanberel.solase.utils.Utils;
import com.lanberel.solase.utils.constant.SPUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

public class AppInitData {

    /**
     * Id of the admin user that owns the built-in presets; it stays null until addUsers or check
     * assigns it.
     */
    private String adminUUID;

    public void init() {
        // The database work runs off the caller's thread, and init returns before it finishes.
        // addUsers must run before addPreset because it assigns adminUUID. The version is written
        // last, so if seeding throws, the stored version stays stale and a later check rebuilds
        // the presets.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.e("添加 用户。。。。。。。。。。。。。。。。。。。。。");
                addUsers();
                addTest();
                addPreset();
                SPUtils.put(BaseApplication.application, "db_version", AppConstant.DB_VERSION);
            }
        }).start();
    }

    /**
     * 检查数据库版本
     */
    public void check() {
        // A missing key reads as 0, so on a fresh install any nonzero DB_VERSION triggers a
        // rebuild. For example, stored 3 against a constant of 4 rebuilds the presets and stores
        // 4, after which check does nothing until the constant changes. The cast needs the stored
        // value to be an Integer.
        if (AppConstant.DB_VERSION != (int) SPUtils.get(BaseApplication.application, "db_version", 0)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Reuses the first existing PERMISSION_ADMIN user instead of recreating users,
                    // so accounts survive a version change. If no such row exists, get(0) throws
                    // on this thread and the version is not updated.
                    adminUUID = getDaoSession().getUserDao().queryBuilder().where(UserDao.Properties.Permission.eq(OrmConstant.PERMISSION_ADMIN)).list().get(0).getUserId();
                    addPreset();
                    SPUtils.put(BaseApplication.application, "db_version", AppConstant.DB_VERSION);
                }
            }).start();
        }
    }

    private void addUsers() {
        UserDao dao = getDaoSession().getUserDao();
        // Removes every user row, including any ordinary users, before the two admin rows are
        // inserted.
        dao.deleteAll();
        // A fresh random id is made on each call, so presets inserted afterwards reference the new
        // admin row.
        adminUUID = Utils.getUUID();
        dao.insert(new User(adminUUID, "Admin", "1573", "", OrmConstant.PERMISSION_ADMIN));
        // The backstage admin gets its own id, which no preset references.
        dao.insert(new User(Utils.getUUID(), "Admin", "1903", "", OrmConstant.PERMISSION_ADMIN_BACKSTAGE));
    }

    private void addPreset() {
        PresetDao dao = getDaoSession().getPresetDao();
        // Selects only rows whose IsPreset is not PRESET_CUSTOM, so user-made custom presets are
        // kept while built-in rows are replaced rather than duplicated.
        List<Preset> list = dao.queryBuilder().where(PresetDao.Properties.IsPreset.notEq(OrmConstant.PRESET_CUSTOM)).list();
        if (list.size() > 0) {
            for (Preset preset : list) {
                dao.delete(preset);
            }
        }
        // Each preset carries adminUUID, which addUsers or check sets first.
        dao.insert(new Preset(adminUUID, 0, "预设参数", 50, 50, 4, 1000, 4000, 3, false, 0, 1, 3));

        dao.insert(new Preset(adminUUID, 1, "牙龈切除术", 50, 90, 4, 2000, 10000, 3, true, 0, 1, 1));
        dao.insert(new Preset(adminUUID, 2, "系带切除术", 50, 100, 4, 2000, 8000, 3, true, 0, 1, 1));
        dao.insert(new Preset(adminUUID, 3, "止血", 100, 15, 4, 10, 40, 3, false, 0, 1, 1));
        dao.insert(new Preset(adminUUID, 5, "纤维瘤", 50, 100, 4, 2000, 8000, 3, true, 0, 1, 1));
        dao.insert(new Preset(adminUUID, 6, "种植体暴露", 50, 100, 4, 2000, 8000, 3, true, 0, 1, 1));
        dao.insert(new Preset(adminUUID, 8, "种植体周围炎", 50, 100, 4, 10, 90, 3, true, 0, 2, 1));
        dao.insert(new Preset(adminUUID, 9, "牙周袋", 50, 100, 3, 10, 90, 3, false, 0, 2, 1));
        dao.insert(new Preset(adminUUID, 10, "牙髓切断术", 50, 90, 2, 1000, 10000, 3, false, 0, 3, 1));
        dao.insert(new Preset(adminUUID, 11, "根管消毒", 50, 100, 2, 100000, 900000, 3, false, 200, 3, 1));
        dao.insert(new Preset(adminUUID, 12, "牙龈轮廓重塑", 50, 100, 4, 1000, 10000, 3, true, 0, 4, 1));
        dao.insert(new Preset(adminUUID, 13, "牙冠延长术", 50, 90, 4, 1000, 9000, 3, true, 0, 1, 1));
        dao.insert(new Preset(adminUUID, 14, "牙齿美白", 50, 100, 6, 500000, 500000, 3, false, 300, 4, 1));
        dao.insert(new Preset(adminUUID, 16, "牙龈色素沉着", 50, 100, 4, 1000, 6000, 3, true, 0, 4, 1));
        dao.insert(new Preset(adminUUID, 17, "阿弗他溃疡", 100, 8, 4, 2000, 8000, 3, false, 0, 1, 1));
        dao.insert(new Preset(adminUUID, 18, "排龈", 50, 100, 4, 1000, 10000, 3, true, 0, 1, 1));
        dao.insert(new Preset(adminUUID, 19, "颞颌关节病", 50, 100, 7, 40000, 80000, 3, false, 2000, 5, 1));
        dao.insert(new Preset(adminUUID, 20, "口腔黏膜炎", 50, 50, 8, 10, 100, 3, false, 0, 5, 1));
        dao.insert(new Preset(adminUUID, 21, "乳头状瘤", 50, 100, 4, 2000, 8000, 3, true, 0, 1, 1));
        dao.insert(new Preset(adminUUID, 22, "干槽症", 50, 60, 8, 10, 100, 3, false, 9000, 5, 1));
        dao.insert(new Preset(adminUUID, 23, "牙本质过敏", 100, 6, 8, 10, 40, 3, false, 600, 5, 1));
        dao.insert(new Preset(adminUUID, 24, "伤口愈合", 100, 5, 8, 10, 40, 3, false, 600, 5, 1));
        dao.insert(new Preset(adminUUID, 25, "疼痛缓解", 50, 100, 7, 40000, 80000, 3, false, 2000, 5, 1));
        dao.insert(new Preset(adminUUID, 26, "牙龈瘤", 50, 100, 4, 2000, 8000, 3, true, 0, 1, 1));
        dao.insert(new Preset(adminUUID, 28, "龈盖切除术", 50, 100, 4, 2000, 8000, 3, true, 0, 1, 1));
        dao.insert(new Preset(adminUUID, 29, "阿弗他溃疡", 50, 77, 8, 10, 100, 3, false, 600, 5, 1));
    }

    public String[] getPreset() {
        return new String[0];
    }

    private void addTest() {
    }

    /**
     * Fetches the session through the DBManager singleton on every call instead of caching it in a
     * field.
     */
    private DaoSession getDaoSession() {
        return DBManager.getInstance().getDaoSession();
    }

    /**
     * 清除App数据.删除普通用户,清除预设参数,清除患者、系统设置和使用记录,清除所有SharedPreferences,
     * 管理员密码恢复初始值
     */
    public static void clearAppData() {
        // Runs on the caller's thread. Each step writes on its own, so an exception part way
        // through keeps the deletions already made.
        DaoSession daoSession = DBManager.getInstance().getDaoSession();
        //用户表
        UserDao userDao = daoSession.getUserDao();
        // Deletes only PERMISSION_USER rows, so both admin accounts survive.
        List<User> user3List = userDao.queryBuilder().where(UserDao.Properties.Permission.eq(OrmConstant.PERMISSION_USER)).list();
        for (User user : user3List) {
            userDao.delete(user);
        }
        // Expects at least one backstage-admin row; an empty result makes get(0) throw. When
        // several rows match, only the first is reset.
        User user1 = userDao.queryBuilder().where(UserDao.Properties.Permission.eq(OrmConstant.PERMISSION_ADMIN_BACKSTAGE)).list().get(0);
        user1.setPwd("1903");
        userDao.update(user1);
        User user2 = userDao.queryBuilder().where(UserDao.Properties.Permission.eq(OrmConstant.PERMISSION_ADMIN)).list().get(0);
        user2.setPwd("1573");
        userDao.update(user2);
        //预设表
        PresetDao presetDao = daoSession.getPresetDao();
        // This filter is the reverse of the one in addPreset: custom presets are deleted here, and
        // the built-in rows stay.
        List<Preset> psList = presetDao.queryBuilder().where(PresetDao.Properties.IsPreset.eq(OrmConstant.PRESET_CUSTOM)).list();
        for (Preset preset : psList) {
            presetDao.delete(preset);
        }
        //患者表
        PatientDao patientDao = daoSession.getPatientDao();
        patientDao.deleteAll();
        //系统设置表
        SetParameterDao setParameterDao = daoSession.getSetParameterDao();
        setParameterDao.deleteAll();
        //使用记录表
        LaserInfoDao laserInfoDao = daoSession.getLaserInfoDao();
        laserInfoDao.deleteAll();
        //SP
        String accountId = (String) SPUtils.get(BaseApplication.application, "userId", "");
        SPUtils.clear(BaseApplication.application);
        // Only once_come, userId and excess_power are present after the reset; every other
        // preference key falls back to its caller's default.
        SPUtils.put(BaseApplication.application, "once_come", true);
        SPUtils.put(BaseApplication.application, "userId", accountId);
        SPUtils.put(BaseApplication.application, "excess_power", false);
    }
}
