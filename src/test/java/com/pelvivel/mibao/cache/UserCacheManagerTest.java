/*
 * Tests that a user written through UserCacheManager can be read back, checked for emptiness and
 * cleared by other manager instances sharing the same Android context. It also tests that
 * bridgingCache can restore the user after the "mibao_user_cache" preferences file is wiped.
 */
package com.pelvivel.mibao.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserCacheManagerTest {

    /**
     * Robolectric's application context, shared by every manager in a test so they all reach the
     * same preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loggedInUserIsSavedReadBackAndClearedOnLogout() {
        UserInfo2 user = new UserInfo2();
        user.setToken("tok-1");
        user.setUserId(42);
        user.setAccount("13800000000");
        new UserCacheManager().setCacheUserInfo(context, user);

        // A fresh manager has no copy in memory, so this reads what was stored.
        UserInfo2 read = new UserCacheManager().getCacheUserInfo(context);
        assertEquals("tok-1", read.getToken());
        assertEquals(42, read.getUserId());
        assertEquals("13800000000", read.getAccount());
        // Emptiness is judged by the stored user, so a brand-new manager reports the cache as
        // filled.
        assertFalse(new UserCacheManager().isEmptyCache(context));

        new UserCacheManager().clearCacheUserInfo(context);
        assertTrue(new UserCacheManager().isEmptyCache(context));
        // After clearing, getCacheUserInfo still returns an object rather than null, and its token
        // is the empty string.
        assertEquals("", new UserCacheManager().getCacheUserInfo(context).getToken());
    }

    @Test
    public void bridgingCacheRestoresTheUserAfterTheStoreIsWiped() {
        UserCacheManager manager = new UserCacheManager();
        UserInfo2 user = new UserInfo2();
        user.setToken("tok-2");
        manager.setCacheUserInfo(context, user);
        // Clears the backing preferences and commits at once, so only the manager built on the
        // line above can still supply the token.
        context.getSharedPreferences("mibao_user_cache", Context.MODE_PRIVATE).edit().clear().commit();

        manager.bridgingCache(context);
        // A new manager reads the token again, so bridgingCache wrote it back to storage, not just
        // kept it in memory.
        assertEquals("tok-2", new UserCacheManager().getCacheUserInfo(context).getToken());
    }
}
