package com.cloud.basicfun.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Screen-level chores: shortly after a screen resumes, asks for a version update check
 * (onCheckVersionUpdateListener); a destroyed screen drops a check still pending.
 */
public class WinObjectUtils {

    private static final long CHECK_DELAY_MILLIS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            onCheckVersionUpdateListener();
        }
    };

    /**
     * Override to run the check. It is called on the main thread one second after the latest
     * resume.
     */
    protected void onCheckVersionUpdateListener() {
    }

    public void onResume(Activity activity) {
        // Removing first stops repeated resumes from queuing several checks, so only the last
        // resume within a second triggers one.
        handler.removeCallbacks(checkRunnable);
        handler.postDelayed(checkRunnable, CHECK_DELAY_MILLIS);
    }

    public void onDestroy(Activity activity) {
        handler.removeCallbacks(checkRunnable);
    }
}
