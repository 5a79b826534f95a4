package com.pelvivel.mibao.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * Keeps the logged-in user in SharedPreferences (as JSON) with an in-memory copy.
 * A user without a token counts as logged out.
 */
public class UserCacheManager {

    private static final String PREFS = "mibao_user_cache";
    private static final String KEY = "user_info";
    /**
     * Created lazily in getDefault, which is synchronized so that two threads cannot each create
     * an instance.
     */
    private static UserCacheManager instance;
    private UserInfo2 userInfo;

    public static synchronized UserCacheManager getDefault() {
        if (instance == null) {
            instance = new UserCacheManager();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        // Uses the application context so that no Activity is held; every call reads the same
        // preferences file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The cached user, or an empty one (no token) when nobody is logged in; never null.
     */
    public synchronized UserInfo2 getCacheUserInfo(Context context) {
        if (userInfo == null) {
            String json = prefs(context).getString(KEY, "");
            // An empty string or a JSON null gives null, which falls back to an empty user;
            // malformed JSON makes fastjson throw.
            userInfo = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, UserInfo2.class);
            if (userInfo == null) {
                userInfo = new UserInfo2();
            }
        }
        return userInfo;
    }

    public synchronized void setCacheUserInfo(Context context, UserInfo2 info) {
        // A null info is stored as an empty user, which reads as logged out.
        userInfo = info == null ? new UserInfo2() : info;
        // commit() writes synchronously, so the copy on disk is current when this returns.
        prefs(context).edit().putString(KEY, JSON.toJSONString(userInfo)).commit();
    }

    /**
     * Not synchronized itself, but getCacheUserInfo is.
     */
    public boolean isEmptyCache(Context context) {
        return TextUtils.isEmpty(getCacheUserInfo(context).getToken());
    }

    /**
     * Logout: forgets the user in memory and on disk.
     */
    public synchronized void clearCacheUserInfo(Context context) {
        userInfo = new UserInfo2();
        // The key is removed rather than an empty user stored, so the next cold start also loads
        // an empty user.
        prefs(context).edit().remove(KEY).commit();
    }

    /**
     * Writes the in-memory user back after the app's cache files were wiped, so the login survives.
     */
    public synchronized void bridgingCache(Context context) {
        // Skips when nothing has been loaded or nobody is logged in, so it never writes an empty
        // user over the stored one.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
            setCacheUserInfo(context, userInfo);
        }
    }
}
