/*
 * Binds each order row in the user's rental list to that order's state. It sets a row click,
 * per-state button routes, a status text color and spec tags, and runs a per-second payment
 * countdown for orders still awaiting payment. The base adapter calls getItemView for each row,
 * which passes the typed binding to bindItemView. Buttons carry their OrderViewModel as a view tag
 * so the shared handlers can read it back. handleReturnClick stores the tapped order in
 * currentOrder before showing the shared messageBox, and that dialog's button callback reads the
 * field. Running countdowns are kept in payCountdowns by order id and stopped when the same order
 * is bound again.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cloud.core.CountdownExecutor;
import com.cloud.core.ObjectJudge;
import com.cloud.core.beans.CmdItem;
import com.cloud.core.databinding.BaseListAdapter;
import com.cloud.core.enums.DialogButtonsEnum;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.BaseMessageBox;
import com.cloud.resources.flows.TagProperties;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.RenewApi2;
import com.pelvivel.mibao.api.ServiceRequests;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.NameHolder;
import com.pelvivel.mibao.credit.OrderState;
import com.pelvivel.mibao.databinding.MineTenancyListItemViewBinding;
import com.pelvivel.mibao.ui.CancelOrderActivity;
import com.pelvivel.mibao.ui.OrderDetailActivity;
import com.pelvivel.mibao.ui.PayRentMoneyActivity;
import com.pelvivel.mibao.ui.ReturnPhoneDetails;
import com.pelvivel.mibao.ui.SelectBackWayActivity;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.viewModels.OrderViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描 述：我的租借中，订单列表信息展示类
 */
public class MineTenancyListAdapter extends BaseListAdapter {
    /**
     * 当前的窗口
     */
    private Activity activity = null;

    /**
     * 来源类型
     */
    private int sourceType = 0;

    /**
     * Running payment countdowns keyed by order id, so each order has at most one.
     */
    private Map<Long, CountdownExecutor> payCountdowns = new HashMap<Long, CountdownExecutor>();

    /**
     * The context is kept as an Activity because the dialogs and the screens started from here
     * need one; sourceType is forwarded unchanged to the return-way, cancel and detail screens.
     */
    public MineTenancyListAdapter(Activity context,
                                  int sourceType,
                                  List<OrderViewModel> data,
                                  int layout,
                                  int viewResource) {
        super(context, data, layout, viewResource);
        activity = context;
        this.sourceType = sourceType;
    }

    /**
     * 当前的订单
     */
    private OrderViewModel currentOrder;

    /**
     * 消息对话框
     */
    private BaseMessageBox messageBox = new BaseMessageBox() {
        @Override
        public boolean onItemClickListener(View view, String name, String text, Object data) {
            // Only the button named "cancel", which is labelled as the return confirmation, opens
            // the return-way screen. It acts on currentOrder, which handleReturnClick set just
            // before showing this dialog; the other button does nothing here.
            if (TextUtils.equals(name, "cancel")) {
                SelectBackWayActivity.startSelectBackWayActivity(activity, ConvertUtils.toInt(currentOrder.getId()), sourceType, "", currentOrder.getMerchantId());
            }
            return true;
        }
    };

    /**
     * Builds the reminder dialog from its layout and looks up the confirm text view after show().
     * Tapping that view sends the reminder request for orderId and then dismisses the dialog.
     */
    private void showReminderDialog(final long orderId) {
        View view = View.inflate(activity, R.layout.remined_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        TextView textView = (TextView) view.findViewById(R.id.ture_reminded_tv);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reminderRequester.requestReminder(activity, orderId);
                dialog.dismiss();
            }
        });
    }

    /**
     * 预约还机
     *
     * @param view 还机按钮
     */
    private void handleReturnClick(View view) {
        if (view != null) {
            // The tag holds the row's OrderViewModel, set in bindItemView. Saving it in
            // currentOrder lets the messageBox callback, which receives no order, act on it later.
            currentOrder = (OrderViewModel) view.getTag();
            // A running order that is already paid asks for confirmation first, because the
            // message warns that the remaining rent is not refunded. Any other state goes straight
            // to choosing how to return.
            if (TextUtils.equals(currentOrder.getState(), OrderState.Running.getValue()) && currentOrder.getPaid()) {
                messageBox.setShowTitle(true);
                messageBox.setTitle("是否提前还机？");
                messageBox.setTitleGravity(Gravity.CENTER);
                messageBox.setContentGravity(Gravity.CENTER);
                messageBox.setContent("当前订单还在租赁中，如您提前还机平台不会返还您剩余日期的租金，您是否继续提前还机？");

                // The messageBox callback checks for the name "cancel", so renaming it would stop
                // the confirm button from opening the return-way screen.
                CmdItem[] items = {
                        new CmdItem("cancel", "确认还机"),
                        new CmdItem("noCancel", "取消")
                };

                messageBox.setButtons(items);
                messageBox.show(activity, DialogButtonsEnum.Custom);
            } else {
                SelectBackWayActivity.startSelectBackWayActivity(activity, ConvertUtils.toInt(currentOrder.getId()), sourceType, "", currentOrder.getMerchantId());
            }
        }
    }

    /**
     * 催促发货
     */
    private void handleUrgeDelivery(View view, final long orderId) {
        // The view is only null-checked; the dialog needs nothing but the order id.
        if (view != null) {
            showReminderDialog(orderId);
        }
    }

    /**
     * 取消订单
     *
     * @param view 取消订单按钮
     */
    private void onCancelOrderClick(View view) {
        if (view != null) {
            // Reads the order back from the button tag set in bindItemView and opens the cancel
            // screen with its id.
            OrderViewModel orderModel = (OrderViewModel) view.getTag();
            CancelOrderActivity.startActivity(activity, orderModel.getId(), sourceType);
        }
    }

    /**
     * Listeners, status color, spec tags and the countdown are replaced on each call rather than
     * added to, because a row view can be reused for another order.
     */
    protected void bindItemView(int position, final MineTenancyListItemViewBinding itemViewBinding) {
        final OrderViewModel orderModel = itemViewBinding.getItemModel();
        // 订单详情
        itemViewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An order that is overdue for return opens the payment screen with its state;
                // every other state opens the order detail screen.
                if (TextUtils.equals(orderModel.getState(), OrderState.ReturnOverdue.getValue())) {
                    PayRentMoneyActivity.startPayRentMoneyActivity((Activity) itemViewBinding.getRoot().getContext(), orderModel.getId(), orderModel.getState());
                } else {
                    OrderDetailActivity.startActivity((Activity) itemViewBinding.getRoot().getContext(), orderModel.getId(), sourceType, orderModel.getMerchantId());
                }
            }
        });

        // 分类显示样式
        if (TextUtils.equals(orderModel.getState(), OrderState.ReturnOverdue.getValue()) ||
                TextUtils.equals(orderModel.getState(), OrderState.RunningOverdue.getValue())) {
            // The two overdue states share one color and all other states use the other. Both
            // branches set a color so a reused row does not keep the last one.
            itemViewBinding.statusTv.setTextColor(ContextCompat.getColor(activity, R.color.color_FF4000));
        } else {
            itemViewBinding.statusTv.setTextColor(ContextCompat.getColor(activity, R.color.color_4c5b71));
        }

        // 预约还机
        itemViewBinding.appointmentAlsoMachineBtn.setTag(orderModel);
        itemViewBinding.appointmentAlsoMachineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleReturnClick(v);
            }
        });

        // 取消订单
        itemViewBinding.cancelOrderBtn.setTag(orderModel);
        itemViewBinding.cancelOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelOrderClick(v);
            }
        });

        // 再次支付
        itemViewBinding.payBtn.setTag(orderModel);
        itemViewBinding.payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orders awaiting receipt open order tracking. Pending relet and pending buyout
                // payments open the payment screen with a fixed mode string, and any other state
                // passes the order's own state through.
                if (TextUtils.equals(orderModel.getState(), OrderState.PendingReceiveGoods.getValue())) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("ORDER_ID", orderModel.getId());
                    bundle.putString("TITLE", "订单跟踪");
                    RedirectUtils.startActivity(activity, ReturnPhoneDetails.class, bundle);
                } else if (TextUtils.equals(orderModel.getState(), OrderState.PendingReletPay.getValue())) {
                    PayRentMoneyActivity.startPayRentMoneyActivity(activity, orderModel.getId(), "pending_pay");
                } else if (TextUtils.equals(orderModel.getState(), OrderState.PendingBuyoutPay.getValue())) {
                    PayRentMoneyActivity.startPayRentMoneyActivity(activity, orderModel.getId(), "buyout_pay");
                } else {
                    PayRentMoneyActivity.startPayRentMoneyActivity((Activity) itemViewBinding.getRoot().getContext(), orderModel.getId(), orderModel.getState());
                }
            }
        });

        // 绑定标签数据
        List<NameHolder> standardList = orderModel.getStandardList();
        // Tags are cleared first so a reused row does not show the previous order's specs, and
        // each tag keeps its NameHolder as data. A null or empty list leaves the field empty.
        itemViewBinding.tagFeil.clearAllTags();
        itemViewBinding.tagFeil.setEnableCheck(false);
        if (!ObjectJudge.isNullOrEmpty(standardList)) {
            for (NameHolder standardItem : standardList) {
                TagProperties properties = itemViewBinding.tagFeil.getDefaultTagProperties();
                properties.setText(standardItem.getName());
                properties.setData(standardItem);
                itemViewBinding.tagFeil.addItem(properties);
            }
        }

        // 在线支付倒计时
        CountdownExecutor previousCountdown = payCountdowns.remove(orderModel.getId());
        // Any countdown already registered for this order id is stopped and removed before a new
        // one is considered. As a result, at most one timer per order stays in the map.
        if (previousCountdown != null) {
            previousCountdown.stop();
        }
        if (TextUtils.equals(orderModel.getState(), OrderState.PendingPay.getValue())) {
            long currentTime = System.currentTimeMillis();
            // Remaining time is the payment deadline minus now, in milliseconds. A deadline
            // already passed, giving zero or less, starts no countdown.
            long payTime = orderModel.getLastPayTime() - currentTime;
            if (payTime > 0) {
                //新建一个任务对象
                CountdownExecutor<OrderViewModel> countDownTimerTask = new CountdownExecutor() {
                    /**
                     * 更新支付倒计时剩余的时间
                     *
                     * @param millisUntilFinished 倒计时剩余的秒数
                     */
                    protected void updatePayCountTime(int millisUntilFinished, OrderViewModel itemModel) {
                        // CommonHelper turns the remaining count into text. If that text is empty,
                        // the model's label shows only the pay word; otherwise the time follows
                        // the pay word.
                        String timeStr = CommonHelper.toOrderSurplusTime(millisUntilFinished);
                        if (TextUtils.isEmpty(timeStr)) {
                            itemModel.setPayCountTime("支付");
                        } else {
                            itemModel.setPayCountTime(String.format("支付 %s", timeStr));
                        }
                    }

                    /**
                     * 倒计时结束(s)
                     *
                     * @param itemModel 当前的倒计时对象
                     */
                    protected void onCountdownEnd(OrderViewModel itemModel) {
                        // Ending only stops the executor; its entry stays in payCountdowns until
                        // the order is bound again.
                        stop();
                    }

                    @Override
                    protected void onDoingExecutor(int timers, Object itemModel) {
                        // Each tick passes the remaining count and the extras object, which is the
                        // OrderViewModel given to setExtras.
                        updatePayCountTime(timers, (OrderViewModel) itemModel);
                    }

                    @Override
                    protected void onPostExecutor(Object itemModel) {
                        onCountdownEnd((OrderViewModel) itemModel);
                    }
                };
                // Milliseconds are turned into whole seconds and the remainder is dropped, so a
                // deadline 125,500 ms away gives 125. The period is 1 and the total is in seconds.
                int second = (int) payTime / 1000;
                countDownTimerTask.setPeriod(1);
                countDownTimerTask.setCountdownTotalTime(second);
                countDownTimerTask.setExtras(orderModel);
                countDownTimerTask.start();
                // Registered by order id so the next bind of this order can stop it.
                payCountdowns.put(orderModel.getId(), countDownTimerTask);
            }
        }

        // 催促发货 or 订单跟踪
        itemViewBinding.urgedDeliveryBtn.setTag(orderModel);
        itemViewBinding.urgedDeliveryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Awaiting receipt opens order tracking with the user side as the parameter, and
                // returning opens it with the merchant side. Any other state shows the reminder
                // dialog.
                if (TextUtils.equals(orderModel.getState(), OrderState.PendingReceiveGoods.getValue())) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("ORDER_ID", orderModel.getId());
                    bundle.putString("TITLE", "订单跟踪");
                    bundle.putString("SEND_PARAMETER", "user");
                    RedirectUtils.startActivity(activity, ReturnPhoneDetails.class, bundle);
                } else if (TextUtils.equals(orderModel.getState(), OrderState.Returning.getValue())) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("ORDER_ID", orderModel.getId());
                    bundle.putString("TITLE", "订单跟踪");
                    bundle.putString("SEND_PARAMETER", "merchant");
                    RedirectUtils.startActivity(activity, ReturnPhoneDetails.class, bundle);
                } else {
                    handleUrgeDelivery(v, orderModel.getId());
                }
            }
        });
    }

    /**
     * 提醒回调
     */
    private RenewApi2 reminderCallback = new RenewApi2() {
        // Shows the response data, turned into text with String.valueOf, as a long toast.
        @Override
        protected void onCancelRenewResult(ApiResponse response) {
            ToastUtils.showLong(activity, String.valueOf(response.getData()));
        }
    };

    /**
     * 提醒请求者
     */
    private ServiceRequests reminderRequester = new ServiceRequests() {
        @Override
        protected void handleReminder(ApiResponse response) {
            // Adds nothing to the inherited reminder handling.
            super.handleReminder(response);
        }
    };

    @Override
    protected void getItemView(int position, ViewDataBinding itemViewBinding) {
        // The base binding runs first, then the row is cast to this adapter's binding type; a row
        // built with another binding type would throw ClassCastException here.
        super.getItemView(position, itemViewBinding);
        bindItemView(position, (MineTenancyListItemViewBinding) itemViewBinding);
    }
}
