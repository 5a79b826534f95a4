/*
 * Keeps one app-wide SQLiteOpenHelper for greendao. initializeBaseDb replaces any earlier helper,
 * and getHelper hands the current helper to a callback. The helper calls each registered Dao's
 * static createTable or dropTable by reflection as the database is created, opened or upgraded.
 * initializeBaseDb must run before getHelper.
 */
package com.cloud.core.greens;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cloud.core.Action;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import java.lang.reflect.Method;

/**
 * greendao 数据库管理: 用 Android 的 SQLiteOpenHelper(未加密 SQLite)打开数据库，
 * 打开时为登记的每个 greendao Dao 类建表(已存在则跳过，调用 Dao 的静态 createTable)。
 * 传入的加密密钥未使用: 数据库不加密。
 */
public class DBManager {

    private static final String DB_NAME = "rx_base.db";
    private static final int DB_VERSION = 1;
    private static DBManager instance;
    private RxSqliteOpenHelper helper;

    public static synchronized DBManager getInstance() {
        if (instance == null) instance = new DBManager();
        return instance;
    }

    public synchronized void initializeBaseDb(Context context, String encryptionKey, Class<?>... daoClasses) {
        // The old helper is closed first, releasing its open database before a new helper for the
        // same file is made.
        if (helper != null) helper.close();
        // Using the application context keeps the helper from holding an Activity alive.
        helper = new RxSqliteOpenHelper(context.getApplicationContext(), daoClasses);
    }

    /**
     * 把已初始化的 helper 交给 action; 未调用 initializeBaseDb 时抛出 IllegalStateException
     */
    public void getHelper(Action<RxSqliteOpenHelper> action) {
        if (helper == null) throw new IllegalStateException("DBManager.initializeBaseDb has not been called");
        if (action != null) action.call(helper);
    }

    public static class RxSqliteOpenHelper extends SQLiteOpenHelper {

        private final Class<?>[] daoClasses;

        RxSqliteOpenHelper(Context context, Class<?>[] daoClasses) {
            super(context, DB_NAME, null, DB_VERSION);
            this.daoClasses = daoClasses;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            invokeOnDaos(new StandardDatabase(db), "createTable", true);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            // Creating tables on every writable open, with the skip-if-exists flag set, adds
            // tables for Dao classes registered after the database file already existed.
            if (!db.isReadOnly()) invokeOnDaos(new StandardDatabase(db), "createTable", true);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Database database = new StandardDatabase(db);
            // An upgrade drops every table and recreates it, so all stored rows are lost.
            // createTable gets false here because the tables have just been dropped.
            invokeOnDaos(database, "dropTable", true);
            invokeOnDaos(database, "createTable", false);
        }

        private void invokeOnDaos(Database db, String methodName, boolean flag) {
            if (daoClasses == null) return;
            for (Class<?> daoClass : daoClasses) {
                try {
                    // Each Dao class must declare a public static method taking (Database,
                    // boolean). Otherwise the call fails with IllegalStateException, which stops
                    // the database from opening.
                    Method method = daoClass.getMethod(methodName, Database.class, boolean.class);
                    method.invoke(null, db, flag);
                } catch (Exception e) {
                    throw new IllegalStateException(methodName + " failed for " + daoClass.getName(), e);
                }
            }
        }
    }
}
