/*
 * Lets callers obtain a RentOrder detail from whoever implements it.
 */
package com.pelvivel.mibao.callbacks;

import com.pelvivel.mibao.beans.RentOrder;

/**
 * 租赁订单详情回调
 *
 */

public interface DetailCallback {
    RentOrder getDetailInfo();
}
