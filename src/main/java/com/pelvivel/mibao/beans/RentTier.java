/*
 * Holds one rent tier as a day count paired with a rent amount, each stored through a plain getter
 * and setter.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class RentTier extends BaseBean {
    private int day;
    private double rent;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public double getRent() {
        return rent;
    }

    public void setRent(double rent) {
        this.rent = rent;
    }
}
