/*
 * Holds one specification value, its name and a list of strings. Each getter turns a null field
 * into an empty string or an empty ArrayList and stores it, so callers never receive null.
 */
package com.pelvivel.mibao.beans;

import java.util.ArrayList;

// 规格信息
public class SpecificationInfo {
    private String specification;
    private String specificationName;
    private ArrayList<String> specificationJson;

    /**
     * Replaces null with an empty string and keeps it; a setSpecification(null) is undone on the
     * next read.
     */
    public String getSpecification() {
        if (specification == null) {
            specification = "";
        }
        return specification;
    }

    /**
     * Lazily creates and stores an empty ArrayList, so elements added to the returned list remain
     * on this object.
     */
    public ArrayList<String> getSpecificationJson() {
        if (specificationJson == null) {
            specificationJson = new ArrayList<>();
        }
        return specificationJson;
    }

    public String getSpecificationName() {
        if (specificationName == null) {
            specificationName = "";
        }
        return specificationName;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setSpecificationJson(ArrayList<String> specificationJson) {
        this.specificationJson = specificationJson;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }
}
