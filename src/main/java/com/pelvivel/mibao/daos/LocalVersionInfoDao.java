/*
 * Keeps one version code per channel in table "local_version_info", keyed by the channel string,
 * using greenDAO's AbstractDao. The static methods create or drop the table and its channel index
 * with raw SQL. bindEntity writes channel to parameter 1 and versionCode to parameter 2 for
 * inserts and updates, and readEntity reads them back from columns offset and offset + 1. Because
 * channel is the primary key, each channel has at most one row, and the entity's key is the
 * channel text rather than the SQLite row id.
 */
package com.pelvivel.mibao.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvivel.mibao.beans.ChannelVersion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "local_version_info".
 */
public class LocalVersionInfoDao extends AbstractDao<ChannelVersion, String> {

    public static final String TABLENAME = "local_version_info";

    /**
     * Properties of entity ChannelVersion.
     */
    public static class Properties {
        public final static Property Channel = new Property(0, String.class, "channel", true, "channel");
        public final static Property VersionCode = new Property(1, int.class, "versionCode", false, "versionCode");
    }


    public LocalVersionInfoDao(DaoConfig config) {
        super(config);
    }

    public LocalVersionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order fixes the positions used everywhere else: channel is column 0 and
        // parameter 1, versionCode is column 1 and parameter 2.
        db.execSQL("CREATE TABLE " + constraint + "\"local_version_info\" (" +
                "\"channel\" TEXT PRIMARY KEY NOT NULL ," + // 0: channel
                "\"versionCode\" INTEGER NOT NULL );"); // 1: versionCode
        db.execSQL("CREATE INDEX " + constraint + "IDX_local_version_info_channel ON \"local_version_info\"" +
                " (\"channel\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"local_version_info\"";
        db.execSQL(sql);
    }

    protected final String extractKey(ChannelVersion entity, long rowId) {
        return entity.getChannel();
    }

    protected final void bindEntity(SQLiteStatement stmt, ChannelVersion entity) {
        stmt.clearBindings();

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(1, channel);
        }
        // versionCode is a primitive int, so it is always bound, widened to long, and needs no
        // null branch.
        stmt.bindLong(2, entity.getVersionCode());
    }

    protected final void bindEntity(DatabaseStatement stmt, ChannelVersion entity) {
        stmt.clearBindings();

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(1, channel);
        }
        stmt.bindLong(2, entity.getVersionCode());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ChannelVersion entity) {
        bindEntity(stmt, entity);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ChannelVersion entity) {
        bindEntity(stmt, entity);
    }

    @Override
    public ChannelVersion readEntity(Cursor cursor, int offset) {
        // There is no isNull check for versionCode, because the column is NOT NULL and the field
        // is a primitive int. With offset 0, a row ("a", 5) becomes ChannelVersion("a", 5).
        ChannelVersion entity = new ChannelVersion(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // channel
                cursor.getInt(offset + 1) // versionCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChannelVersion entity, int offset) {
        entity.setChannel(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Overwrites both fields of an existing bean from the same two columns.
        entity.setVersionCode(cursor.getInt(offset + 1));
    }

    @Override
    protected String updateKeyAfterInsert(ChannelVersion entity, long rowId) {
        // Returns the channel, so the key after insert stays the channel text whatever rowId is.
        return extractKey(entity, rowId);
    }

    @Override
    public String getKey(ChannelVersion entity) {
        return entity != null ? entity.getChannel() : null;
    }

    public boolean hasKey(ChannelVersion entity) {
        // Requires a non-null entity; a null channel means the entity has no key.
        return entity.getChannel() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

}
