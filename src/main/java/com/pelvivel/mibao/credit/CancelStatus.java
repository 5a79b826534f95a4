/*
 * Maps cancel-status strings to constants so server values can be turned back into enum members.
 */
package com.pelvivel.mibao.credit;

import android.text.TextUtils;

/**
 * 取消状态
 */
public enum CancelStatus {
    None(""),
    OrderCancel("636604369");
    private String value = "";

    CancelStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans the constants and returns the first whose value matches under TextUtils.equals, or
     * null when none matches, so callers must check for null.
     */
    public static final CancelStatus getCancelStatus(String value) {
        CancelStatus[] statuses = CancelStatus.values();
        for (CancelStatus status : statuses) {
            if (TextUtils.equals(status.getValue(), value)) {
                return status;
            }
        }
        return null;
    }
}
