/*
 * Base for push tasks that run on a worker thread and read JPush broadcast extras. The message
 * body is parsed from JSON into a PushMessage, and the extra field is parsed into a string map.
 */
package com.pelvivel.mibao.push;

import android.os.Bundle;
import android.text.TextUtils;

import com.cloud.core.utils.JsonUtils;

import java.util.HashMap;

/**
 * 消息推送任务基类
 */
public abstract class BasePushTask implements Runnable {

    /**
     * 消息解析成hashmap
     */
    protected HashMap<String, String> parseExtras(Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        // A missing or empty extra gives null rather than an empty map, so callers test for null
        // or empty before looking up keys.
        return TextUtils.isEmpty(extras) ? null : JsonUtils.parseT(extras, HashMap.class);
    }

    /**
     * 获取并校验推送内容
     */
    public PushMessage getAndValidPushContent(Bundle bundle) {
        if (bundle == null) return null;
        String pushMessageStr = bundle.getString("cn.jpush.android.MESSAGE"); //消息内容
        if (TextUtils.isEmpty(pushMessageStr)) {
            return null;
        } else {
            PushMessage pushMessage = JsonUtils.parseT(pushMessageStr, PushMessage.class);
            if (pushMessage == null) {
                return null;
            } else {
                return pushMessage;
            }
        }
    }
}
