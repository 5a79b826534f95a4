/*
 * Turns the map returned by Alipay's auth call into four string fields, each empty by default;
 * AlipayAuthHelper reads resultStatus and resultCode from it to decide success.
 */
package com.cloud.pay.result;

import java.util.Map;

/**
 * 支付宝授权返回信息: the fields of the auth result string ("k=v&k=v") and its status.
 */
public class ActivityBean {
    private String resultStatus = "";
    private String resultCode = "";
    private String authCode = "";
    private String memo = "";

    public ActivityBean(Map<String, String> rawResult) {
        // A null map leaves every field empty.
        if (rawResult == null) return;
        if (rawResult.get("resultStatus") != null) resultStatus = rawResult.get("resultStatus");
        if (rawResult.get("memo") != null) memo = rawResult.get("memo");
        String result = rawResult.get("result");
        if (result == null) return;
        for (String pair : result.split("&")) {
            // Splits at the first '=' only, so a value may itself hold '='. Pieces without '=' are
            // skipped, and a repeated key keeps its last value; e.g. result_code="200" gives
            // resultCode 200 once the quotes are removed.
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq), value = pair.substring(eq + 1).replace("\"", "");
            if (key.equals("result_code")) resultCode = value;
            else if (key.equals("auth_code")) authCode = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getMemo() {
        return memo;
    }
}
