/*
 * Holds one DAO per entity for a single session over a database. The constructor copies each DAO's
 * configuration from the master's map and gives the copy its own identity scope of the requested
 * type. It then builds the DAO on that copy and registers it under its entity class, so the base
 * session's entity-typed methods can find it. The copies live as long as the session, and clear
 * empties all their caches together.
 */
package com.pelvivel.mibao.daos;

import com.pelvivel.mibao.beans.ChannelVersion;
import com.pelvivel.mibao.beans.ChatTarget;
import com.pelvivel.mibao.beans.DeviceInfo2;
import com.pelvivel.mibao.beans.SearchKeyBean;
import com.pelvivel.mibao.beans.SearchShopKeyBean;
import com.pelvivel.mibao.beans.TaskInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configurations; each owns the identity scope that its DAO
     * uses as an entity cache.
     */
    private final DaoConfig userAnalyticsItemConfig;
    private final DaoConfig userConversationRelationConfig;
    private final DaoConfig historySearchShopBeanConfig;
    private final DaoConfig versionTaskItemConfig;
    private final DaoConfig historySearchKeywordBeanConfig;
    private final DaoConfig localVersionInfoConfig;

    private final UserAnalyticsItemDao userAnalyticsItemDao;
    private final UserConversationRelationDao userConversationRelationDao;
    private final HistorySearchShopBeanDao historySearchShopBeanDao;
    private final VersionTaskItemDao versionTaskItemDao;
    private final HistorySearchKeywordBeanDao historySearchKeywordBeanDao;
    private final LocalVersionInfoDao localVersionInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone leaves the master's shared map untouched, so two sessions made from one master
        // don't share cached entities; a DAO class missing from the map would throw
        // NullPointerException here.
        userAnalyticsItemConfig = daoConfigMap.get(UserAnalyticsItemDao.class).clone();
        userAnalyticsItemConfig.initIdentityScope(type);

        userConversationRelationConfig = daoConfigMap.get(UserConversationRelationDao.class).clone();
        userConversationRelationConfig.initIdentityScope(type);

        historySearchShopBeanConfig = daoConfigMap.get(HistorySearchShopBeanDao.class).clone();
        historySearchShopBeanConfig.initIdentityScope(type);

        versionTaskItemConfig = daoConfigMap.get(VersionTaskItemDao.class).clone();
        versionTaskItemConfig.initIdentityScope(type);

        historySearchKeywordBeanConfig = daoConfigMap.get(HistorySearchKeywordBeanDao.class).clone();
        historySearchKeywordBeanConfig.initIdentityScope(type);

        localVersionInfoConfig = daoConfigMap.get(LocalVersionInfoDao.class).clone();
        localVersionInfoConfig.initIdentityScope(type);

        // Each DAO is built on its cloned configuration, so its reads and writes go through this
        // session's identity scope.
        userAnalyticsItemDao = new UserAnalyticsItemDao(userAnalyticsItemConfig, this);
        userConversationRelationDao = new UserConversationRelationDao(userConversationRelationConfig, this);
        historySearchShopBeanDao = new HistorySearchShopBeanDao(historySearchShopBeanConfig, this);
        versionTaskItemDao = new VersionTaskItemDao(versionTaskItemConfig, this);
        historySearchKeywordBeanDao = new HistorySearchKeywordBeanDao(historySearchKeywordBeanConfig, this);
        localVersionInfoDao = new LocalVersionInfoDao(localVersionInfoConfig, this);

        // Maps entity classes to their DAOs; for example, inserting a ChatTarget through the
        // session's generic methods goes to userConversationRelationDao, and a TaskInfo goes to
        // versionTaskItemDao.
        registerDao(DeviceInfo2.class, userAnalyticsItemDao);
        registerDao(ChatTarget.class, userConversationRelationDao);
        registerDao(SearchShopKeyBean.class, historySearchShopBeanDao);
        registerDao(TaskInfo.class, versionTaskItemDao);
        registerDao(SearchKeyBean.class, historySearchKeywordBeanDao);
        registerDao(ChannelVersion.class, localVersionInfoDao);
    }
    
    /**
     * Empties the cached entities of all six DAOs, so later loads build fresh objects from the
     * database instead of returning cached instances; stored rows are not touched.
     */
    public void clear() {
        userAnalyticsItemConfig.clearIdentityScope();
        userConversationRelationConfig.clearIdentityScope();
        historySearchShopBeanConfig.clearIdentityScope();
        versionTaskItemConfig.clearIdentityScope();
        historySearchKeywordBeanConfig.clearIdentityScope();
        localVersionInfoConfig.clearIdentityScope();
    }

    /**
     * The getters return the DAOs created in the constructor, which stay the same objects for the
     * life of the session.
     */
    public HistorySearchKeywordBeanDao getHistorySearchKeywordBeanDao() {
        return historySearchKeywordBeanDao;
    }

    public HistorySearchShopBeanDao getHistorySearchShopBeanDao() {
        return historySearchShopBeanDao;
    }

    public LocalVersionInfoDao getLocalVersionInfoDao() {
        return localVersionInfoDao;
    }

    public UserAnalyticsItemDao getUserAnalyticsItemDao() {
        return userAnalyticsItemDao;
    }

    public UserConversationRelationDao getUserConversationRelationDao() {
        return userConversationRelationDao;
    }

    public VersionTaskItemDao getVersionTaskItemDao() {
        return versionTaskItemDao;
    }

}
