/*
 * BaseService fills url and code when a response code counts as un-login. It sends this object
 * with both fields empty when a request is refused for lacking a token.
 */
package com.cloud.core.beans;

/**
 * 需要登录时回调的信息: 请求地址与触发的返回码(无token时为空)
 */
public class UnLoginCallInfo {
    private String url = "";
    private String code = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
