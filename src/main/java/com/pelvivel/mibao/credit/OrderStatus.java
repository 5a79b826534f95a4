/*
 * Order list filters, each paired with an int code from 0 to 4 and a lowercase tag. The two
 * getApiOrderStatus overloads turn either form back into a constant, and both return null on no
 * match.
 */
package com.pelvivel.mibao.credit;

import android.text.TextUtils;

public enum OrderStatus {
    All(0, "all"),
    Appointed(1, "appointed"),
    Leasing(2, "leasing"),
    Due(3, "due"),
    Finished(4, "finished");
    private int value = 0;
    private String tag = "";

    OrderStatus(int value, String tag) {
        this.value = value;
        this.tag = tag;
    }

    /**
     * Scans the constants by int code: 2 gives Leasing, and any code outside 0 to 4 gives null.
     */
    public static final OrderStatus getApiOrderStatus(int status) {
        OrderStatus[] orderStatuses = OrderStatus.values();
        for (OrderStatus orderStatus : orderStatuses) {
            if (orderStatus.getValue() == status) {
                return orderStatus;
            }
        }
        return null;
    }

    /**
     * Scans the constants by tag with TextUtils.equals: "due" gives Due. Matching is
     * case-sensitive, so "Due" or any unknown tag gives null.
     */
    public static final OrderStatus getApiOrderStatus(String tag) {
        OrderStatus[] orderStatuses = OrderStatus.values();
        for (OrderStatus status : orderStatuses) {
            if (TextUtils.equals(status.getTag(), tag)) {
                return status;
            }
        }
        return null;
    }

    public String getTag() {
        return tag;
    }

    public int getValue() {
        return value;
    }
}
