/*
 * Models a named group of goods parameters as a BasePinnedSectionItem, holding the group id, goods
 * id and a list of name and value pairs. The getters for the name and the list, and the name and
 * value getters of the inner ParameterValue, replace null with an empty string or list on first
 * read and keep it, so callers can use the results without null checks.
 */
package com.pelvivel.mibao.beans;

import com.cloud.resources.beans.BasePinnedSectionItem;

import java.util.ArrayList;
import java.util.List;

public class ParameterGroup extends BasePinnedSectionItem {

    /** 组id **/
    private int id;
    /** 组名字 **/
    private String name;
    /** 商品Id **/
    private int goodsId;
    /** 参数及参数值 **/
    private List<ParameterValue> parametersList;

    public int getGoodsId() {
        return goodsId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    /**
     * The list created on first read is stored, so values added to the returned list stay in this
     * group; setParametersList(null) makes the next read create a new empty list.
     */
    public List<ParameterValue> getParametersList() {
        if (parametersList == null) {
            parametersList = new ArrayList<>();
        }
        return parametersList;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParametersList(List<ParameterValue> parametersList) {
        this.parametersList = parametersList;
    }

    /**
     * A non-static inner class, so each ParameterValue is bound to an enclosing ParameterGroup and
     * can only be created through one, as in group.new ParameterValue().
     */
    public class ParameterValue {

        /**
         * id is separate from goodsId and groupId; groupId is stored as given and is not read from
         * the enclosing group's id.
         */
        private int id;

        /** 商品id **/
        private int goodsId;

        /** 参数组id **/
        private int groupId;

        /** 参数名称 **/
        private String parameterName;

        /** 参数值 **/
        private String parameterValue;

        public int getGoodsId() {
            return goodsId;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getId() {
            return id;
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

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParameterName(String parameterName) {
            this.parameterName = parameterName;
        }

        public void setParameterValue(String parameterValue) {
            this.parameterValue = parameterValue;
        }
    }
}
