// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own preferences file. */
public class PreferenceUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sophix_prefs", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int get(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static boolean get(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static String get(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
