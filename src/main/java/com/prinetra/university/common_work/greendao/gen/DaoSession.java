/*
 * Holds one DAO per record entity over a shared database. The constructor clones each DAO config
 * from the master's map, so identity-scope settings and cached entities belong to this session
 * only. It then builds the DAOs on those clones and registers each under its entity class for the
 * base session's generic entity operations. clearAllIdentityScopes empties these per-session
 * caches, so later loads re-read rows from the database.
 */
package com.prinetra.university.common_work.greendao.gen;

import com.prinetra.university.common_work.greendao.entity.AdvertiseShowRecord;
import com.prinetra.university.common_work.greendao.entity.InteractRecord;
import com.prinetra.university.common_work.greendao.entity.SearchUnivMajorRecord;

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

    private final DaoConfig advertiseShowRecordDaoConfig;
    private final DaoConfig interactRecordDaoConfig;
    private final DaoConfig searchUnivMajorRecordDaoConfig;

    private final AdvertiseShowRecordDao advertiseShowRecordDao;
    private final InteractRecordDao interactRecordDao;
    private final SearchUnivMajorRecordDao searchUnivMajorRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each DAO class, as DaoMaster's constructor registers; a
        // missing entry fails here with a NullPointerException.
        advertiseShowRecordDaoConfig = daoConfigMap.get(AdvertiseShowRecordDao.class).clone();
        advertiseShowRecordDaoConfig.initIdentityScope(type);

        interactRecordDaoConfig = daoConfigMap.get(InteractRecordDao.class).clone();
        interactRecordDaoConfig.initIdentityScope(type);

        searchUnivMajorRecordDaoConfig = daoConfigMap.get(SearchUnivMajorRecordDao.class).clone();
        searchUnivMajorRecordDaoConfig.initIdentityScope(type);

        // Each DAO receives the cloned config whose identity scope was initialised just above,
        // never the master's shared one.
        advertiseShowRecordDao = new AdvertiseShowRecordDao(advertiseShowRecordDaoConfig, this);
        interactRecordDao = new InteractRecordDao(interactRecordDaoConfig, this);
        searchUnivMajorRecordDao = new SearchUnivMajorRecordDao(searchUnivMajorRecordDaoConfig, this);

        registerDao(AdvertiseShowRecord.class, advertiseShowRecordDao);
        registerDao(InteractRecord.class, interactRecordDao);
        registerDao(SearchUnivMajorRecord.class, searchUnivMajorRecordDao);
    }
    
    /**
     * Useful after rows were changed outside these DAOs, when cached entities could still hold the
     * old values.
     */
    public void clearAllIdentityScopes() {
        advertiseShowRecordDaoConfig.clearIdentityScope();
        interactRecordDaoConfig.clearIdentityScope();
        searchUnivMajorRecordDaoConfig.clearIdentityScope();
    }

    public AdvertiseShowRecordDao getAdvertiseShowRecordDao() {
        return advertiseShowRecordDao;
    }

    public InteractRecordDao getInteractRecordDao() {
        return interactRecordDao;
    }

    public SearchUnivMajorRecordDao getSearchUnivMajorRecordDao() {
        return searchUnivMajorRecordDao;
    }

}
