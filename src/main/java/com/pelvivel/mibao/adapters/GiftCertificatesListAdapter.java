/*
 * Paints the left block of each coupon row according to the coupon's status. getItemView passes
 * each binding to bindStatusBackground, which looks up the CouponItemModel at that position. A
 * status of "unused" gets the normal drawable and every other value gets the gray one.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.cloud.core.databinding.BaseListAdapter;
import com.cloud.core.logger.Logger;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.databinding.GiftCertificatesListItemViewBinding;
import com.pelvivel.mibao.viewModels.CouponItemModel;

import java.util.List;

public class GiftCertificatesListAdapter extends BaseListAdapter {
    private Activity activity = null;

    public GiftCertificatesListAdapter(Activity activity,
                                       List<CouponItemModel> dataList,
                                       int layoutId,
                                       int bVariableId) {

        super(activity, dataList, layoutId, bVariableId);
        this.activity = activity;

    }

    protected void bindStatusBackground(int position, GiftCertificatesListItemViewBinding binding) {

        try {
            CouponItemModel item = (CouponItemModel) this.getItem(position);
            // TextUtils.equals also accepts null, so a coupon with status "unused" gets
            // gift_certificates_item_left, while "used", "expired" or a null status all fall to
            // the gray drawable.
            if (TextUtils.equals(item.getStatus(),"unused"))
                binding.giftLeftRl.setBackgroundResource(R.drawable.gift_certificates_item_left);
             else
                binding.giftLeftRl.setBackgroundResource(R.drawable.gift_certificates_item_left_gray);

        } catch (Exception ex) {


            // A cast or lookup failure is only logged, which leaves the row with the background it
            // last had.
            Logger.L.error(ex);
        }
    }

    @Override
    protected void getItemView(int position, ViewDataBinding convertBinding) {
        bindStatusBackground(position, (GiftCertificatesListItemViewBinding) convertBinding);

    }


}
