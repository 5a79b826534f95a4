/*
 * Holds the fields read from an identity card: both image references, the number, issuer, name,
 * side and validity, each a String. The snake_case field names carry through to the getter and
 * setter names, so the bean property names keep the underscores.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class IdCardInfo extends BaseBean {
    private String back_img;
    private String front_img;
    private String id_card_number;
    private String issued_by;
    private String name;
    /**
     * side is free text, and nothing here ties it to whether front_img or back_img is set.
     */
    private String side;
    /**
     * Kept as a String, so no date parsing or range check happens in this class.
     */
    private String valid_date;

    public String getBack_img() {
        return back_img;
    }

    public void setBack_img(String back_img) {
        this.back_img = back_img;
    }

    public String getFront_img() {
        return front_img;
    }

    public void setFront_img(String front_img) {
        this.front_img = front_img;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }

    public String getIssued_by() {
        return issued_by;
    }

    public void setIssued_by(String issued_by) {
        this.issued_by = issued_by;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }
}
