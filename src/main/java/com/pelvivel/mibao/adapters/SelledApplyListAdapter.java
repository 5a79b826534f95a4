/*
 * Shows after-sales application rows and handles their actions. getItemView casts each binding and
 * calls bindItem, which fills the spec tags, stores the row model as the tag of the details area
 * and the action button, and picks the button label and listener from the row state. Each listener
 * reads the model back from the clicked view's tag. The cancel path keeps the model in
 * selectedOrder, shows a two-button message box, and on "cancel" asks AfterSalesApi to cancel; its
 * result handler shows a toast and posts a refresh string on EventBus.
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
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.dialog.BaseMessageBox;
import com.cloud.resources.flows.TagProperties;
import com.pelvivel.mibao.api.AfterSalesApi;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.GoodsStandard;
import com.pelvivel.mibao.credit.OrderState2;
import com.pelvivel.mibao.databinding.SelledApplyItemLayoutBinding;
import com.pelvivel.mibao.ui.ApplyProgressActivity;
import com.pelvivel.mibao.ui.RepairInfoActivity;
import com.pelvivel.mibao.viewModels.SoldItemModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelledApplyListAdapter extends BaseListAdapter {
    /**
     * Held so the listeners can start screens, show the dialog and toasts, and issue API requests.
     */
    private Activity activity;

    public SelledApplyListAdapter(Activity activity, List<SoldItemModel> dataList, int itemLayoutId, int variable) {
        super(activity, dataList, itemLayoutId, variable);
        this.activity = activity;
    }

    protected void bindItem(int position, SelledApplyItemLayoutBinding binding) {
        SoldItemModel itemModel = (SoldItemModel) getItem(position);
        binding.goodsPropertyTv.setEnableCheck(false);

        // The row model rides on the view tag so one shared listener can tell which row was
        // clicked; the tag is reset on every bind because item views are recycled.
        binding.stateDetailsLl.setTag(itemModel);
        binding.stateDetailsLl.setOnClickListener(detailsClickListener);
        if (!ObjectJudge.isNullOrEmpty(itemModel.getStandard())) {
            List<GoodsStandard> standardList = itemModel.getStandard();
            binding.goodsPropertyTv.clearAllTags();
            for (GoodsStandard goodsStandard : standardList) {
                // Each tag starts from the view's default properties, shows the standard's name
                // and carries the GoodsStandard itself as its data.
                TagProperties tagProperties = binding.goodsPropertyTv.getDefaultTagProperties();
                tagProperties.setText(goodsStandard.getName());
                tagProperties.setData(goodsStandard);
                binding.goodsPropertyTv.addItem(tagProperties);
            }
        }

        // Every branch sets visibility, so a row recycled from a hidden state shows the button
        // again when needed.
        if (TextUtils.equals(itemModel.getState(), OrderState2.PendingCheck.getValue())) {
            // Only PendingCheck rows get the cancel action.
            binding.applyChangeGoodsTv.setVisibility(View.VISIBLE);
            binding.applyChangeGoodsTv.setText("取消申请");
            binding.applyChangeGoodsTv.setTag(itemModel);
            binding.applyChangeGoodsTv.setOnClickListener(cancelClickListener);

        } else if (TextUtils.equals(itemModel.getState(), OrderState2.PendingReturn.getValue())
                || TextUtils.equals(itemModel.getState(), OrderState2.PendingExchange.getValue())
                || TextUtils.equals(itemModel.getState(), OrderState2.PendingSendGoods.getValue())) {
            // The three pending states share one label and listener; actionClickListener checks
            // the state again to choose which info screen to open.
            binding.applyChangeGoodsTv.setVisibility(View.VISIBLE);
            binding.applyChangeGoodsTv.setText("去发货");
            binding.applyChangeGoodsTv.setTag(itemModel);
            binding.applyChangeGoodsTv.setOnClickListener(actionClickListener);

        } else {
            binding.applyChangeGoodsTv.setVisibility(View.GONE);
        }

    }

    /**
     * Serializes the tagged row model to JSON and opens the progress screen with it, passing 0L as
     * the last argument.
     */
    private View.OnClickListener detailsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ApplyProgressActivity.startApplyProgressActivity(activity,
                    JsonUtils.toStr(v.getTag()),0L);
        }
    };

    /**
     * Carries the row chosen in cancelClickListener to the message-box callback; each cancel click
     * overwrites it, so the dialog acts on the most recently clicked row.
     */
    private SoldItemModel selectedOrder;

    /**
     * The button commands are "cancel" and "noCancel"; messageBox acts only on "cancel".
     */
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectedOrder = (SoldItemModel) v.getTag();
            messageBox.setContent("是否要取消申请订单");
            CmdItem[] buttons = new CmdItem[2];
            buttons[0] = new CmdItem("cancel", "取消");
            buttons[1] = new CmdItem("noCancel", "不取消");
            messageBox.setButtons(buttons);
            messageBox.show(activity, DialogButtonsEnum.Custom);
        }
    };

    /**
     * PendingReturn opens the screen titled for return info, PendingExchange for exchange info and
     * PendingSendGoods for repair info; any other state does nothing.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SoldItemModel itemModel = (SoldItemModel) v.getTag();
            if (TextUtils.equals(itemModel.getState(), OrderState2.PendingReturn.getValue())) {
                RepairInfoActivity.startRepairInfoActivity(activity, "退货信息", JsonUtils.toStr(itemModel));

            } else if (TextUtils.equals(itemModel.getState(), OrderState2.PendingExchange.getValue())) {
                RepairInfoActivity.startRepairInfoActivity(activity, "换货信息", JsonUtils.toStr(itemModel));

            } else if (TextUtils.equals(itemModel.getState(), OrderState2.PendingSendGoods.getValue())) {
                RepairInfoActivity.startRepairInfoActivity(activity, "维修信息", JsonUtils.toStr(itemModel));
            }
        }
    };

    /**
     * One dialog instance is reused for every cancel click; returning true for every button.
     */
    private BaseMessageBox messageBox = new BaseMessageBox() {
        @Override
        public boolean onItemClickListener(View v, String cmd, String cmdName, Object obj) {
            if (TextUtils.equals(cmd, "cancel")) {
                cancelCallback.requestCancelApply(activity, selectedOrder.getServiceOrderId());
            }
            return true;
        }
    };

    /**
     * The result handler ignores apiResponse, shows a success toast and posts the
     * "REFRESH_SELLED_LIST" string so an EventBus subscriber can reload the list.
     */
    private AfterSalesApi cancelCallback = new AfterSalesApi() {
        @Override
        protected void onCancelApplyResult(ApiResponse apiResponse) {
            ToastUtils.showLong(activity, "取消申请成功");
            EventBus.getDefault().post("REFRESH_SELLED_LIST");
        }
    };

    /**
     * Entry point from BaseListAdapter; the cast assumes the item layout produces a
     * SelledApplyItemLayoutBinding.
     */
    @Override
    protected void getItemView(int position, ViewDataBinding binding) {
        bindItem(position, (SelledApplyItemLayoutBinding) binding);
    }
}
