/*
 * Scan state bean in which merId starts at 0 and scan at false until the setters change them.
 */
package com.pelvivel.mibao.beans;

public class ScanInfo {
    private int merId = 0;
    private boolean scan = false;

    public int getMerId() {
        return merId;
    }

    public boolean isScan() {
        return scan;
    }

    public void setMerId(int merId) {
        this.merId = merId;
    }

    public void setScan(boolean scan) {
        this.scan = scan;
    }
}
