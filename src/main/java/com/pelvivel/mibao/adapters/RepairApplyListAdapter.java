/*
 * Lists sold orders for after-sales requests; the applyType string passed to the constructor
 * decides whether each row's button offers repair, return or exchange. bindItem rebuilds the spec
 * tags, tags the button with the row's order and attaches one of three shared listeners. Return
 * and exchange open the rights screen directly with a title, the order id and the creation time.
 * Repair first asks AfterSalesApi whether the order has insurance. If it does, the callback opens
 * the repair form with the order as JSON; if not, it opens an info screen with the merchant as
 * JSON.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.cloud.core.ObjectJudge;
import com.cloud.core.databinding.BaseListAdapter;
import com.cloud.core.utils.JsonUtils;
import com.cloud.resources.flows.TagProperties;
import com.pelvivel.mibao.api.AfterSalesApi;
import com.pelvivel.mibao.beans.GoodsStandard;
import com.pelvivel.mibao.beans.InsuranceInfo;
import com.pelvivel.mibao.databinding.ChangeGoodsItemLayoutBinding;
import com.pelvivel.mibao.ui.ApplyRepairActivity;
import com.pelvivel.mibao.ui.ApplyRepairInfoActivity;
import com.pelvivel.mibao.ui.SafeguardRightsActivity;
import com.pelvivel.mibao.viewModels.SelledOrderInfoViewModel;

import java.util.List;

public class RepairApplyListAdapter extends BaseListAdapter {

    private Activity activity;
    private String applyType;
    private View.OnClickListener repairListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //判断是否能申请维修
            SelledOrderInfoViewModel sivm = (SelledOrderInfoViewModel) v.getTag();
            // The order model goes into the request as well, and the callback below takes a
            // SelledOrderInfoViewModel that it serialises for the repair form.
            insuranceCallback.requestIsBuyInsurance(activity, sivm.getOrderId(), sivm);
        }
    };
    private View.OnClickListener returnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SelledOrderInfoViewModel sivm = (SelledOrderInfoViewModel) v.getTag();
            // Return and exchange differ only in this first string; both pass the order id and the
            // creation time.
            SafeguardRightsActivity.startSafeguardRightsActivity(activity, "申请退货",
                    sivm.getOrderId(), sivm.getCreateTime());
        }
    };
    private View.OnClickListener exchangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SelledOrderInfoViewModel sivm = (SelledOrderInfoViewModel) v.getTag();
            SafeguardRightsActivity.startSafeguardRightsActivity(activity, "申请换货",
                    sivm.getOrderId(), sivm.getCreateTime());

        }
    };
    private AfterSalesApi insuranceCallback = new AfterSalesApi() {
        @Override
        protected void onInsuranceStatus(InsuranceInfo res, SelledOrderInfoViewModel svivm) {

            // This expects the response to carry data, whose insurance flag then chooses between
            // the repair form and the uninsured info screen.
            if (res.getData().isHavaInsurance()) {
                //申请维修
                ApplyRepairActivity.startApplyRepairActivity(activity, JsonUtils.toStr(svivm));
            } else {
                //未购买保险
                ApplyRepairInfoActivity.startApplyRepairInfoActivity(activity,
                        JsonUtils.toStr(res.getData().getMerchant()));
            }

        }
    };

    /**
     * Here applyOrder comes before layoutRes and contentId, unlike the other adapters. It must be
     * exactly "repair", "return" or "exchange" for rows to get a listener.
     */
    public RepairApplyListAdapter(Activity context, List<SelledOrderInfoViewModel> data, String applyOrder, int layoutRes,
                                  int contentId) {
        super(context, data, layoutRes, contentId);
        applyType = applyOrder;
        activity = context;
    }


    protected void bindItem(int position, ChangeGoodsItemLayoutBinding binding) {

        SelledOrderInfoViewModel orderInfo =
                (SelledOrderInfoViewModel) getItem(position);
        binding.goodsPropertyTv.setEnableCheck(false);

        // A recycled row drops the previous row's tags even when this order has no standards.
        binding.goodsPropertyTv.clearAllTags();
        if (!ObjectJudge.isNullOrEmpty(orderInfo.getStandard())) {
            List<GoodsStandard> standards = orderInfo.getStandard();
            for (GoodsStandard standard : standards) {
                TagProperties tvp =
                        binding.goodsPropertyTv.getDefaultTagProperties();
                tvp.setText(standard.getName());
                tvp.setData(standard);
                binding.goodsPropertyTv.addItem(tvp);
            }
        }
        binding.applyChangeGoodsTv.setTag(orderInfo);


        // Matching is exact and case-sensitive. Any other applyType, including null, leaves the
        // button with the layout's text and no listener set here.
        if (TextUtils.equals(this.applyType, "repair")) {
            //申请维修
            binding.applyChangeGoodsTv.setText("申请维修");

            binding.applyChangeGoodsTv.setOnClickListener(repairListener);
        } else if (TextUtils.equals(this.applyType, "return")) {
            //申请退货
            binding.applyChangeGoodsTv.setText("申请退货");
            binding.applyChangeGoodsTv.setOnClickListener(returnListener);
        } else if (TextUtils.equals(this.applyType, "exchange")) {
            //申请换货
            binding.applyChangeGoodsTv.setText("申请换货");
            binding.applyChangeGoodsTv.setOnClickListener(exchangeListener);
        }

    }

    @Override
    protected void getItemView(int i, ViewDataBinding viewDataBinding) {

        bindItem(i, (ChangeGoodsItemLayoutBinding) viewDataBinding);
    }



}
