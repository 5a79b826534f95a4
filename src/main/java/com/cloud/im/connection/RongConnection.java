/*
 * Implements ConnectionManager on top of the RongIMClient SDK. The caller registers an
 * InitConfigProvider and then calls init and initPush, which read the app key from it. connect
 * stores the token and reports the SDK outcome through a ConnectCallback as Success, Error or
 * Incorrect. disconnect and logout go through the inherited connectClient. connect, disconnect,
 * init, initPush and logout catch and log exceptions instead of throwing them.
 */
package com.cloud.im.connection;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.core.logger.Logger;
import com.cloud.im.api.ConnectCallback;
import com.cloud.im.api.ConnectionManager;
import com.cloud.im.api.ConnectionStatusListener;
import com.cloud.im.api.InitConfigProvider;
import com.cloud.im.enums.ResultCode;

import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;

/**
 * 融云IM的连接管理
 */
public class RongConnection extends IMClientManager implements ConnectionManager {
    /**
     * This is connect's return value; the actual connection outcome reaches the caller later
     * through the ConnectCallback.
     */
    private boolean connected = false; //IM服务是否已经连接

    /**
     * 连接IM服务器
     *
     * @param token 从IM服务器获取的token
     */
    @Override
    public boolean connect(Context context, String token, ConnectCallback callback) {
        try {
            // A missing context or an empty token only clears the flag; the connect call below
            // still runs.
            if (context == null || TextUtils.isEmpty(token)) {
                connected = false;
            }

            // The token is stored first so that connectClient, which disconnect and logout use,
            // has it if it needs to connect.
            setToken(token);
            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    if (callback != null) {
                        // Passes on the string the SDK returns on success.
                        callback.onConnectCallback(s, ResultCode.Success);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    if (callback != null) {
                        // The SDK's error code is not forwarded; callers see only ResultCode.Error
                        // and an empty string.
                        callback.onConnectCallback("", ResultCode.Error);
                    }
                }

                @Override
                public void onTokenIncorrect() {
                    connected = false;

                    if (callback != null) {
                        callback.onConnectCallback("", ResultCode.Incorrect);
                    }
                }
            });
        } catch (Exception e) {
            connected = false;
            Logger.L.error(e);
        }

        return connected;
    }

    /**
     * 断开连接
     */
    @Override
    public void disconnect(Context context) {
        try {
            RongIMClient client = connectClient(context, null);
            if (client != null) {
                client.disconnect();
            }
        } catch (Exception e) {
            Logger.L.error("disconnect error:", e);
        }
    }

    @Override
    public void init(Context context) {
        try {
            // If no provider is registered, getConfig() returns null, and the resulting
            // NullPointerException is caught and logged, which leaves the SDK uninitialised.
            RongIMClient.init(context, getConfig().getAppKey());
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    @Override
    public void initPush(Context context) {
        try {
            // A missing config is handled the same way as in init.
            RongPushClient.init(context, getConfig().getAppKey());
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    /**
     * 注销
     */
    @Override
    public void logout(Context context) {
        try {
            RongIMClient client = connectClient(context, null);
            if (client != null) {
                client.logout();
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    /**
     * 连接状态监听
     */
    @Override
    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
                // With a null listener, status changes are still received but are dropped.
                if (listener != null) {
                    listener.onChanged(RongConverter.getRxConnectionStatus(status));
                }
            }
        });
    }

    @Override
    public void setInitConfigCallback(InitConfigProvider configCallback)
    {
        // This goes to the static setter, so the provider applies to every IMClientManager
        // instance; a config that is already cached is not read again.
        RongConnection.this.setConfigCallback(configCallback);
    }
}
