/*
 * Static null, empty and truth checks, plus two ActivityManager queries: whether a service is
 * running and whether this app's process is in the foreground.
 */
package com.cloud.core;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 对象判断
 */
public class ObjectJudge {

    /**
     * These isNullOrEmpty overloads return a boxed Boolean, unlike the primitive checks below.
     */
    public static Boolean isNullOrEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static Boolean isNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static Boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /** An array is empty when it holds no element that is not null. */
    public static Boolean isNullOrEmpty(Object[] array) {
        if (array != null) {
            for (Object item : array) {
                if (item != null) return false;
            }
        }
        return true;
    }

    public static Boolean isNullOrEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 空字符串或只含空白字符
     */
    public static boolean isEmptyString(String value) {
        // trim drops every character up to space, so tabs and line breaks also count as blank.
        return value == null || value.trim().length() == 0;
    }

    /**
     * 1为真
     */
    public static boolean isTrue(int value) {
        return value == 1;
    }

    /**
     * "1" 或 "true"(不区分大小写)为真
     */
    public static boolean isTrue(String value) {
        // A null value is false, and other numbers such as "2" are false too.
        return TextUtils.equals(value, "1") || "true".equalsIgnoreCase(value);
    }

    /**
     * 按类的简单名判断服务是否在运行
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or service list means not running.
        List<ActivityManager.RunningServiceInfo> services = am == null ? null : am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo info : services) {
            String name = info.service.getClassName();
            // Only the part after the last dot is compared. "com.a.PushService" matches
            // "PushService", so a service with the same simple name in any package also matches.
            if (TextUtils.equals(name.substring(name.lastIndexOf('.') + 1), className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 本应用进程不在前台时为真
     */
    public static boolean isBackgroundRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // No process list, or no entry for this package, counts as background.
        if (processes == null) return true;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (TextUtils.equals(info.processName, context.getPackageName())) {
                // Only importance exactly FOREGROUND counts as foreground; visible or service
                // importance counts as background.
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }
}
