package com.cloud.core.okrx;

import com.lzy.okgo.model.HttpHeaders;

/**
 * Settings for OkRxBase.init: the headers sent with every request.
 */
public class OkgoConfigBean {
    /**
     * Null unless set; OkRxBase.init passes it to OkGo as it is.
     */
    private HttpHeaders commonHeaders = null;

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public void setCommonHeaders(HttpHeaders commonHeaders) {
        this.commonHeaders = commonHeaders;
    }
}
