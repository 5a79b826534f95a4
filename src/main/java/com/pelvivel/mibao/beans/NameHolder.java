/*
 * Holds a single name string that starts as an empty string and is returned exactly as last set.
 */
package com.pelvivel.mibao.beans;

public class NameHolder {
    private String name = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
