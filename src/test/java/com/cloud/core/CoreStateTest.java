/*
 * Exercises three pieces of core state under Robolectric: boolean preferences and the expiring
 * key-value cache, DBManager creating tables from registered Dao classes, and CountdownExecutor's
 * tick sequence. The cache and preference checks use the application context directly. The
 * database check registers NoteDao so that its static createTable builds the NOTE table. The
 * countdown check advances the main looper's virtual clock instead of waiting in real time.
 */
package com.cloud.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.cloud.core.cache.RxCache;
import com.cloud.core.greens.DBManager;
import com.cloud.core.utils.SharedPrefUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreStateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Stands in for a generated greendao Dao: DBManager calls its static createTable. */
    public static class NoteDao {
        /**
         * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS NOTE, so running
         * it against an existing table does not fail.
         */
        public static void createTable(Database db, boolean ifNotExists) {
            db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "NOTE (_id INTEGER PRIMARY KEY, TEXT TEXT)");
        }
    }

    @Test
    public void prefsAndCacheKeepValuesUntilExpiry() throws Exception {
        // The default true comes back before any write; after writing false, the stored value wins
        // over the default.
        assertTrue(SharedPrefUtils.getPrefBoolean(context, "IS_RENEW_TIP", true));
        SharedPrefUtils.setPrefBoolean(context, "IS_RENEW_TIP", false);
        assertFalse(SharedPrefUtils.getPrefBoolean(context, "IS_RENEW_TIP", true));

        RxCache.setCacheData(context, "k", "v");
        assertEquals("v", RxCache.getCacheData(context, "k"));
        // A one-millisecond lifetime; the 10 ms sleep ensures it has passed, after which the read
        // gives the same empty string as a missing key.
        RxCache.setCacheData(context, "t", "v", 1, TimeUnit.MILLISECONDS);
        Thread.sleep(10);
        assertEquals("", RxCache.getCacheData(context, "t"));
        // After clearForKey, the never-expiring entry k reads back empty, just like the expired t.
        RxCache.clearForKey(context, "k");
        assertEquals("", RxCache.getCacheData(context, "k"));
    }

    @Test
    public void dbManagerCreatesRegisteredTables() {
        // NoteDao.class is registered here, so the helper obtained next writes to a database where
        // NOTE already exists.
        DBManager.getInstance().initializeBaseDb(context, "unused", NoteDao.class);
        final List<String> texts = new ArrayList<>();
        // The assertion after this call relies on the callback having run before getHelper
        // returns.
        DBManager.getInstance().getHelper(new Action<DBManager.RxSqliteOpenHelper>() {
            @Override
            public void call(DBManager.RxSqliteOpenHelper helper) {
                SQLiteDatabase db = helper.getWritableDatabase();
                // Only TEXT is supplied, so SQLite fills _id itself because it is an INTEGER
                // PRIMARY KEY.
                db.execSQL("INSERT INTO NOTE (TEXT) VALUES (?)", new Object[]{"hello"});
                try (Cursor c = db.rawQuery("SELECT TEXT FROM NOTE", null)) {
                    while (c.moveToNext()) texts.add(c.getString(0));
                }
            }
        });
        assertEquals("[hello]", texts.toString());
    }

    @Test
    public void countdownTicksDownToPost() {
        final List<String> calls = new ArrayList<>();
        CountdownExecutor<String> executor = new CountdownExecutor<String>() {
            @Override
            protected void onPerExecutor(int seconds, String extras) { calls.add("pre" + seconds); }
            @Override
            protected void onDoingExecutor(int seconds, String extras) { calls.add(extras + seconds); }
            @Override
            protected void onPostExecutor(String extras) { calls.add("post"); }
        };
        // A period of 1 and a total of 3 give one pre call with 3, ticks with 2, 1 and 0 carrying
        // the extras t, and then post: five calls in all.
        executor.setPeriod(1);
        executor.setCountdownTotalTime(3);
        executor.setExtras("t");
        executor.start();
        // Ten seconds of virtual time covers the three one-second ticks with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("[pre3, t2, t1, t0, post]", calls.toString());
    }
}
