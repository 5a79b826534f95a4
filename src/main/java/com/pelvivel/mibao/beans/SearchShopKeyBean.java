/*
 * Wraps one shop search string, starting empty; the one-argument constructor stores its argument
 * unchanged, so passing null leaves the key null.
 */
package com.pelvivel.mibao.beans;

/**
 * 搜索条件的对象
 *
 */

public class SearchShopKeyBean {

    private String searchShopKey = "";

    public SearchShopKeyBean() {
    }

    public SearchShopKeyBean(String key) {
        searchShopKey = key;
    }

    public String getSearchShopKey() {
        return searchShopKey;
    }

    public void setSearchShopKey(String searchShopKey) {
        this.searchShopKey = searchShopKey;
    }
}
