/*
 * Stores search keywords in the single-column table "rx_search" through greenDAO's AbstractDao,
 * with the keyword text itself as the primary key. createTable and dropTable issue raw SQL. The
 * bindEntity pair copies the keyword into statement parameter 1 for inserts and updates, and the
 * readEntity and readKey methods read it back from the cursor column at the caller's offset.
 * Because the stored string is the key, updateKeyAfterInsert ignores the SQLite row id, and saving
 * the same keyword twice targets one row rather than adding a second.
 */
package com.pelvivel.mibao.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvivel.mibao.beans.SearchKeyBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "rx_search".
 */
public class HistorySearchKeywordBeanDao extends AbstractDao<SearchKeyBean, String> {

    public static final String TABLENAME = "rx_search";

    /**
     * Properties of entity SearchKeyBean.
     */
    public static class Properties {
        public final static Property SearchKey = new Property(0, String.class, "searchKey", true, "searchKey");
    }


    public HistorySearchKeywordBeanDao(DaoConfig config) {
        super(config);
    }

    public HistorySearchKeywordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both statements. With ifNotExists true a second call changes
        // nothing; with false it fails on the existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"rx_search\" (" +
                "\"searchKey\" TEXT PRIMARY KEY NOT NULL );"); // 0: searchKey
        db.execSQL("CREATE INDEX " + constraint + "IDX_rx_search_searchKey ON \"rx_search\"" +
                " (\"searchKey\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"rx_search\"";
        db.execSQL(sql);
    }

    protected final String extractKey(SearchKeyBean entity, long rowId) {
        return entity.getSearchKey();
    }

    protected final void bindEntity(SQLiteStatement stmt, SearchKeyBean entity) {
        // Clearing first stops a reused statement from keeping the previous entity's keyword. A
        // null keyword leaves parameter 1 as NULL, which the NOT NULL key column rejects.
        stmt.clearBindings();

        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(1, searchKey);
        }
    }

    protected final void bindEntity(DatabaseStatement stmt, SearchKeyBean entity) {
        stmt.clearBindings();

        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(1, searchKey);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SearchKeyBean entity) {
        bindEntity(stmt, entity);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SearchKeyBean entity) {
        bindEntity(stmt, entity);
    }

    @Override
    public SearchKeyBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; with offset 2 the keyword comes
        // from column 2.
        SearchKeyBean entity = new SearchKeyBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // searchKey
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchKeyBean entity, int offset) {
        // Refills an existing bean in place; a NULL column sets the keyword to null.
        entity.setSearchKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    protected String updateKeyAfterInsert(SearchKeyBean entity, long rowId) {
        return extractKey(entity, rowId);
    }

    @Override
    public String getKey(SearchKeyBean entity) {
        // Unlike hasKey, this accepts a null entity and returns null.
        return entity != null ? entity.getSearchKey() : null;
    }

    public boolean hasKey(SearchKeyBean entity) {
        return entity.getSearchKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

}
