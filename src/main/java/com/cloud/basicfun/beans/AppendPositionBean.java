package com.cloud.basicfun.beans;

/** Position up to which content under a key has been appended (e.g. an upload in parts). */
public class AppendPositionBean {

    /**
     * Primary key of the append_position table, with one position per key.
     */
    private String key;
    private long position;

    /**
     * No-argument form for code that builds the bean by reflection. The DAO uses the two-argument
     * constructor.
     */
    public AppendPositionBean() {
    }

    public AppendPositionBean(String key, long position) {
        this.key = key;
        this.position = position;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
