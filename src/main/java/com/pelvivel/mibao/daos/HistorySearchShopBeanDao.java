/*
 * Persists shop-search keywords in the one-column table "rx_search_shop" via greenDAO's
 * AbstractDao, using the keyword string as the primary key. Static createTable and dropTable run
 * raw SQL. Both bindEntity overloads, reached through bindValues, put the keyword in statement
 * parameter 1, and the readEntity overloads and readKey read it from the cursor at column offset +
 * 0. updateKeyAfterInsert returns the entity's own keyword instead of the row id, so the in-memory
 * key is the keyword text.
 */
package com.pelvivel.mibao.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvivel.mibao.beans.SearchShopKeyBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "rx_search_shop".
 */
public class HistorySearchShopBeanDao extends AbstractDao<SearchShopKeyBean, String> {

    public static final String TABLENAME = "rx_search_shop";

    /**
     * Properties of entity SearchShopKeyBean.
     */
    public static class Properties {
        public final static Property SearchShopKey = new Property(0, String.class, "searchShopKey", true, "searchShopKey");
    }


    public HistorySearchShopBeanDao(DaoConfig config) {
        super(config);
    }

    public HistorySearchShopBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Property ordinal 0 matches this first column and statement parameter 1, because bind
        // parameters count from 1.
        db.execSQL("CREATE TABLE " + constraint + "\"rx_search_shop\" (" +
                "\"searchShopKey\" TEXT PRIMARY KEY NOT NULL );"); // 0: searchShopKey
        // With ifNotExists false both CREATE statements run unconditionally, so calling this on an
        // existing schema throws at the table step.
        db.execSQL("CREATE INDEX " + constraint + "IDX_rx_search_shop_searchShopKey ON \"rx_search_shop\"" +
                " (\"searchShopKey\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"rx_search_shop\"";
        db.execSQL(sql);
    }

    protected final String extractKey(SearchShopKeyBean entity, long rowId) {
        return entity.getSearchShopKey();
    }

    protected final void bindEntity(SQLiteStatement stmt, SearchShopKeyBean entity) {
        // Bindings are reset so that a null searchShopKey really sends NULL, instead of reusing
        // the previous entity's value.
        stmt.clearBindings();

        String searchShopKey = entity.getSearchShopKey();
        if (searchShopKey != null) {
            stmt.bindString(1, searchShopKey);
        }
    }

    /**
     * Same binding, done through greenDAO's DatabaseStatement wrapper instead of the Android
     * SQLiteStatement.
     */
    protected final void bindEntity(DatabaseStatement stmt, SearchShopKeyBean entity) {
        stmt.clearBindings();

        String searchShopKey = entity.getSearchShopKey();
        if (searchShopKey != null) {
            stmt.bindString(1, searchShopKey);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SearchShopKeyBean entity) {
        bindEntity(stmt, entity);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SearchShopKeyBean entity) {
        bindEntity(stmt, entity);
    }

    @Override
    public SearchShopKeyBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh bean; a NULL column gives a null keyword rather than an empty string.
        SearchShopKeyBean entity = new SearchShopKeyBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // searchShopKey
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchShopKeyBean entity, int offset) {
        entity.setSearchShopKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    protected String updateKeyAfterInsert(SearchShopKeyBean entity, long rowId) {
        // rowId is not used, because the key was already set on the entity by the caller.
        return extractKey(entity, rowId);
    }

    @Override
    public String getKey(SearchShopKeyBean entity) {
        return entity != null ? entity.getSearchShopKey() : null;
    }

    public boolean hasKey(SearchShopKeyBean entity) {
        return entity.getSearchShopKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update-related paths work on this entity type.
        return true;
    }

    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

}
