/*
 * Only the last click is remembered. A click on a different view, or one 500 ms or more after the
 * previous click, is not fast, and every call resets the stored view and time. Times come from
 * elapsedRealtime, so wall-clock changes do not affect them.
 */
package com.cloud.core.events;

/**
 * 防重复点击: 同一视图id在间隔内的再次点击视为快速双击
 */
public class ClickEvent {

    private static final long INTERVAL = 500;
    private static int lastId = 0;
    private static long lastTime = 0;

    public static synchronized boolean isFastDoubleClick(int viewId) {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = viewId == lastId && now - lastTime < INTERVAL;
        lastId = viewId;
        lastTime = now;
        return fast;
    }
}
