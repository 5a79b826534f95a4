/*
 * Stores and reads boolean flags in one private preferences file named after the package plus
 * "_preferences"; both methods reach it through getPrefs, so writes and reads share it.
 */
package com.cloud.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtils {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk later.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }
}
