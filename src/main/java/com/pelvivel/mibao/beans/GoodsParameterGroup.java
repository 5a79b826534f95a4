/*
 * Holds goods parameters in two levels: an ordered list of named groups, each holding its own list
 * of name and value items. Group and Item are static nested classes, so either can be built
 * without an enclosing GoodsParameterGroup.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

import java.util.List;

public class GoodsParameterGroup extends BaseBean {
    /** The goods' parameter groups in display order. */
    private List<Group> data;

    public List<Group> getData() {
        return data;
    }

    public void setData(List<Group> data) {
        this.data = data;
    }

    /** A named group of parameters. */
    public static class Group {
        private String name;
        /**
         * No list is created by default, so this stays null until setList is called; callers must
         * check before iterating.
         */
        private List<Item> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Item> getList() {
            return list;
        }

        public void setList(List<Item> list) {
            this.list = list;
        }
    }

    /** One parameter: its name and value. */
    public static class Item {
        private String name;
        /**
         * Every value is kept as a String, so numeric parameters are carried as text and need
         * parsing before any arithmetic.
         */
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
