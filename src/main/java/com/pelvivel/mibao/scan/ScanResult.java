/*
 * Scan rule returned by the server or read back from cached JSON, with a merchant id, rule
 * parameters, period rules, a device and a generation time. ScanHandler reads the rule parameters
 * and merId.
 */
package com.pelvivel.mibao.scan;

import java.util.HashMap;

public class ScanResult {
    private HashMap<String, HashMap<String, Object>> periodRule = null;
    /**
     * Null unless set; handleScanConfig then fails on getAppId and catches the exception.
     */
    private ScanParams ruleParams = null;
    private int merId = 0;
    private long generateTime = 0;
    private String device = "";

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public int getMerId() {
        return merId;
    }

    public void setMerId(int merId) {
        this.merId = merId;
    }

    public ScanParams getRuleParames() {
        return ruleParams;
    }

    public void setRuleParames(ScanParams ruleParames) {
        this.ruleParams = ruleParames;
    }

    public HashMap<String, HashMap<String, Object>> getPeriodRule() {
        // Created on first read, so this getter never returns null, even after
        // setPeriodRule(null).
        if (periodRule == null) {
            periodRule = new HashMap<>();
        }

        return periodRule;
    }

    public void setPeriodRule(HashMap<String, HashMap<String, Object>> periodRule) {
        this.periodRule = periodRule;
    }

    public long getGenerateTime() {
        return generateTime;
    }

    public void setGenerateTime(long generateTime) {
        this.generateTime = generateTime;
    }
}
