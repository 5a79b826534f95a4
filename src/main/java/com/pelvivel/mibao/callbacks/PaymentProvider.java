/*
 * Supplies callers with a PaymentInfoList and an instalment flag.
 */
package com.pelvivel.mibao.callbacks;

import com.pelvivel.mibao.beans.PaymentInfoList;

/**
 *
 * 支付信息提供者
 *
 */
public interface PaymentProvider {

    PaymentInfoList getPaymentInfo();

    boolean getInstalment();
}
