/*
 * Bean holding a single name string, used as the element type of the standard lists in the order
 * beans.
 */
package com.pelvivel.mibao.beans;

public class GoodsStandard {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
