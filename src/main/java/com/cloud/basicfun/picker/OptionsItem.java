/*
 * A plain mutable node; its children form the tree that linked pickers walk level by level.
 */
package com.cloud.basicfun.picker;

import java.util.ArrayList;
import java.util.List;

/** One picker option: id, shown name and, for linked levels (province/city/region), its children. */
public class OptionsItem {

    private String id = "";
    private String name = "";
    private List<OptionsItem> children = new ArrayList<OptionsItem>();

    public OptionsItem() {
    }

    public OptionsItem(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OptionsItem> getChildren() {
        // A null children field yields a new empty list on each call, so items added to that list
        // are not kept.
        return children == null ? new ArrayList<OptionsItem>() : children;
    }

    public void setChildren(List<OptionsItem> children) {
        this.children = children;
    }
}
