/*
 * Maps ChatTarget entities to rows of the rx_user_conversation_relation table, keyed by the text
 * column targetId. createTable and dropTable manage the table, and bindValues writes an entity's
 * fields into statement parameters. The readEntity and readKey methods read them back from a
 * cursor. All of these use the same column order, with userId first and targetId second.
 */
package com.pelvivel.mibao.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvivel.mibao.beans.ChatTarget;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserConversationRelationDao extends AbstractDao<ChatTarget, String> {

    public static final String TABLENAME = "rx_user_conversation_relation";

    /**
     * Each Property's ordinal matches the column's position in CREATE TABLE, the bind position
     * minus one, and the cursor offset added in readEntity.
     */
    public static class Properties {

        public final static Property UserId = new Property(0, long.class, "userId", false, "userId");

        public final static Property TargetId = new Property(1, String.class, "targetId", true, "targetId");

    }


    public UserConversationRelationDao(DaoConfig config) {
        super(config);
    }

    public UserConversationRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * <ul>
     * <li>"userId" INTEGER NOT NULL : </li>
     * <li>"targetId" TEXT PRIMARY KEY NOT NULL : </li>
     * </ul>
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag controls both statements, so with ifNotExists true an existing table and index
        // are left as they are.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"rx_user_conversation_relation\" (" +
                "\"userId\" INTEGER NOT NULL ," + // 0: userId
                "\"targetId\" TEXT PRIMARY KEY NOT NULL );"); // 1: targetId
        db.execSQL("CREATE INDEX " + constraint + "IDX_rx_user_conversation_relation_targetId" +
                " ON \"rx_user_conversation_relation\"" +
                " (\"targetId\" ASC);");
    }

    /**
     * Drops the table for this Dao.
     *
     * @param db the database this Dao is persisted in
     * @param ifExists if set to true, the statement will not fail if the table does not exist anymore
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"rx_user_conversation_relation\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatTarget entity) {
        stmt.clearBindings();

        // Bind positions start at 1, so userId goes to parameter 1 and targetId to parameter 2.
        stmt.bindLong(1, entity.getUserId());

        String targetId = entity.getTargetId();
        // A null targetId leaves parameter 2 cleared, which SQLite binds as NULL, and the NOT NULL
        // key column then rejects the row.
        if (targetId != null) {
            stmt.bindString(2, targetId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatTarget entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getUserId());

        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(2, targetId);
        }
    }

    /**
     * The row id is ignored because the key is the stored text targetId, not an integer row id.
     */
    @Override
    protected final String updateKeyAfterInsert(ChatTarget entity, long rowId) {
        // TargetId has key, so we don't need to change it
        return entity.getTargetId();
    }

    @Override
    public String getKey(ChatTarget entity) {
        if (entity != null) {
            return entity.getTargetId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatTarget entity) {
        return entity.getTargetId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * offset is the cursor index of this entity's first column; with offset 0, userId comes from
     * column 0 and targetId from column 1.
     */
    @Override
    public ChatTarget readEntity(Cursor cursor, int offset) {
        ChatTarget entity = new ChatTarget( //
                cursor.getLong(offset + 0), // userId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // targetId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatTarget entity, int offset) {
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setTargetId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the second column, so it is read at offset + 1.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

}
