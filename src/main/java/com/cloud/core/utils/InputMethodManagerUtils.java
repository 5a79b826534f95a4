/*
 * Clears, by reflection, InputMethodManager fields that still point at a view of the given
 * context, so the system service stops holding that Activity.
 */
package com.cloud.core.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * InputMethodManager 持有已销毁 Activity 的视图导致的内存泄漏: 清除指向该 Context 的视图引用
 */
public class InputMethodManagerUtils {

    public static void fixInputMethodManagerLeak(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Each field is tried on its own, so a field missing on one system version does not stop
        // the others from being checked.
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object obj = field.get(imm);
                // Only views that belong to this context are cleared; a view of another window is
                // left in place.
                if (obj instanceof View && ((View) obj).getContext() == context) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
                // 该系统版本没有此字段
            }
        }
    }
}
