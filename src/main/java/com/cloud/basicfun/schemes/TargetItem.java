package com.cloud.basicfun.schemes;

/** The screen a scheme path leads to, named as the page name GoPagerTransformer resolves. */
public class TargetItem {

    /**
     * Starts empty, so getName is non-null until setName(null) is called.
     */
    private String name = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
