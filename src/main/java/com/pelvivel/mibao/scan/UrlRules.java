/*
 * Holds the three url lists that UrlFilter.urlValid applies to a scan result, plus a generation
 * time. It is also the type UrlFilter parses from its cached json.
 */
package com.pelvivel.mibao.scan;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描结果过滤规则
 */

public class UrlRules {
    //允许的url协议
    private List<String> allowUrlProtocols = null;

    //被排除的url
    private List<String> ruleOutUrls = null;

    //特殊url
    //明确规定验证通过
    private List<String> especialUrls = null;

    //上一次生成的时间
    private long generateTime = 0;

    /**
     * Each list getter replaces a null field with a new empty list and returns the stored list
     * itself. Callers therefore never see null, and changes made through the returned list alter
     * this object. A setter given null just leads to a fresh empty list on the next get.
     */
    public List<String> getAllowUrlProtocols() {
        if (allowUrlProtocols == null) allowUrlProtocols = new ArrayList<>();
        return allowUrlProtocols;
    }

    public List<String> getEspecialUrls() {
        if (especialUrls == null) especialUrls = new ArrayList<>();
        return especialUrls;
    }

    public long getGenerateTime() {
        return generateTime;
    }

    public List<String> getRuleOutUrls() {
        if (ruleOutUrls == null) ruleOutUrls = new ArrayList<>();
        return ruleOutUrls;
    }

    public void setAllowUrlProtocols(List<String> allowUrlProtocols) {
        this.allowUrlProtocols = allowUrlProtocols;
    }

    public void setEspecialUrls(List<String> especialUrls) {
        this.especialUrls = especialUrls;
    }

    public void setGenerateTime(long generateTime) {
        this.generateTime = generateTime;
    }

    public void setRuleOutUrls(List<String> ruleOutUrls) {
        this.ruleOutUrls = ruleOutUrls;
    }
}
