/*
 * Three payment channels identified only by constant name, with no string values.
 */
package com.pelvivel.mibao.credit;

//支付渠道
public enum PayChannel {
    alipay,
    weChat,
    normal
}
