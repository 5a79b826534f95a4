/*
 * Provides greenDAO data access for BreakPointBean rows, keyed by url. bindValues writes the four
 * fields to statement parameters one to four, and readEntity reads them back from cursor columns
 * starting at offset. The one-argument readEntity makes an empty bean and fills it through the
 * three-argument form, so the column handling lives in one place. After an insert the key stays
 * the url, and rowId is ignored.
 */
package com.cloud.basicfun.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cloud.basicfun.beans.BreakPointBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "break_point", keyed by url.
 */
public class BreakPointBeanDao extends AbstractDao<BreakPointBean, String> {

    public static final String TABLENAME = "break_point";

    public static class Properties {
        /**
         * Ordinals 0 to 3 give the column order; a bind position is the ordinal plus one, and a
         * cursor read is at offset plus the ordinal.
         */
        public final static Property Url = new Property(0, String.class, "url", true, "url");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "filePath");
        public final static Property DownloadedLength = new Property(2, long.class, "downloadedLength", false, "downloadedLength");
        public final static Property TotalLength = new Property(3, long.class, "totalLength", false, "totalLength");
    }

    public BreakPointBeanDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // filePath may be NULL, while both lengths are NOT NULL, so lengths never set are stored
        // as 0.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"break_point\" (" +
                "\"url\" TEXT PRIMARY KEY NOT NULL ,\"filePath\" TEXT,\"downloadedLength\" INTEGER NOT NULL ,\"totalLength\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"break_point\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, BreakPointBean entity) {
        stmt.clearBindings();
        if (entity.getUrl() != null) stmt.bindString(1, entity.getUrl());
        // A null filePath stays unbound and is stored as NULL; a null url also stays unbound and
        // fails the NOT NULL primary key.
        if (entity.getFilePath() != null) stmt.bindString(2, entity.getFilePath());
        stmt.bindLong(3, entity.getDownloadedLength());
        stmt.bindLong(4, entity.getTotalLength());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BreakPointBean entity) {
        stmt.clearBindings();
        if (entity.getUrl() != null) stmt.bindString(1, entity.getUrl());
        if (entity.getFilePath() != null) stmt.bindString(2, entity.getFilePath());
        stmt.bindLong(3, entity.getDownloadedLength());
        stmt.bindLong(4, entity.getTotalLength());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public BreakPointBean readEntity(Cursor cursor, int offset) {
        BreakPointBean entity = new BreakPointBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BreakPointBean entity, int offset) {
        // For a row whose columns start at offset 2, url comes from column 2, filePath from 3,
        // downloadedLength from 4 and totalLength from 5.
        entity.setUrl(cursor.isNull(offset) ? null : cursor.getString(offset));
        // A NULL filePath is read back as null, not as an empty string.
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownloadedLength(cursor.getLong(offset + 2));
        entity.setTotalLength(cursor.getLong(offset + 3));
    }

    @Override
    protected String updateKeyAfterInsert(BreakPointBean entity, long rowId) {
        return entity.getUrl();
    }

    @Override
    public String getKey(BreakPointBean entity) {
        // Returns null for a null entity, unlike hasKey, which reads the entity directly.
        return entity != null ? entity.getUrl() : null;
    }

    @Override
    public boolean hasKey(BreakPointBean entity) {
        return entity.getUrl() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
