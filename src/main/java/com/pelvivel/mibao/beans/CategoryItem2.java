/*
 * Plain category item with an id, a name and an icon; id starts at 0 and both strings start empty,
 * so an item that was never filled returns no null.
 */
package com.pelvivel.mibao.beans;

/**
 *
 * 商品分类bean
 */

public class CategoryItem2 {
    private int id = 0;
    private String name = "";
    private String icon = "";

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
