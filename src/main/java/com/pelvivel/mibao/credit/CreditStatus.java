/*
 * Credit states that are looked up by declaration position, not by stored value.
 */
package com.pelvivel.mibao.credit;

/**
 * 信用状态
 */
public enum CreditStatus {
    /**
     * 无信用
     */
    NoCredit,
    /**
     * 通过
     */
    CreditSuccess,
    /**
     * 上传信息
     */
    UploadIDCard,
    /**
     * 待补充
     */
    PendingInfo;

    /**
     * Matches on ordinal: 0 gives NoCredit and 3 gives PendingInfo, while negative values or
     * values above 3 give null; reordering the constants changes this mapping.
     */
    public static final CreditStatus getCreditStatus(long value) {
        CreditStatus[] statuses = CreditStatus.values();

        for (CreditStatus creditStatus : statuses) {
            if (creditStatus.ordinal() == value) {
                return creditStatus;
            }
        }
        return null;
    }
}
