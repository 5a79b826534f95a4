/*
 * Carries one accessToken string in a BaseBean subtype.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class JdAuthResult extends BaseBean {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
