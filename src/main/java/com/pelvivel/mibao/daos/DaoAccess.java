/*
 * Gives callers a lazily created shared instance through which each of six entity DAOs is reached
 * inside a database session. Every accessor follows the same path. It drops a null callback, asks
 * SessionRunner.runInSession for a fresh DaoSession and takes the matching DAO from it. It then
 * makes sure that DAO's table exists, and only after that hands the DAO to the callback. Results
 * reach the caller only through the callback, never as a return value.
 */
package com.pelvivel.mibao.daos;

import com.cloud.core.Action;

public class DaoAccess extends SessionRunner
{
    /**
     * Holds the single instance, and stays null until the first getInstance call.
     */
    private static DaoAccess instance = null;

    /**
     * Creates the instance on the first call and returns that same object afterwards; nothing else
     * assigns the field.
     */
    public static DaoAccess getInstance()
    {
        if (null == instance)
        {
            instance = new DaoAccess();
        }
        return instance;
    }

    /**
     * The callback gets a DAO bound to a session that runInSession builds anew on each call, so
     * entities cached by one call's session are not shared with the next call.
     */
    public void getHistorySearchKeywordBeanDao(final Action<HistorySearchKeywordBeanDao> action)
    {
        if (null != action)
        {
            super.runInSession(new Action<DaoSession>()
            {
                @Override
                public void call(DaoSession daoSession)
                {
                    HistorySearchKeywordBeanDao dao = daoSession.getHistorySearchKeywordBeanDao();
                    if (null != dao)
                    {
                        // Passing true makes createTable add IF NOT EXISTS to both its CREATE
                        // TABLE and CREATE INDEX statements in the DAOs whose code is shown. On an
                        // existing table this does nothing, and a missing table is built before
                        // the callback touches it.
                        HistorySearchKeywordBeanDao.createTable(daoSession.getDatabase(), true);
                        action.call(dao);
                    }
                }
            });
        }
    }

    public void getHistorySearchShopBeanDao(final Action<HistorySearchShopBeanDao> action)
    {
        if (null != action)
        {
            super.runInSession(new Action<DaoSession>()
            {
                @Override
                public void call(DaoSession daoSession)
                {
                    HistorySearchShopBeanDao dao = daoSession.getHistorySearchShopBeanDao();
                    if (null != dao)
                    {
                        HistorySearchShopBeanDao.createTable(daoSession.getDatabase(), true);
                        // As in the other accessors, the callback runs only after createTable has
                        // returned, so it works on a table that has just been ensured.
                        action.call(dao);
                    }
                }
            });
        }
    }

    public void getLocalVersionInfoDao(final Action<LocalVersionInfoDao> action)
    {
        if (null != action)
        {
            super.runInSession(new Action<DaoSession>()
            {
                @Override
                public void call(DaoSession daoSession)
                {
                    LocalVersionInfoDao dao = daoSession.getLocalVersionInfoDao();
                    if (null != dao)
                    {
                        LocalVersionInfoDao.createTable(daoSession.getDatabase(), true);
                        action.call(dao);
                    }
                }
            });
        }
    }

    public void getUserAnalyticsItemDao(final Action<UserAnalyticsItemDao> action)
    {
        if (null != action)
        {
            super.runInSession(new Action<DaoSession>()
            {
                @Override
                public void call(DaoSession daoSession)
                {
                    UserAnalyticsItemDao dao = daoSession.getUserAnalyticsItemDao();
                    if (null != dao)
                    {
                        UserAnalyticsItemDao.createTable(daoSession.getDatabase(), true);
                        action.call(dao);
                    }
                }
            });
        }
    }

    public void getUserConversationRelationDao(final Action<UserConversationRelationDao> action)
    {
        if (null != action)
        {
            super.runInSession(new Action<DaoSession>()
            {
                @Override
                public void call(DaoSession daoSession)
                {
                    UserConversationRelationDao dao = daoSession.getUserConversationRelationDao();
                    if (null != dao)
                    {
                        UserConversationRelationDao.createTable(daoSession.getDatabase(), true);
                        action.call(dao);
                    }
                }
            });
        }
    }

    public void getVersionTaskItemDao(final Action<VersionTaskItemDao> action)
    {
        if (null != action)
        {
            super.runInSession(new Action<DaoSession>()
            {
                @Override
                public void call(DaoSession daoSession)
                {
                    VersionTaskItemDao dao = daoSession.getVersionTaskItemDao();
                    if (null != dao)
                    {
                        VersionTaskItemDao.createTable(daoSession.getDatabase(), true);
                        action.call(dao);
                    }
                }
            });
        }
    }

}
