package com.pelvivel.mibao.beans;

/** The order to buy out; BuyoutApi reads it as its OrderInfo2. */
public class ToBuyoutInfoBean extends OrderInfo2 {
}
