/*
 * Holds one specification parameter: a group id, a name, a parameter name and a value.
 */
package com.pelvivel.mibao.beans;

/**
 * 商品规格参数
 *
 */
public class SpecificationParameter {

    /** 组Id **/
    private int groupId;
    /** 名称 **/
    private String name;
    /** 参数名称 **/
    private String parameterName;
    /** 参数 **/
    private String parameterValue;

    public int getGroupId() {
        return groupId;
    }

    /**
     * Each string getter turns a null field into an empty string and stores it, so the field stays
     * non-null after the first read; groupId is an int and starts at 0.
     */
    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    public String getParameterName() {
        if (parameterName == null) {
            parameterName = "";
        }
        return parameterName;
    }

    public String getParameterValue() {
        if (parameterValue == null) {
            parameterValue = "";
        }
        return parameterValue;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }
}
