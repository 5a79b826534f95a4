package com.cloud.resources.flows;

/**
 * One tag of a FlowItemsView: its text, the data it carries and whether it starts checked.
 */
public class TagProperties {

    /**
     * A bare instance is a tag with empty text, no data and not checked.
     */
    private String text = "";
    private Object data = null;
    private boolean check = false;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
