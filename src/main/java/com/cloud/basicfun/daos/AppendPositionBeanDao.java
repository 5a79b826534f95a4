/*
 * Provides greenDAO data access for AppendPositionBean rows. createTable and dropTable manage the
 * table, and bindValues writes a bean into an insert or update statement. The readEntity methods
 * build a bean from a cursor row. The string key is the primary key, so after an insert the bean
 * keeps its own key and rowId is ignored.
 */
package com.cloud.basicfun.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cloud.basicfun.beans.AppendPositionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "append_position", keyed by key.
 */
public class AppendPositionBeanDao extends AbstractDao<AppendPositionBean, String> {

    public static final String TABLENAME = "append_position";

    /**
     * The ordinals fix the column order: key at 0 and position at 1, with bind positions one
     * higher.
     */
    public static class Properties {
        public final static Property Key = new Property(0, String.class, "key", true, "key");
        public final static Property Position = new Property(1, long.class, "position", false, "position");
    }

    public AppendPositionBeanDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // position is NOT NULL and primitive, so a bean whose position was never set stores 0.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"append_position\" (" +
                "\"key\" TEXT PRIMARY KEY NOT NULL ,\"position\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"append_position\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, AppendPositionBean entity) {
        stmt.clearBindings();
        // A null key stays unbound and is sent as NULL, which the NOT NULL primary key rejects.
        if (entity.getKey() != null) stmt.bindString(1, entity.getKey());
        stmt.bindLong(2, entity.getPosition());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AppendPositionBean entity) {
        stmt.clearBindings();
        if (entity.getKey() != null) stmt.bindString(1, entity.getKey());
        stmt.bindLong(2, entity.getPosition());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public AppendPositionBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: key at offset, position at
        // offset plus one.
        return new AppendPositionBean(cursor.isNull(offset) ? null : cursor.getString(offset), cursor.getLong(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, AppendPositionBean entity, int offset) {
        entity.setKey(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setPosition(cursor.getLong(offset + 1));
    }

    @Override
    protected String updateKeyAfterInsert(AppendPositionBean entity, long rowId) {
        return entity.getKey();
    }

    @Override
    public String getKey(AppendPositionBean entity) {
        return entity != null ? entity.getKey() : null;
    }

    @Override
    public boolean hasKey(AppendPositionBean entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getKey() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
