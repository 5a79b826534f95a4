/*
 * Holds an integer id paired with a flag, read and written through plain getters and setters; the
 * flag's getter is named isIsCollect.
 */
package com.pelvivel.mibao.beans;

public class CollectStatus {

    private int id;
    private boolean isCollect;

    public int getId() {
        return id;
    }

    public boolean isIsCollect() {
        return this.isCollect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
