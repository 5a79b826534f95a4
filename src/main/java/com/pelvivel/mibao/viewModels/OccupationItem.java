package com.pelvivel.mibao.viewModels;

/** One occupation choice from the server: its code (name), its shown text (value), and whether it is checked. */
public class OccupationItem {
    /**
     * Fields start as "" and false, so the getters give "" rather than null unless a setter is
     * given null.
     */
    private String name = "";
    private String value = "";
    private boolean check = false;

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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
