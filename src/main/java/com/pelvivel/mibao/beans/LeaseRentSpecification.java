/*
 * Holds the rent for one specification: a lease day count, an integer rent and three specification
 * strings, as a BaseResponse subclass typed on itself.
 */
package com.pelvivel.mibao.beans;

/**
 * 每个规格的租金
 *
 */

public class LeaseRentSpecification extends BaseResponse<LeaseRentSpecification> {

    /**
     * leaseDay and rent are ints that start at 0; rent holds whole units only, so a rent of 12.5
     * cannot be stored.
     */
    private int leaseDay;
    private int rent;
    private String specificationFirst;
    private String specificationSecond;
    private String specificationThird;

    public int getLeaseDay() {
        return leaseDay;
    }

    public int getRent() {
        return rent;
    }

    /**
     * Replaces a null value with an empty string and stores it, so after the first read the field
     * is no longer null and comparisons need no null check; the second and third getters work the
     * same way.
     */
    public String getSpecificationFirst() {
        if (specificationFirst == null) {
            specificationFirst = "";
        }
        return specificationFirst;
    }

    public String getSpecificationSecond() {
        if (specificationSecond == null) {
            specificationSecond = "";
        }
        return specificationSecond;
    }

    public String getSpecificationThird() {
        if (specificationThird == null) {
            specificationThird = "";
        }
        return specificationThird;
    }

    public void setLeaseDay(int leaseDay) {
        this.leaseDay = leaseDay;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public void setSpecificationFirst(String specificationFirst) {
        this.specificationFirst = specificationFirst;
    }

    public void setSpecificationSecond(String specificationSecond) {
        this.specificationSecond = specificationSecond;
    }

    public void setSpecificationThird(String specificationThird) {
        this.specificationThird = specificationThird;
    }
}
