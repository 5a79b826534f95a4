/*
 * Groups a title and subtitle with a list of FindItem entries; the strings start empty but the
 * list starts null, so callers must check getFindBeanList for null before iterating.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class NewFindBean {
    private String title = "";
    private String subTitle = "";
    private List<FindItem> findBeanList = null;

    public List<FindItem> getFindBeanList() {
        return findBeanList;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setFindBeanList(List<FindItem> findBeanList) {
        this.findBeanList = findBeanList;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
