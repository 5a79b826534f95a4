/*
 * Holds sharing settings: a validation result flag, an app key, a share key and a channel flag,
 * each with a plain getter and setter.
 */
package com.pelvivel.mibao.beans;

/**
 * 分享配置信息
 *
 */
public class ShareConfig {

    /**
     * All fields start false or empty, so a fresh instance reports a failed check and a non-test
     * channel until the setters run.
     */
    private boolean validSuccess = false;// 检查是否成功，true-成功，false-失败，
    private String appKey = "";// 友盟app的appkey
    private String shareKey = "";// 传递的参数
    private boolean channel = false; // 是否是测试渠道，true-测试渠道，false-否

    public String getAppKey() {
        return appKey;
    }

    public String getShareKey() {
        return shareKey;
    }

    public boolean isChannel() {
        return channel;
    }

    public boolean isValidSuccess() {
        return validSuccess;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannel(boolean channel) {
        this.channel = channel;
    }

    public void setShareKey(String shareKey) {
        this.shareKey = shareKey;
    }

    public void setValidSuccess(boolean validSuccess) {
        this.validSuccess = validSuccess;
    }

}
