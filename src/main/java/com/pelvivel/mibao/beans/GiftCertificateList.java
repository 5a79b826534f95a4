/*
 * Holds a list of CouponItemModel entries and passes its own class as the BaseResponse type
 * argument, so that base is typed to this same shape.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.CouponItemModel;
import java.util.List;

public class GiftCertificateList extends BaseResponse<GiftCertificateList> {
    private List<CouponItemModel> list;

    public List<CouponItemModel> getList() {
        return list;
    }

    public void setList(List<CouponItemModel> list) {
        this.list = list;
    }
}
