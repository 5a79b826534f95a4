/*
 * Shows a user's pending renewal or buyout applications, with one adapter instance serving either
 * kind depending on the isBuyout flag given at construction. For each row, bindItem fills the spec
 * tags, sets the number label and attaches shared listeners that read the row's order back from
 * the clicked view's tag. Pay and progress taps open other screens. A cancel tap stores the order
 * in selectedItem and shows the shared confirmation dialog; on confirm, the buyout or renewal
 * cancel API is called, and its result callback toasts the response data and posts a refresh event
 * on EventBus.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.cloud.core.ObjectJudge;
import com.cloud.core.beans.CmdItem;
import com.cloud.core.databinding.BaseListAdapter;
import com.cloud.core.enums.DialogButtonsEnum;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.dialog.BaseMessageBox;
import com.cloud.resources.flows.TagProperties;
import com.pelvivel.mibao.api.BuyoutApi;
import com.pelvivel.mibao.api.RenewApi2;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.GoodsStandard;
import com.pelvivel.mibao.databinding.RenewAppliedItemLayoutBinding;
import com.pelvivel.mibao.ui.ApplyProgressActivity;
import com.pelvivel.mibao.ui.PayRentMoneyActivity;
import com.pelvivel.mibao.viewModels.SelledOrderViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RenewAppliedListAdapter extends BaseListAdapter {
    private Activity activity;
    private boolean isBuyout;
    /**
     * Each listener is created once per adapter and shared by every row, so it learns which order
     * was clicked only through the view tag set in bindItem.
     */
    private View.OnClickListener renewPayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SelledOrderViewModel svm = (SelledOrderViewModel) v.getTag();
            //从待支付过来
            PayRentMoneyActivity.startPayRentMoneyActivity(activity, svm.getOrderId(), "pending_pay");
        }
    };
    private View.OnClickListener buyoutPayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SelledOrderViewModel svm = (SelledOrderViewModel) v.getTag();
            PayRentMoneyActivity.startPayRentMoneyActivity(activity, svm.getOrderId(), "pending_pay");
        }
    };
    private View.OnClickListener applyProgressListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SelledOrderViewModel svm = (SelledOrderViewModel) v.getTag();
            ApplyProgressActivity.startApplyProgressActivity(activity, "", svm.getId());

        }
    };
    private View.OnClickListener buyoutProgressListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SelledOrderViewModel svm = (SelledOrderViewModel) v.getTag();
            ApplyProgressActivity.startProgressActivity(activity, "buyout", svm.getId());
        }
    };
    /**
     * One dialog instance serves both cancel listeners, which reset only its content text and
     * buttons before each show. A tap tagged "cancel" sends the request for selectedItem to the
     * API chosen by isBuyout; any other tag, such as "noCancel", does nothing before the return.
     */
    private BaseMessageBox cancelDialog = new BaseMessageBox() {
        @Override
        public boolean onItemClickListener(View v, String tag, String title, Object des) {

            if (TextUtils.equals(tag, "cancel")) {
                //确认取消续租&买断申请
                if (isBuyout) {
                    // selectedItem is read here, so a cancel listener must have set it before the
                    // dialog was shown.
                    buyoutCancelCallback.requestCancelBuyout(activity, selectedItem.getId());
                } else {
                    renewCancelCallback.requestCancelRenewApply(activity, selectedItem.getId());
                }
            }

            return true;
        }
    };
    private BuyoutApi buyoutCancelCallback = new BuyoutApi() {
        @Override
        protected void onCancelBuyout(ApiResponse response) {
            // String.valueOf turns a null data into the text "null". Refreshing relies on a
            // subscriber matching this exact event string.
            ToastUtils.showLong(activity, String.valueOf(response.getData()));
            EventBus.getDefault().post("REFRESH_BUYOUT_LIST");
        }
    };
    private RenewApi2 renewCancelCallback = new RenewApi2() {
        @Override
        protected void onCancelRenewResult(ApiResponse res) {
            // This is the same flow as the buyout callback, but the event string names the renewal
            // list.
            ToastUtils.showLong(activity, String.valueOf(res.getData()));
            EventBus.getDefault().post("REFRESH_RENEW_LIST");
        }
    };
    private View.OnClickListener renewCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog callback receives no row data, so storing the clicked order in a field is
            // how it knows which application to cancel; a second cancel tap before confirming
            // replaces the stored order.
            selectedItem = (SelledOrderViewModel) v.getTag();
            cancelDialog.setContent("是否取消续租申请");
            // The "cancel" tag must match the tag checked in cancelDialog's click handler.
            CmdItem cancel = new CmdItem(
                    "cancel", "是");
            CmdItem noCancel = new CmdItem("noCancel", "否");
            cancelDialog.setButtons(cancel, noCancel);
            cancelDialog.show(activity, DialogButtonsEnum.Custom);

        }
    };
    private View.OnClickListener buyoutCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectedItem = (SelledOrderViewModel) v.getTag();
            cancelDialog.setContent("是否取消买断申请");
            CmdItem cancel = new CmdItem(
                    "cancel", "是");
            CmdItem noCancel = new CmdItem("noCancel", "否");
            cancelDialog.setButtons(cancel, noCancel);
            cancelDialog.show(activity, DialogButtonsEnum.Custom);
        }
    };
    /**
     * Set by the cancel listeners and read by cancelDialog; it is null until the first cancel tap.
     */
    private SelledOrderViewModel selectedItem;

    public RenewAppliedListAdapter(Activity context, List<SelledOrderViewModel> data, int layoutRes, int contentId,
                                   boolean isBuyout) {
        super(context, data, layoutRes, contentId);
        activity = context;
        this.isBuyout = isBuyout;
    }

    @Override
    protected void getItemView(int i, ViewDataBinding viewDataBinding) {
        bindItem(i, (RenewAppliedItemLayoutBinding) viewDataBinding);

    }

    protected void bindItem(int position, final RenewAppliedItemLayoutBinding binding) {

        SelledOrderViewModel selectedOrder =
                (SelledOrderViewModel) getItem(position);
        binding.goodsPropertyTv.setEnableCheck(false);
        // Tags are cleared and rebuilt only when the order has standards; each standard becomes
        // one non-checkable tag that carries the GoodsStandard as its data.
        if (!ObjectJudge.isNullOrEmpty(selectedOrder.getStandard())) {
            List<GoodsStandard> standards = selectedOrder.getStandard();
            binding.goodsPropertyTv.clearAllTags();
            for (GoodsStandard standard : standards) {
                TagProperties tvp =
                        binding.goodsPropertyTv.getDefaultTagProperties();
                tvp.setText(standard.getName());
                tvp.setData(standard);

                binding.goodsPropertyTv.addItem(tvp);
            }
        }

        // Both buttons carry the order as a tag so that the shared listeners can find it.
        binding.applyChangeGoodsTv.setTag(selectedOrder);
        binding.renewApplyPayTv.setTag(selectedOrder);

        // Both modes pay through the same pending_pay entry. They differ in the number shown
        // (buyout number or renewal number) and in which cancel confirmation runs.
        if (isBuyout) {
            binding.applyChangeGoodsTv.setOnClickListener(buyoutCancelListener);
            binding.renewApplyPayTv.setOnClickListener(buyoutPayListener);
            binding.changeGoodsIdTv.setText(String.format("%s%s",
                    "买断编号：",
                    selectedOrder.getBuyoutNumber()));
        } else {
            binding.changeGoodsIdTv.setText(String.format("%s%s",
                    "续租编号：",
                    selectedOrder.getReletNumber()));
            binding.applyChangeGoodsTv.setOnClickListener(renewCancelListener);
            binding.renewApplyPayTv.setOnClickListener(renewPayListener);

        }
        // Buyout rows open progress through startProgressActivity with the "buyout" marker, while
        // renewal rows use startApplyProgressActivity with an empty first argument.
        binding.stateDetailsLl.setTag(selectedOrder);
        if (isBuyout) {
            binding.stateDetailsLl.setOnClickListener(buyoutProgressListener);
        } else {
            binding.stateDetailsLl.setOnClickListener(applyProgressListener);
        }

    }

}
