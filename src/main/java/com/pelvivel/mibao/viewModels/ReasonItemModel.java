/*
 * Binding wrapper around ReasonItem for a list of selectable reasons, where an entry may be the
 * free-text "other reason" one.
 */
package com.pelvivel.mibao.viewModels;

import android.view.View;
import android.widget.CompoundButton;

import com.pelvivel.mibao.beans.ReasonItem;

public class ReasonItemModel extends ReasonItem {

    /**
     * Initializes a new instance of the {@link ReasonItemModel} class.
     */
    public ReasonItemModel(int id, String reason, String otherReason, boolean chk, boolean isOtherReason) {
        super(id, reason, otherReason, chk, isOtherReason);
    }

    @Override
    public String getReason() {
        return super.getReason();
    }

    @Override
    public String getOtherReason() {
        return super.getOtherReason();
    }

    @Override
    public boolean isChk() {
        return super.isChk();
    }

    public void onItemSelecteChangedListener(CompoundButton buttonView, boolean isChecked) {

    }

    public int getIsShowSplitLine() {
        // The other-reason entry hides the split line; every regular entry shows it.
        return super.isOtherReason() ? View.GONE : View.VISIBLE;
    }

    public int getIsShowCustomReason() {
        // The custom reason field shows only when the entry is the other-reason one and is
        // checked.
        return super.isOtherReason() && super.isChk() ? View.VISIBLE : View.GONE;
    }
}
