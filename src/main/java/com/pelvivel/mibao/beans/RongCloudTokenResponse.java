/*
 * Carries one token string, which defaults to "" so the getter returns "" until set.
 */
package com.pelvivel.mibao.beans;

public class RongCloudTokenResponse extends ApiResponse<RongCloudTokenResponse> {
    private String rongcloudToken = "";

    public String getRongcloudToken() {
        return rongcloudToken;
    }

    public void setRongcloudToken(String rongcloudToken) {
        this.rongcloudToken = rongcloudToken;
    }
}
