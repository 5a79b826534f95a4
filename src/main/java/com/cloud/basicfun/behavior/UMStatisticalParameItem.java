package com.cloud.basicfun.behavior;

/** One name/value parameter of an event statistic sent by an H5 page. */
public class UMStatisticalParameItem {

    /**
     * Both start empty rather than null.
     */
    private String nodeName = "";
    private String nodeValue = "";

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeValue() {
        return nodeValue;
    }

    public void setNodeValue(String nodeValue) {
        this.nodeValue = nodeValue;
    }
}
