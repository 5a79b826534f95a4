/*
 * Maps DeviceInfo2 records onto table "user_analytics" through greenDAO's AbstractDao, one row per
 * deviceNum, with the channel text and an integer versionCode alongside. createTable and dropTable
 * run raw SQL. bindEntity, reached from bindValues, binds deviceNum, channel and versionCode to
 * parameters 1 to 3, and readEntity reads columns offset to offset + 2 in the same order. The key
 * is the deviceNum string itself, so updateKeyAfterInsert and getKey return it and the row id
 * plays no part.
 */
package com.pelvivel.mibao.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvivel.mibao.beans.DeviceInfo2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "user_analytics".
 */
public class UserAnalyticsItemDao extends AbstractDao<DeviceInfo2, String> {

    public static final String TABLENAME = "user_analytics";

    /**
     * Properties of entity DeviceInfo2.
     */
    public static class Properties {
        public final static Property DeviceNum = new Property(0, String.class, "deviceNum", true, "deviceNum");
        public final static Property Channel = new Property(1, String.class, "channel", false, "channel");
        public final static Property VersionCode = new Property(2, int.class, "versionCode", false, "versionCode");
    }


    public UserAnalyticsItemDao(DaoConfig config) {
        super(config);
    }

    public UserAnalyticsItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // channel is the only column without NOT NULL, so only it may hold NULL; deviceNum, as the
        // primary key, and versionCode are required.
        db.execSQL("CREATE TABLE " + constraint + "\"user_analytics\" (" +
                "\"deviceNum\" TEXT PRIMARY KEY NOT NULL ," + // 0: deviceNum
                "\"channel\" TEXT," + // 1: channel
                "\"versionCode\" INTEGER NOT NULL );"); // 2: versionCode
        // The index name combines table and column, which keeps it distinct from the other tables'
        // indexes in the same database.
        db.execSQL("CREATE INDEX " + constraint + "IDX_user_analytics_deviceNum ON \"user_analytics\"" +
                " (\"deviceNum\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user_analytics\"";
        db.execSQL(sql);
    }

    protected final String extractKey(DeviceInfo2 entity, long rowId) {
        return entity.getDeviceNum();
    }

    protected final void bindEntity(SQLiteStatement stmt, DeviceInfo2 entity) {
        // After clearing, a null deviceNum or channel leaves its parameter NULL. For channel that
        // value is stored as NULL; for deviceNum the NOT NULL key rejects the row.
        stmt.clearBindings();

        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(1, deviceNum);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(2, channel);
        }
        // Parameter 3 pairs with Property ordinal 2; a versionCode of 7 is bound as the long 7.
        stmt.bindLong(3, entity.getVersionCode());
    }

    protected final void bindEntity(DatabaseStatement stmt, DeviceInfo2 entity) {
        stmt.clearBindings();

        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(1, deviceNum);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(2, channel);
        }
        stmt.bindLong(3, entity.getVersionCode());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DeviceInfo2 entity) {
        bindEntity(stmt, entity);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, DeviceInfo2 entity) {
        bindEntity(stmt, entity);
    }

    @Override
    public DeviceInfo2 readEntity(Cursor cursor, int offset) {
        // Both text columns are null-checked, but versionCode is not, because it is NOT NULL and
        // primitive. At offset 0 a row (d1, NULL, 3) gives deviceNum d1, channel null and
        // versionCode 3.
        DeviceInfo2 entity = new DeviceInfo2(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deviceNum
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // channel
                cursor.getInt(offset + 2) // versionCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeviceInfo2 entity, int offset) {
        // Reads the same three columns as above, written into an existing bean instead of a new
        // one.
        entity.setDeviceNum(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setChannel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersionCode(cursor.getInt(offset + 2));
    }

    @Override
    protected String updateKeyAfterInsert(DeviceInfo2 entity, long rowId) {
        return extractKey(entity, rowId);
    }

    @Override
    public String getKey(DeviceInfo2 entity) {
        // A null entity returns null here, while hasKey below expects a non-null one.
        return entity != null ? entity.getDeviceNum() : null;
    }

    public boolean hasKey(DeviceInfo2 entity) {
        return entity.getDeviceNum() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

}
