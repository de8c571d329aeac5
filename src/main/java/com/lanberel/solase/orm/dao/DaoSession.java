/*
 * Holds one DAO per entity for a single session. Each DAO gets its own clone of the master's
 * config with an identity scope of the requested type. The constructor builds the configs, then
 * the DAOs, then registers each DAO under its entity class, so generic session calls can find the
 * right DAO. clear empties every entity cache without touching stored rows. The getters return the
 * same DAO instances for the session's whole life.
 */
package com.lanberel.solase.orm.dao;

import com.lanberel.solase.orm.entity.LaserInfo;
import com.lanberel.solase.orm.entity.Patient;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.orm.entity.SetParameter;
import com.lanberel.solase.orm.entity.User;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig laserInfoDaoConfig;
    private final DaoConfig patientDaoConfig;
    private final DaoConfig presetDaoConfig;
    private final DaoConfig setParameterDaoConfig;
    private final DaoConfig userDaoConfig;

    private final LaserInfoDao laserInfoDao;
    private final PatientDao patientDao;
    private final PresetDao presetDao;
    private final SetParameterDao setParameterDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and cache, so two sessions from one DaoMaster
        // do not share cached entities. The lookup assumes DaoMaster registered the class;
        // otherwise get returns null and clone throws.
        laserInfoDaoConfig = daoConfigMap.get(LaserInfoDao.class).clone();
        laserInfoDaoConfig.initIdentityScope(type);
        patientDaoConfig = daoConfigMap.get(PatientDao.class).clone();
        patientDaoConfig.initIdentityScope(type);
        presetDaoConfig = daoConfigMap.get(PresetDao.class).clone();
        presetDaoConfig.initIdentityScope(type);
        setParameterDaoConfig = daoConfigMap.get(SetParameterDao.class).clone();
        setParameterDaoConfig.initIdentityScope(type);
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // Passing this session lets each DAO reach the session and its other DAOs.
        laserInfoDao = new LaserInfoDao(laserInfoDaoConfig, this);
        patientDao = new PatientDao(patientDaoConfig, this);
        presetDao = new PresetDao(presetDaoConfig, this);
        setParameterDao = new SetParameterDao(setParameterDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Maps an entity class to its DAO so AbstractDaoSession's generic insert, update, load and
        // delete methods, which take only an entity or class, pick the right table.
        registerDao(LaserInfo.class, laserInfoDao);
        registerDao(Patient.class, patientDao);
        registerDao(Preset.class, presetDao);
        registerDao(SetParameter.class, setParameterDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Only cached objects are dropped. Later loads read rows from the database again and build new
     * objects instead of returning cached instances.
     */
    public void clear() {
        laserInfoDaoConfig.clearIdentityScope();
        patientDaoConfig.clearIdentityScope();
        presetDaoConfig.clearIdentityScope();
        setParameterDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public LaserInfoDao getLaserInfoDao() {
        return laserInfoDao;
    }

    public PatientDao getPatientDao() {
        return patientDao;
    }

    public PresetDao getPresetDao() {
        return presetDao;
    }

    public SetParameterDao getSetParameterDao() {
        return setParameterDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
