// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix.util;

import android.util.Log;

/** Joins its arguments into one log line at the chosen level. */
public class Logger {
    public enum Level {
        V, D, I, W, E
    }

    private static boolean enabled = true;
    private static Level level = Level.I;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void setLevel(Level value) {
        level = value;
    }

    public static void verbose(String tag, Object... parts) {
        log(Level.V, tag, parts);
    }

    public static void debug(String tag, Object... parts) {
        log(Level.D, tag, parts);
    }

    public static void info(String tag, Object... parts) {
        log(Level.I, tag, parts);
    }

    public static void warn(String tag, Object... parts) {
        log(Level.W, tag, parts);
    }

    public static void error(String tag, Object... parts) {
        log(Level.E, tag, parts);
    }

    private static void log(Level at, String tag, Object... parts) {
        if (!enabled || at.ordinal() < level.ordinal()) return;
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(part instanceof Throwable ? Log.getStackTraceString((Throwable) part) : String.valueOf(part)).append(' ');
        }
        Log.println(Log.VERBOSE + at.ordinal(), tag, line.toString());
    }
}
