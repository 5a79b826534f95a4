package com.cloud.im.api;

import com.cloud.im.enums.ResultCode;

/**
 * Receives the outcome of connect together with a ResultCode.
 */
public interface ConnectCallback {
    /**
     * 连接结果回调
     *
     * @param userId 当前 token 登录对应的用户 id
     */
    void onConnectCallback(String userId, ResultCode resultCode);


}
