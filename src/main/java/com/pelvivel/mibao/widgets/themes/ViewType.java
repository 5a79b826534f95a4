/*
 * Layout kinds a theme view can declare; textTheme skips side anchoring.
 */
package com.pelvivel.mibao.widgets.themes;

/**
 * ViewType
 * 说明：统一样式类型
 */
public enum ViewType {
    textTheme
}
