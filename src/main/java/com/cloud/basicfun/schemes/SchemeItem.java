/*
 * One mapping entry parsed from JSON. It holds a path compared with a Uri path, a map from query
 * parameter names to the names the values are stored under, and the target page. The map and the
 * target are created empty on first read, so getters never return null.
 */
package com.cloud.basicfun.schemes;

import java.util.HashMap;

/**
 * 标题：Scheme对应的Item内容
 */
public class SchemeItem {

    /**
     *  Scheme路径，用于匹配Uri的path
     */
    private String schemePath = "";
    /**
     * 参数映射
     */
    HashMap<String, String> paramsMapper = null;
    /**
     * 该页面的Target
     */
    private TargetItem targets = null;

    public HashMap<String, String> getParamsMapper() {
        if(paramsMapper == null) {
            paramsMapper = new HashMap<String, String>();
        }
        return paramsMapper;
    }

    public String getSchemePath() {
        return schemePath;
    }

    public TargetItem getTargets() {
        if(targets == null) {
            targets = new TargetItem();
        }
        return targets;
    }

    /**
     * Passing null is allowed; the next getParamsMapper call replaces it with an empty map.
     */
    public void setParamsMapper(HashMap<String, String> paramsMapper) {
        this.paramsMapper = paramsMapper;
    }

    public void setSchemePath(String schemePath) {
        this.schemePath = schemePath;
    }

    public void setTargets(TargetItem targets) {
        this.targets = targets;
    }
}
