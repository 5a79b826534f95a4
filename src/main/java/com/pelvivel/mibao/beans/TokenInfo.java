/*
 * Carries one token string and is its own ApiResponse type argument; the field is package-private
 * and null until set.
 */
package com.pelvivel.mibao.beans;

/**
 * 凭证信息数据bean类型
 * 系统业务需要
 *
 */

public class TokenInfo extends ApiResponse<TokenInfo> {
    String rongcloudToken;

    public String getRongcloudToken() {
        return rongcloudToken;
    }

    public void setRongcloudToken(String rongcloudToken) {
        this.rongcloudToken = rongcloudToken;
    }

}
