/*
 * Wraps fastjson so callers get an empty string, null or an empty list instead of exceptions, and
 * parse failures are logged.
 */
package com.cloud.core.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cloud.core.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * fastjson 序列化/解析; 空串或解析失败时 parse/parseT 返回 null，parseArray 返回空列表
 */
public class JsonUtils {

    public static String toStr(Object obj) {
        if (obj == null) return "";
        // A String is returned as it is, not JSON-quoted, so toStr("a") gives a and not "a" with
        // quotes.
        if (obj instanceof String) return (String) obj;
        return JSON.toJSONString(obj);
    }

    public static <T> T parseT(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            Logger.L.error(e);
            return null;
        }
    }

    /**
     * Behaves exactly like parseT.
     */
    public static <T> T parse(String json, Class<T> cls) {
        return parseT(json, cls);
    }

    public static <T> List<T> parseArray(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) return new ArrayList<T>();
        try {
            List<T> list = JSON.parseArray(json, cls);
            // A null result from fastjson is replaced by an empty list, so callers never need a
            // null check.
            return list == null ? new ArrayList<T>() : list;
        } catch (Exception e) {
            Logger.L.error(e);
            return new ArrayList<T>();
        }
    }
}
