/*
 * Holds a title string and a des string with plain accessors; both are null until set.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class TitleDescItem extends BaseBean {
    private String title;
    private String des;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
