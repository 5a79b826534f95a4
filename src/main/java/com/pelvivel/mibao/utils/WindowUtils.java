package com.pelvivel.mibao.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window helpers for screens and popups.
 */
public class WindowUtils {

    public static void setFullScreen(Activity activity) {
        // With the same flag as value and mask, only the fullscreen bit is changed.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Dims (alpha below 1) or restores (1) the activity window behind a popup.
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The alpha applies to the whole window. The caller must set it back to 1 when the popup
        // closes.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
