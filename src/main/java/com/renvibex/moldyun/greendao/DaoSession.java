/*
 * Builds one DAO for each of three tables (download records, OEE messages and system messages)
 * from a shared config map, and registers each DAO under its entity class. Each DAO runs over its
 * own copy of the config, which carries that session's identity scope, so cached entity instances
 * are not shared with other sessions. Callers get the DAOs through the getters. clear() empties
 * those caches without touching stored rows.
 */
package com.renvibex.moldyun.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig downFileInfoDaoConfig;
    private final DaoConfig oEEMessageDaoConfig;
    private final DaoConfig systemMessageDaoConfig;

    private final DownFileInfoDao downFileInfoDao;
    private final OEEMessageDao oEEMessageDao;
    private final SystemMessageDao systemMessageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same map. A map with no entry for the DAO class fails here with a NullPointerException.
        downFileInfoDaoConfig = daoConfigMap.get(DownFileInfoDao.class).clone();
        downFileInfoDaoConfig.initIdentityScope(type);

        oEEMessageDaoConfig = daoConfigMap.get(OEEMessageDao.class).clone();
        oEEMessageDaoConfig.initIdentityScope(type);

        systemMessageDaoConfig = daoConfigMap.get(SystemMessageDao.class).clone();
        systemMessageDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config and identity scope are ready, because the DAO
        // keeps that config.
        downFileInfoDao = new DownFileInfoDao(downFileInfoDaoConfig, this);
        oEEMessageDao = new OEEMessageDao(oEEMessageDaoConfig, this);
        systemMessageDao = new SystemMessageDao(systemMessageDaoConfig, this);

        // Registration lets the base session's generic calls, such as insert(entity), find the DAO
        // from the entity's class.
        registerDao(DownFileInfo.class, downFileInfoDao);
        registerDao(OEEMessage.class, oEEMessageDao);
        registerDao(SystemMessage.class, systemMessageDao);
    }
    
    /**
     * Dropping the cached instances makes later loads build fresh objects from the rows; the
     * database itself is unchanged.
     */
    public void clear() {
        downFileInfoDaoConfig.clearIdentityScope();
        oEEMessageDaoConfig.clearIdentityScope();
        systemMessageDaoConfig.clearIdentityScope();
    }

    public DownFileInfoDao getDownFileInfoDao() {
        return downFileInfoDao;
    }

    public OEEMessageDao getOEEMessageDao() {
        return oEEMessageDao;
    }

    public SystemMessageDao getSystemMessageDao() {
        return systemMessageDao;
    }

}
