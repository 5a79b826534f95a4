package com.cloud.resources.flows;

/**
 * One specification row: its shown name, its tag (the key of its checked item) and a group tag.
 */
public class SkuSepecItem<T> {

    /**
     * All fields start empty rather than null, but a setter can still store null; nothing here
     * replaces it.
     */
    private String sepecName = "";
    private String tag = "";
    private String sepecTag = "";

    public String getSepecName() {
        return sepecName;
    }

    public void setSepecName(String sepecName) {
        this.sepecName = sepecName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSepecTag() {
        return sepecTag;
    }

    public void setSepecTag(String sepecTag) {
        this.sepecTag = sepecTag;
    }
}
