package com.cloud.im.api;

import android.content.Context;

/**
 * 接收消息监听的注册
 */
public interface ReceiveMessageRegistry {

    /*注册一个消息接收监听器*/
    void setOnReceiveMessageListener(Context c, OnReceiveMessageListener listener);
}
