/*
 * Lists orders that can still be put forward for renewal or buyout, with one adapter serving
 * either mode through isBuyout. bindItem rebuilds the spec tags, shows the order number and wires
 * the row's apply button to a shared listener. That listener reads the order back from the
 * button's tag and opens the renewal or buyout details screen for the order's id.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.cloud.core.ObjectJudge;
import com.cloud.core.databinding.BaseListAdapter;
import com.cloud.resources.flows.TagProperties;
import com.pelvivel.mibao.beans.GoodsStandard;
import com.pelvivel.mibao.databinding.RenewApplyItemLayoutBinding;
import com.pelvivel.mibao.ui.BuyoutApplyDetailsActivity;
import com.pelvivel.mibao.ui.RenewApplyDetailsActivity;
import com.pelvivel.mibao.viewModels.SelledOrderViewModel;

import java.util.List;

public class RenewApplyListAdapter extends BaseListAdapter {
    private Activity activity = null;
    private boolean isBuyout;
    /**
     * Both listeners are shared across all rows and depend on the tag that bindItem sets before
     * attaching them.
     */
    private View.OnClickListener renewDetailsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SelledOrderViewModel svm = (SelledOrderViewModel) v.getTag();
            RenewApplyDetailsActivity.startRenewApplyDetailsActivity(activity, svm.getId());
        }
    };
    private View.OnClickListener buyoutDetailsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SelledOrderViewModel svm = (SelledOrderViewModel) v.getTag();
            BuyoutApplyDetailsActivity.startBuyoutApplyDetailsActivity(activity, svm.getId());
        }
    };


    public RenewApplyListAdapter(Activity context, List<SelledOrderViewModel> data, int layoutRes, int contentId,
                                 boolean isBuyout) {
        super(context, data, layoutRes, contentId);
        activity = context;
        this.isBuyout = isBuyout;

    }

    @Override
    protected void getItemView(int i, ViewDataBinding viewDataBinding) {
        bindItem(i, (RenewApplyItemLayoutBinding) viewDataBinding);
    }


    protected void bindItem(int position, RenewApplyItemLayoutBinding binding) {

        SelledOrderViewModel selectedOrder =
                (SelledOrderViewModel) getItem(position);
        binding.goodsPropertyTv.setEnableCheck(false);
        // A recycled row drops the previous row's tags even when this order has no standards.
        binding.goodsPropertyTv.clearAllTags();
        // Each standard becomes one non-checkable tag whose data is the GoodsStandard itself.
        if (!ObjectJudge.isNullOrEmpty(selectedOrder.getStandard())) {
            List<GoodsStandard> standards = selectedOrder.getStandard();
            for (GoodsStandard standard : standards) {
                TagProperties tvp =
                        binding.goodsPropertyTv.getDefaultTagProperties();
                tvp.setText(standard.getName());
                tvp.setData(standard);
                binding.goodsPropertyTv.addItem(tvp);
            }
        }
        // The tag must be in place before any tap, because the listeners cast it back to
        // SelledOrderViewModel.
        binding.applyRenewTv.setTag(selectedOrder);

        // Only buyout mode overrides the button text. isBuyout is fixed for each adapter, so
        // renewal rows always keep the layout's own text. Both modes label the row with the order
        // number.
        if (isBuyout) {
            binding.applyRenewTv.setText("申请买断");
            binding.applyRenewTv.setOnClickListener(buyoutDetailsListener);
            binding.changeGoodsIdTv.setText(String.format("%s%s",
                    "订单编号：",
                    selectedOrder.getOrderNumber()));
        } else {
            binding.applyRenewTv.setOnClickListener(renewDetailsListener);
            binding.changeGoodsIdTv.setText(String.format("%s%s",
                    "订单编号：",
                    selectedOrder.getOrderNumber()));
        }
    }

}
