/*
 * Binding wrapper around CouponItem that derives display text: the validity range, an expired
 * marker and the amount.
 */
package com.pelvivel.mibao.viewModels;

import android.text.TextUtils;
import android.view.View;

import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.utils.DateUtils;
import com.pelvivel.mibao.beans.CouponItem;

public class CouponItemModel extends CouponItem {

    @Override
    public String getBonusModelName() {
        return super.getBonusModelName();
    }

    @Override
    public String getBonusModelNumber() {
        return super.getBonusModelNumber();
    }

    /**
     * Both dates use the YYYYMMDD pattern with "." as separator; they are joined with "-" after
     * the "• 有效期" prefix.
     */
    public String getTimeStr() {
        return String.format(
                "• 有效期%s-%s",
                DateUtils.getDate(DateFormatEnum.YYYYMMDD, ".", super.getStartTime()),
                DateUtils.getDate(DateFormatEnum.YYYYMMDD, ".", super.getEndTime()));
    }

    public int getExpiredVisibilite() {
        String invalid = super.getStatus();
        // Only the exact status "invalid" shows the expired marker; any other status, including
        // null, hides it.
        return TextUtils.equals(invalid, "invalid") ? View.VISIBLE : View.GONE;
    }

    public String getAmount() {
        // Divides the stored price by 100 before converting it to text, e.g. 500 becomes 5.
        return String.valueOf(super.getPrice() / 100);
    }
}
