/*
 * Wraps one search string, empty by default; the one-argument constructor stores the given key as
 * is, null included.
 */
package com.pelvivel.mibao.beans;

/**
 * 搜索条件的对象
 *
 */

public class SearchKeyBean {

    private String searchKey = "";

    public SearchKeyBean() {
    }

    public SearchKeyBean(String key) {
        searchKey = key;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
