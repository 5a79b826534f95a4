/*
 * Receives clicks forwarded from a theme view, with the clicked view's id.
 */
package com.pelvivel.mibao.widgets.themes;

import android.view.View;

/**
 * OnThemeViewKeyListener
 * 说明：按键事件监听
 */
public interface OnThemeViewKeyListener {
    void onKeyListener(View v, int id);
}
