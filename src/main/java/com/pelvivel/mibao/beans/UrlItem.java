/*
 * Wraps a single url string in a BaseBean with a getter and setter.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class UrlItem extends BaseBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
