package com.cloud.basicfun.beans;

/** One argument (name and value) of an API call requested by an H5 page. */
public class ArgFieldItem {

    /**
     * Both fields start empty, so an unset name or value reads as "" and not null.
     */
    private String fieldName = "";
    private String fieldValue = "";

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
}
