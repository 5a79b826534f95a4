/*
 * Observable reason entry for data binding, made of an id, a reason text, a free-text other reason
 * and two check flags. Only the other-reason text notifies bindings when it changes.
 */
package com.pelvivel.mibao.beans;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * 这是一个退租原因数据bean类型
 * 系统业务需要
 *
 */

public class ReasonItem extends BaseObservable {
    private int id = 0;
    private String reason = "";
    private String otherReason = "";
    private boolean chk = false;
    private boolean otherReasonChecked = false;

    public ReasonItem() {}

    /**
     * Sets all five fields directly and bypasses the String setter, so no change notification
     * fires here.
     */
    public ReasonItem(int id, String reason, String otherReason, boolean chk,
                      boolean otherReasonChecked) {
        this.id = id;
        this.reason = reason;
        this.otherReason = otherReason;
        this.chk = chk;
        this.otherReasonChecked = otherReasonChecked;
    }

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    @Bindable
    public String getOtherReason() {
        return otherReason;
    }

    public boolean isChk() {
        return chk;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Stores the text and then fires notifyPropertyChanged, so views bound to getOtherReason
     * refresh.
     */
    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
        // data binding field id
        this.notifyPropertyChanged(8);
    }

    public void setChk(boolean chk) {
        this.chk = chk;
    }

    public boolean isOtherReason() {
        return otherReasonChecked;
    }

    /**
     * This boolean overload of the same name sets otherReasonChecked, which isOtherReason reads
     * back; it notifies nothing.
     */
    public void setOtherReason(boolean otherReason) {
        this.otherReasonChecked = otherReason;
    }
}
