package com.cloud.share.enums;

/**
 * 第三方授权步骤: which call of ShareHelper an auth answer belongs to.
 */
public enum AuthAction {
    /**
     * Auth and GetAuthInfo both run doOauthVerify; only this tag tells their answers apart.
     */
    Auth,
    GetAuthInfo,
    GetPlatformInfo
}
