/*
 * Wraps the system InputMethodManager to hide, show or query the soft keyboard for one view. Each
 * method returns early on a null context or view, looks the service up from the context, and logs
 * any exception instead of throwing it.
 */
package com.pelvivel.mibao.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cloud.core.logger.Logger;

/**
 * 软键盘管理类
 *
 */

public class KeyboardUtils {


    /**
     * 隐藏输入法
     */
    public static void hideSoftInput(Context context, View view) {
        if (null == context || null == view)
            return;
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                // The window token comes from the view, so the view has to be attached to a
                // window; flags 0 adds no extra hide condition.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }

    }

    /**
     * 显示输入法
     */
    public static void showSoftInput(Context context, View view) {
        if (null == context || null == view)
            return;
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                imm.showSoftInput(view, 16);
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    // -----------------------------------------------------------
    // 是否显示
    // ---------------------------------------------------------
    public static boolean isShowSoftInput(Context context, View view) {
        if (null == context || null == view)
            return false;
        boolean flag = false;
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                // isActive(view) reports whether this view is the input method's current target,
                // not whether the keyboard is on screen; the result stays false on null input, a
                // missing service or an exception.
                flag = imm.isActive(view);
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
        return flag;
    }
}
