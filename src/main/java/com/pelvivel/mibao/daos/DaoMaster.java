/*
 * Defines the schema for six entity DAOs and builds sessions over it. createAllTables and
 * dropAllTables walk the same six DAOs, and the open helpers call them when Android's SQLite
 * helper creates or upgrades the database file. The constructor registers each DAO class so that
 * newSession can give every session a configuration for each of them.
 */
package com.pelvivel.mibao.daos;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to every open helper and to the base master; raising it sends an existing database
     * file through onUpgrade, which in DevOpenHelper deletes all stored rows.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserAnalyticsItemDao.createTable(db, ifNotExists);
        UserConversationRelationDao.createTable(db, ifNotExists);
        HistorySearchShopBeanDao.createTable(db, ifNotExists);
        VersionTaskItemDao.createTable(db, ifNotExists);
        HistorySearchKeywordBeanDao.createTable(db, ifNotExists);
        LocalVersionInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        UserAnalyticsItemDao.dropTable(db, ifExists);
        UserConversationRelationDao.dropTable(db, ifExists);
        HistorySearchShopBeanDao.dropTable(db, ifExists);
        VersionTaskItemDao.dropTable(db, ifExists);
        HistorySearchKeywordBeanDao.dropTable(db, ifExists);
        LocalVersionInfoDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false omits IF NOT EXISTS because onCreate runs only for a database file with no
            // schema yet; an existing table here would make the statement fail.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Upgrades keep no data: every table is dropped, with IF EXISTS so tables absent from
            // the old schema don't abort the step, and is then recreated empty at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }

    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each DAO class must be registered here, since DaoSession looks every one up in daoConfigMap
     * and dereferences the result.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserAnalyticsItemDao.class);
        registerDaoClass(UserConversationRelationDao.class);
        registerDaoClass(HistorySearchShopBeanDao.class);
        registerDaoClass(VersionTaskItemDao.class);
        registerDaoClass(HistorySearchKeywordBeanDao.class);
        registerDaoClass(LocalVersionInfoDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope makes the session return the same entity object for the same key until its
        // identity scope is cleared.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    /**
     * 创建 develop DB 数据。
     */
    public static DaoSession newDevSession(Context context, String mailName) {
        // Each call opens a new helper and writable connection; since it uses DevOpenHelper, a
        // file at an older schema version is wiped on open.
        DevOpenHelper helper = new DevOpenHelper(context, mailName);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}
