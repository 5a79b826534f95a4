/*
 * Maps TaskInfo entities to rows of the version_task table, keyed by the integer taskId.
 * createTable and dropTable manage the table, and bindValues writes both int fields into statement
 * parameters. readEntity and readKey read them back, with taskId in column 0 and versionCode in
 * column 1.
 */
package com.pelvivel.mibao.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvivel.mibao.beans.TaskInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VersionTaskItemDao extends AbstractDao<TaskInfo, Integer> {

    public static final String TABLENAME = "version_task";

    public static class Properties {

        /**
         * Ordinal 0 marks taskId as the first column and the primary key, while versionCode is
         * ordinal 1.
         */
        public final static Property TaskId = new Property(0, int.class, "taskId", true, "taskId");

        public final static Property VersionCode = new Property(1, int.class, "versionCode", false, "versionCode");

    }


    public VersionTaskItemDao(DaoConfig config) {
        super(config);
    }

    public VersionTaskItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * <ul>
     * <li>"taskId" INTEGER PRIMARY KEY NOT NULL : </li>
     * <li>"versionCode" INTEGER NOT NULL : </li>
     * </ul>
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // As an INTEGER PRIMARY KEY, taskId is SQLite's row id for this table, so inserting a
        // taskId that already exists conflicts with the stored row.
        db.execSQL("CREATE TABLE " + constraint + "\"version_task\" (" +
                "\"taskId\" INTEGER PRIMARY KEY NOT NULL ," + // 0: taskId
                "\"versionCode\" INTEGER NOT NULL );"); // 1: versionCode
        db.execSQL("CREATE INDEX " + constraint + "IDX_version_task_taskId" +
                " ON \"version_task\"" +
                " (\"taskId\" ASC);");
    }

    /**
     * Drops the table for this Dao.
     *
     * @param db the database this Dao is persisted in
     * @param ifExists if set to true, the statement will not fail if the table does not exist anymore
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"version_task\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskInfo entity) {
        stmt.clearBindings();

        // Both fields are primitive ints, so both parameters are always bound and no null check is
        // needed.
        stmt.bindLong(1, entity.getTaskId());
        stmt.bindLong(2, entity.getVersionCode());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskInfo entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getTaskId());
        stmt.bindLong(2, entity.getVersionCode());
    }

    /**
     * Because taskId is bound as the row id on insert, the rowId SQLite returns equals it; the
     * entity's own value is returned.
     */
    @Override
    protected final Integer updateKeyAfterInsert(TaskInfo entity, long rowId) {
        // TaskId has key, so we don't need to change it
        return entity.getTaskId();
    }

    @Override
    public Integer getKey(TaskInfo entity) {
        if (entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    /**
     * Every call throws, so any greenDAO path that consults hasKey fails for this DAO; getKey
     * always yields a value instead.
     */
    @Override
    public boolean hasKey(TaskInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * With offset 0, taskId comes from column 0 and versionCode from column 1; the NOT NULL
     * columns keep getInt from reading a stored NULL.
     */
    @Override
    public TaskInfo readEntity(Cursor cursor, int offset) {
        TaskInfo entity = new TaskInfo( //
                cursor.getInt(offset + 0), // taskId
                cursor.getInt(offset + 1) // versionCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskInfo entity, int offset) {
        entity.setTaskId(cursor.getInt(offset + 0));
        entity.setVersionCode(cursor.getInt(offset + 1));
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // The key is the first column, so it is read at offset + 0.
        return cursor.getInt(offset + 0);
    }

}
