package com.pelvivel.mibao.credit;

/** App 的可见性状态 */
public enum AppVisibility {
    /** 前台 */
    frontground,

    /** 后台 */
    background
}
