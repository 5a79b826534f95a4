/*
 * Order info sections, each with a numeric string code from "1" to "9" returned by getValue and a
 * display label returned by getText; no lookup from code back to constant is defined here.
 */
package com.pelvivel.mibao.credit;

public enum OrderInfoType {
    MerInfo("1", "商户信息"),
    MerReceiveGoodsInfo("2", "商家信息"),
    AlsoMachineInfo("3", "还机信息"),
    Returning("4", "退还中"),
    RentPaymentDays("5", "租赁账期"),
    TenancyInfo("6", "租赁信息"),
    CompensateInfo("7", "赔偿信息"),
    ExAddressInfo("8", "快递信息"),
    BuyoutInfo("9", "买断信息");
    private String value = "";
    private String text = "";

    OrderInfoType(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
