/*
 * A base for IM connection managers that wraps the RongIMClient singleton. The configuration,
 * token and sent-message listener are static, so every subclass instance shares them. The
 * AppKeyInfo is pulled lazily from an InitConfigProvider, which must be registered first. The
 * token set before connectClient is called is the one it falls back to.
 */
package com.cloud.im.connection;

import android.content.Context;

import com.cloud.im.api.InitConfigProvider;
import com.cloud.im.api.SentMessageListener;
import com.cloud.im.beans.AppKeyInfo;

import io.rong.imlib.RongIMClient;

/**
 * IM客户端的连接管理基类
 */
public class IMClientManager {
    private RongIMClient client = null;

    private static SentMessageListener sendMessageListener = null; //消息发送监听器
    private static AppKeyInfo config = null;
    private static InitConfigProvider configCallback = null;
    private static String token = "";

    /**
     * 初始化客户端
     */
    private RongIMClient initClient(Context app) {
        // It reuses the SDK singleton when one is present and initialises the SDK with the
        // configured app key only when there is none. It returns null when no config can be
        // obtained.
        client = RongIMClient.getInstance();
        if (client == null) {
            if (getConfig() == null) return null;

            RongIMClient.init(app, getConfig().getAppKey());
            client = RongIMClient.getInstance();
        }

        return client;
    }

    public static AppKeyInfo getConfig() {
        // The provider is queried until it returns non-null; after that, the cached config is kept
        // even if a different provider is registered.
        if (config == null && configCallback != null) {
            config = configCallback.getRxInitConfig();
        }
        return config;
    }

    public static void setConfigCallback(InitConfigProvider calback) {
        configCallback = calback;
    }

    public static void setToken(String token) {
        IMClientManager.token = token;
    }

    protected RongIMClient connectClient(Context app, RongIMClient.ConnectCallback callback) {
        RongIMClient rxClient = null;

        if (getConfig() == null)  return rxClient;

        rxClient = initClient(app);
        if (rxClient == null) {
            rxClient = RongIMClient.connect(token, callback);
            rxClient.reconnect(callback);
        }

        return rxClient;
    }

    public SentMessageListener getOnSendMessageListener() {
        return sendMessageListener;
    }

    public void setOnSendMessageListener(SentMessageListener sentListener) {
        // Only the first non-null listener is kept; later calls are ignored, and the value is
        // shared by all instances.
        if (sendMessageListener == null) { //只允许被设置一次
            sendMessageListener = sentListener;
        }
    }
}
