// Stand-in for Umeng analytics (com.umeng.analytics), which is not served: events, pages and errors go
// to the Android log; nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void setSessionContinueMillis(long millis) {
    }

    public static void openActivityDurationTrack(boolean enable) {
    }

    public static void enableEncrypt(boolean enable) {
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Log.i(TAG, "event " + eventId + " " + params);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
        Log.i(TAG, "event " + eventId + " " + params + " = " + value);
    }

    public static void onKillProcess(Context context) {
    }

    public static void onProfileSignIn(String userId) {
        Log.i(TAG, "sign in " + userId);
    }

    public static void onProfileSignIn(String provider, String userId) {
        Log.i(TAG, "sign in " + provider + " " + userId);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "sign off");
    }

    public static void reportError(Context context, String error) {
        Log.w(TAG, error);
    }

    public static void reportError(Context context, Throwable error) {
        Log.w(TAG, error);
    }

    /**
     * Empty in this stub, so no session is opened or timed, whereas the Umeng SDK records session
     * length between onResume and onPause.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
        Log.i(TAG, "page start " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.i(TAG, "page end " + pageName);
    }
}
