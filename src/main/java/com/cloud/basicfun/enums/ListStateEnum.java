package com.cloud.basicfun.enums;

/**
 * How a list request fills its list: Refresh replaces the items, LoadMore appends a page.
 */
public enum ListStateEnum {
    Refresh("REFRESH"),
    LoadMore("LOAD_MORE");

    /**
     * The string form exposed by getValue, separate from the constant's name().
     */
    private final String value;

    ListStateEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
