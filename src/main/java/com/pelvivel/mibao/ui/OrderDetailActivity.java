/*
 * Shows one rental order: it requests the order, fills the header, and builds state-specific tabs,
 * action buttons and a payment countdown. onCreate binds the views, registers for EventBus and
 * calls loadOrderDetail, which shows a loading dialog, resets the tab indicator and starts the
 * request. orderRequester passes the result to showOrderDetail, which stores it in orderDetail,
 * shows the buttons for its state and tells already-loaded fragments to refresh. Tab fragments
 * read that same orderDetail through detailProvider. The click handlers and event subscribers rely
 * on orderDetail and getState to choose the screen to open or to reload.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.BaseFragmentActivity;
import com.cloud.basicfun.utils.BundleMap;
import com.cloud.core.CountdownExecutor;
import com.cloud.core.ObjectJudge;
import com.cloud.core.beans.CmdItem;
import com.cloud.core.enums.DialogButtonsEnum;
import com.cloud.core.events.ClickEvent;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.beans.TabItem;
import com.cloud.resources.dialog.BaseMessageBox;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.tabindicator.OnTablayoutIndicatorListener;
import com.cloud.resources.tabindicator.TabLayoutIndicator;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.ServiceRequests;
import com.pelvivel.mibao.beans.GoodsNameHolder;
import com.pelvivel.mibao.beans.PaymentInfo;
import com.pelvivel.mibao.beans.RentOrder;
import com.pelvivel.mibao.callbacks.DetailCallback;
import com.pelvivel.mibao.credit.OrderInfoType;
import com.pelvivel.mibao.credit.OrderState;
import com.pelvivel.mibao.credit.PayState;
import com.pelvivel.mibao.fragments.AlsoMachineInfoFragment;
import com.pelvivel.mibao.fragments.BuyoutInfoFragment;
import com.pelvivel.mibao.fragments.CompensateInfoFragment;
import com.pelvivel.mibao.fragments.ExaddressInfoFragment;
import com.pelvivel.mibao.fragments.MerchantInfoFragment;
import com.pelvivel.mibao.fragments.MerchantReceiveGoodsInfoFragment;
import com.pelvivel.mibao.fragments.RentPaymentDaysFragment;
import com.pelvivel.mibao.fragments.ReturningFragment;
import com.pelvivel.mibao.fragments.TenancyInfoFragment;
import com.pelvivel.mibao.icons.IconTextView;
import com.pelvivel.mibao.utils.CommonHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单信息
 */
public class OrderDetailActivity extends BaseFragmentActivity {

    /**
     * 订单名字
     */
    @BindView(R.id.order_name_tv)
    TextView orderNameTv;
    /**
     * 订单状态
     */
    @BindView(R.id.status_tv)
    TextView statusTv;
    /**
     * 订单描述
     */
    @BindView(R.id.order_des_tv)
    TextView orderDesTv;
    /**
     * 订单详情列表
     */
    @BindView(R.id.order_tli)
    TabLayoutIndicator orderTli;
    /**
     * 商家
     */
    @BindView(R.id.merchant_tv)
    TextView merchantTv;
    /**
     * 品牌
     */
    @BindView(R.id.brands_tv)
    TextView brandsTv;
    /**
     * 规格
     */
    @BindView(R.id.specification_tv)
    TextView specificationTv;
    /**
     * 租金
     */
    @BindView(R.id.tenancy_tv)
    TextView tenancyTv;
    /**
     * 选项卡内容容器
     */
    @BindView(R.id.order_content_fl)
    FrameLayout orderContentFl;
    /**
     * 操作按钮栏
     */
    @BindView(R.id.optor_ll)
    LinearLayout optorLl;
    /**
     * 取消订单
     */
    @BindView(R.id.cancel_order_btn)
    Button cancelOrderBtn;
    /**
     * 立即支付
     */
    @BindView(R.id.pay_btn)
    Button payBtn;
    /**
     * 催促发货
     */
    @BindView(R.id.urge_send_goods_btn)
    Button urgeSendGoodsBtn;
    /**
     * 查看物流
     */
    @BindView(R.id.check_logistics_btn)
    Button checkLogisticsBtn;
    /**
     * 线
     */
    @BindView(R.id.tag_line_two_v)
    View tagLineTwoV;
    /**
     * 线
     */
    @BindView(R.id.tag_line_one_v)
    View tagLineOneV;
    /**
     * 在线客服
     */
    @BindView(R.id.chat_icon_itv)
    IconTextView chatIconItv;
    /**
     * 代偿支付
     */
    @BindView(R.id.compensation_paid_btn)
    Button compensationPaidBtn;
    /**
     * 更多信息
     */
    @BindView(R.id.order_info_bloom_ib)
    ImageButton orderInfoBloomIb;

    /**
     * Attribute rows hidden and shown together with attrInfoLl by onOrderInfoBloomClick.
     */
    @BindView(R.id.attr_des_ll)
    LinearLayout attrDesLl;

    @BindView(R.id.attr_info_ll)
    LinearLayout attrInfoLl;

    @BindView(R.id.status_rl)
    RelativeLayout statusRl;
    @BindView(R.id.info_bar_split_v)
    View infoBarSplitV;

    /**
     * 返回按钮
     */
    @BindView(R.id.return_iv)
    ImageView returnIv;
    /**
     * 立即还机
     */
    @BindView(R.id.now_also_machine_btn)
    Button nowAlsoMachineBtn;

    /**
     * 加载中的显示类对象，用于展示加载中的效果
     */
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Stays null until the first detail response arrives, so handlers that check it do nothing
     * before then; each later reload replaces it.
     */
    private RentOrder orderDetail = null;
    /**
     * Gives every tab fragment a way to read the latest orderDetail rather than a copy taken when
     * the fragment was built, so a reload that swaps orderDetail is visible to them.
     */
    private DetailCallback detailProvider = new DetailCallback() {
        @Override
        public RentOrder getDetailInfo() {
            return orderDetail;
        }
    };

    /**
     * 选择回寄方式
     */
    private void openSelectBackWay() {
        // Nothing can be sent back before the order has loaded, since its id is needed.
        if (orderDetail != null) {
            int position = getIntBundle("POSITION");
            String request = "DETAILS";
            // Forwards the result command that startActivity stored under this key, together with
            // the list position, so SelectBackWayActivity can report back for the right row.
            int tag = getIntBundle("SelectBackWayActivity.1");
            SelectBackWayActivity.startSelectBackWayActivity(getActivity(), ConvertUtils.toInt(orderDetail.getId()), position, request, tag);
        }
    }

    /**
     * 催促提醒
     */
    private void showReminderDialog(final long orderId) {
        // Inflates the reminder layout and shows it in a plain AlertDialog. Only the confirm text
        // gets a listener; closing the dialog any other way sends nothing.
        final View content = View.inflate(this, R.layout.remined_dialog_layout, null);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(content);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        //提醒
        TextView remindedTv = (TextView) content.findViewById(R.id.ture_reminded_tv);
        remindedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the reminder request for this order id through the shared orderRequester,
                // then closes the dialog.
                orderRequester.requestReminder(OrderDetailActivity.this, orderId);
                dialog.dismiss();
            }
        });
    }

    /**
     * 加载订单详情数据
     */
    private void loadOrderDetail(Bundle savedInstanceState) {
        try {
            // Shows the loading dialog, which orderRequester.onRequestCompleted dismisses once the
            // request ends.
            this.loadingDialog.showDialog(this, R.string.loading_just, null);
            String sellOrderId = getStringBundle("SELLED_SERVICE_ID");
            // The indicator is wired again on every load, including refreshes from
            // onEventRefreshOrderDetail, so it always hosts its fragments in order_content_fl with
            // tabLayoutListener as the fragment factory.
            orderTli.setFragmentManager(this.getSupportFragmentManager());
            orderTli.setContentFrameLayoutId(R.id.order_content_fl);
            orderTli.setOnTablayoutIndicatorListener(tabLayoutListener);
            // Empties the tab list so that showOrderDetail appends only the tabs for the new state
            // instead of adding to the tabs of a previous load.
            orderTli.getTabItems().clear();

            // Two ways to start: a non-empty SELLED_SERVICE_ID from startOrderDetailActivity takes
            // priority, otherwise the long ORDER_ID from startActivity is used.
            if (!TextUtils.isEmpty(sellOrderId)) {
                orderRequester.requestOrderDetail(this, ConvertUtils.toLong(sellOrderId));
            } else {
                orderRequester.requestOrderDetail(this, getLongBundle("ORDER_ID"));
            }

        } catch (Exception e) {
            // Any failure while setting up is only logged, so the screen stays open with whatever
            // it already shows.
            Logger.L.error(e);
        }
    }

    /**
     * 填充订单信息
     *
     * @param orderDetailBean 订单详情
     */
    private void showOrderDetail(RentOrder orderDetailBean) {
        try {
            // Stored first because the state checks below, detailProvider and every click handler
            // read orderDetail rather than the parameter.
            this.orderDetail = orderDetailBean;

            orderNameTv.setText(orderDetailBean.getGoodsName());
            statusTv.setText(orderDetailBean.getStateStr());
            orderDesTv.setText(orderDetailBean.getDescription());
            merchantTv.setText(orderDetailBean.getMerchantName());
            brandsTv.setText(orderDetailBean.getBrand());

            orderNameTv.setText(orderDetail.getGoodsName());
            statusTv.setText(orderDetail.getStateStr());
            orderDesTv.setText(orderDetail.getDescription());

            // Each state branch picks the tab list, in display order, and the buttons for that
            // state. Buttons from an earlier load are hidden first, so on a refresh where the
            // state changes only the buttons of the new state are shown, and an earlier payment
            // countdown no longer relabels the pay button.
            countdownExecutor.stop();
            optorLl.setVisibility(View.GONE);
            cancelOrderBtn.setVisibility(View.GONE);
            payBtn.setVisibility(View.GONE);
            checkLogisticsBtn.setVisibility(View.GONE);
            compensationPaidBtn.setVisibility(View.GONE);
            nowAlsoMachineBtn.setVisibility(View.GONE);
            // The three credit-check states get only the tenancy tab and a full-width cancel
            // button: cyan background, 16dp side margins and white text.
            if (TextUtils.equals(orderDetail.getState(), OrderState.PendingSystemCreaditCheck.getValue())
                    || TextUtils.equals(orderDetail.getState(), OrderState.PendingJimiCreditCheck.getValue())
                    || TextUtils.equals(orderDetail.getState(), OrderState.PendingArtificialCreditCheck.getValue())) {
                orderTli.getTabItems().add(new TabItem(OrderInfoType.TenancyInfo.getValue(), OrderInfoType.TenancyInfo.getText()));
                optorLl.setVisibility(View.VISIBLE);
                cancelOrderBtn.setVisibility(View.VISIBLE);
                cancelOrderBtn.setBackgroundResource(R.drawable.cyan_bg_selector);
                ((LinearLayout.LayoutParams) cancelOrderBtn.getLayoutParams()).setMargins(PixelUtils.dip2px(this, 16), cancelOrderBtn.getPaddingTop(), PixelUtils.dip2px(this, 16), cancelOrderBtn.getPaddingBottom());
                cancelOrderBtn.setTextColor(Color.parseColor("#ffffff"));
            } else if (TextUtils.equals(orderDetail.getState(), OrderState.PendingPay.getValue())
                    || TextUtils.equals(orderDetail.getState(), OrderState.PendingReletPay.getValue())) {
                orderTli.getTabItems().add(new TabItem(OrderInfoType.RentPaymentDays.getValue(), OrderInfoType.RentPaymentDays.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.TenancyInfo.getValue(), OrderInfoType.TenancyInfo.getText()));
                optorLl.setVisibility(View.VISIBLE);
                cancelOrderBtn.setVisibility(View.VISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                cancelOrderBtn.setBackgroundResource(R.drawable.appointment_also_machine_btn_selector);
            } else if (TextUtils.equals(orderDetail.getState(), OrderState.PendingSendGoods.getValue())
                    || TextUtils.equals(orderDetail.getState(), OrderState.PendingReletStart.getValue())) {
                orderTli.getTabItems().add(new TabItem(OrderInfoType.RentPaymentDays.getValue(), OrderInfoType.RentPaymentDays.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.TenancyInfo.getValue(), OrderInfoType.TenancyInfo.getText()));
                // The pay button is reused as a reminder button. onPayClick opens the reminder
                // dialog instead of payment when the state is PendingSendGoods and isReminded is
                // true.
                if (orderDetail.isReminded()) {
                    optorLl.setVisibility(View.VISIBLE);
                    payBtn.setVisibility(View.VISIBLE);
                    payBtn.setText("催促发货");
                }
            } else if (TextUtils.equals(orderDetail.getState(), OrderState.PendingReturn.getValue())) {
                orderTli.getTabItems().add(new TabItem(OrderInfoType.MerReceiveGoodsInfo.getValue(), OrderInfoType.MerReceiveGoodsInfo.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.RentPaymentDays.getValue(), OrderInfoType.RentPaymentDays.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.TenancyInfo.getValue(), OrderInfoType.TenancyInfo.getText()));
            } else if (TextUtils.equals(orderDetail.getState(), OrderState.Returning.getValue())) {
                orderTli.getTabItems().add(new TabItem(OrderInfoType.AlsoMachineInfo.getValue(), OrderInfoType.AlsoMachineInfo.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.RentPaymentDays.getValue(), OrderInfoType.RentPaymentDays.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.TenancyInfo.getValue(), OrderInfoType.TenancyInfo.getText()));
                optorLl.setVisibility(View.VISIBLE);
                checkLogisticsBtn.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(orderDetail.getState(), OrderState.PendingUserCompensate.getValue())
                    || TextUtils.equals(orderDetail.getState(), OrderState.CompensateOverdue.getValue())) {
                orderTli.getTabItems().add(new TabItem(OrderInfoType.CompensateInfo.getValue(), OrderInfoType.CompensateInfo.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.RentPaymentDays.getValue(), OrderInfoType.RentPaymentDays.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.TenancyInfo.getValue(), OrderInfoType.TenancyInfo.getText()));
                optorLl.setVisibility(View.VISIBLE);
                compensationPaidBtn.setVisibility(View.VISIBLE);
            } else if (OrderState.Canceled.getValues().contains(orderDetail.getState())) {
                orderTli.getTabItems().add(new TabItem(OrderInfoType.TenancyInfo.getValue(), OrderInfoType.TenancyInfo.getText()));
            } else if (TextUtils.equals(orderDetail.getState(), OrderState.Completed.getValue())
                    || TextUtils.equals(orderDetail.getState(), OrderState.BuyoutFinished.getValue())) {
                orderTli.getTabItems().add(new TabItem(OrderInfoType.RentPaymentDays.getValue(), OrderInfoType.RentPaymentDays.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.TenancyInfo.getValue(), OrderInfoType.TenancyInfo.getText()));
            } else if (TextUtils.equals(orderDetail.getState(), OrderState.PendingReceiveGoods.getValue())) {
                orderTli.getTabItems().add(new TabItem(OrderInfoType.RentPaymentDays.getValue(), OrderInfoType.RentPaymentDays.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.TenancyInfo.getValue(), OrderInfoType.TenancyInfo.getText()));
                optorLl.setVisibility(View.VISIBLE);
                // Orders delivered as PRIVATE_STORE have no shipment to track, so only the empty
                // button bar is shown for them.
                if (!(TextUtils.equals(orderDetail.getOrderLeaseInfo().getDeliveryWay(), "PRIVATE_STORE"))) {
                    checkLogisticsBtn.setVisibility(View.VISIBLE);
                }
            } else if (TextUtils.equals(orderDetail.getState(), OrderState.Running.getValue())
                    || TextUtils.equals(orderDetail.getState(), OrderState.pendingCheck.getValue())) {
                orderTli.getTabItems().add(new TabItem(OrderInfoType.RentPaymentDays.getValue(), OrderInfoType.RentPaymentDays.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.TenancyInfo.getValue(), OrderInfoType.TenancyInfo.getText()));
                optorLl.setVisibility(View.VISIBLE);
                payBtn.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(orderDetail.getState(), OrderState.PendingCompensateCheck.getValue())) {
                orderTli.getTabItems().add(new TabItem(OrderInfoType.CompensateInfo.getValue(), OrderInfoType.CompensateInfo.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.RentPaymentDays.getValue(), OrderInfoType.RentPaymentDays.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.TenancyInfo.getValue(), OrderInfoType.TenancyInfo.getText()));
                optorLl.setVisibility(View.VISIBLE);
                compensationPaidBtn.setVisibility(View.VISIBLE);
                compensationPaidBtn.setText("查看审核信息");
            } else if (TextUtils.equals(orderDetail.getState(), OrderState.RunningOverdue.getValue())) {
                orderTli.getTabItems().add(new TabItem(OrderInfoType.RentPaymentDays.getValue(), OrderInfoType.RentPaymentDays.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.TenancyInfo.getValue(), OrderInfoType.TenancyInfo.getText()));
                optorLl.setVisibility(View.VISIBLE);
                // Instalment orders that are overdue get a penalty label; the pay button is shown
                // in both cases.
                if (orderDetail.isInstalment()) {
                    payBtn.setText("支付违约金");
                }
                payBtn.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(orderDetail.getState(), OrderState.ReturnReceived.getValue())) {
                orderTli.getTabItems().add(new TabItem(OrderInfoType.MerReceiveGoodsInfo.getValue(), OrderInfoType.MerReceiveGoodsInfo.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.RentPaymentDays.getValue(), OrderInfoType.RentPaymentDays.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.TenancyInfo.getValue(), OrderInfoType.TenancyInfo.getText()));
            } else if (TextUtils.equals(orderDetail.getState(), OrderState.ReturningGoods.getValue())
                    || TextUtils.equals(orderDetail.getState(), OrderState.Repiring.getValue())
                    || TextUtils.equals(orderDetail.getState(), OrderState.Exchanging.getValue())) {
                orderTli.getTabItems().add(new TabItem(OrderInfoType.ExAddressInfo.getValue(), OrderInfoType.ExAddressInfo.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.RentPaymentDays.getValue(), OrderInfoType.RentPaymentDays.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.TenancyInfo.getValue(), OrderInfoType.TenancyInfo.getText()));
            } else if (TextUtils.equals(orderDetail.getState(), OrderState.PendingBuyoutPay.getValue())
                    || TextUtils.equals(orderDetail.getState(), OrderState.NotBuyout.getValue())
                    || TextUtils.equals(orderDetail.getState(), OrderState.UserCanceled.getValue())
                    || TextUtils.equals(orderDetail.getState(), OrderState.PaymentOverTimeCanceled.getValue())
                    || TextUtils.equals(orderDetail.getState(), OrderState.Check.getValue())
                    || TextUtils.equals(orderDetail.getState(), OrderState.PendingBuyoutPay.getValue())) {
                // This group shows the buyout tab before payment days and tenancy, but only
                // PendingBuyoutPay gets a visible buy-out pay button.
                orderTli.getTabItems().add(new TabItem(OrderInfoType.BuyoutInfo.getValue(), OrderInfoType.BuyoutInfo.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.RentPaymentDays.getValue(), OrderInfoType.RentPaymentDays.getText()));
                orderTli.getTabItems().add(new TabItem(OrderInfoType.TenancyInfo.getValue(), OrderInfoType.TenancyInfo.getText()));

                if (TextUtils.equals(orderDetail.getState(), OrderState.PendingBuyoutPay.getValue())) {
                    optorLl.setVisibility(View.VISIBLE);
                    payBtn.setVisibility(View.VISIBLE);
                    payBtn.setText("买断支付");
                }
            }
            // When the state matched no branch the tab list is empty, so the indicator is hidden
            // rather than built with no tabs.
            orderTli.setVisibility(orderTli.getTabItems().isEmpty() ? View.GONE : View.VISIBLE);
            orderTli.build();
            // A next payment number of 0 hides the pay button whatever the branch above chose, for
            // example a PendingPay order whose nextPayNum is 0.
            if (orderDetail.getNextPayNum() == 0) {
                payBtn.setVisibility(View.GONE);
            }

            // Joins the specification names with slashes: names A and B build "A/B/", and the
            // trailing slash is cut to give "A/B". An empty or null list leaves the previous text
            // in place.
            List<GoodsNameHolder> specialChildren = orderDetailBean.getSpecification();
            if (!ObjectJudge.isNullOrEmpty(specialChildren)) {
                StringBuffer brName = new StringBuffer();
                for (GoodsNameHolder goodsNameHolderChild : specialChildren) {
                    String br = String.format("%s/", goodsNameHolderChild.getName());
                    brName.append(br);
                }
                if (brName.length() > 0) {
                    String goodBrName = brName.substring(0, brName.length() - 1);
                    specificationTv.setText(goodBrName);
                }
            }
            // The price is converted to a double and formatted by CommonHelper.toAmount before
            // being shown as the rent.
            tenancyTv.setText(CommonHelper.toAmount(ConvertUtils.toDouble(orderDetailBean.getPrice())));
            // Fragments created by an earlier build get the new detail under DETAIL_INFO with a
            // REFRESH command, so open tabs do not keep showing stale data.
            List<Fragment> fragments = orderTli.getLoadedFragments();
            for (Fragment f : fragments) {
                BaseFragment baseFragment = (BaseFragment) f;
                BundleMap bundle = new BundleMap();
                bundle.setObject("DETAIL_INFO", orderDetailBean);
                baseFragment.onFragmentCall("REFRESH", bundle);
            }

            if (orderDetail != null) {
                // Payment deadline countdown: lastPayTime minus the current time in milliseconds,
                // e.g. 90000 ms left gives 90 seconds counted down in steps of 1. A deadline
                // already passed starts no countdown.
                if (TextUtils.equals(orderDetail.getState(), OrderState.PendingPay.getValue())) {
                    long mTime = System.currentTimeMillis();
                    long seconds = orderDetailBean.getLastPayTime() - mTime;
                    if (seconds > 0) {
                        int second = (int) seconds / 1000;
                        countdownExecutor.setPeriod(1);
                        countdownExecutor.setCountdownTotalTime(second);
                        countdownExecutor.start();
                    }

                } else if (TextUtils.equals(orderDetail.getState(), OrderState.Running.getValue())
                        || TextUtils.equals(orderDetail.getState(), OrderState.RunningOverdue.getValue())) {
                    // 有待支付的期数时只显示支付按钮，否则显示还机按钮
                    for (PaymentInfo orderPaymentBean : orderDetailBean.getOrderPaymentBeanList()) {
                        if (TextUtils.equals(orderPaymentBean.getPaymentState(), PayState.Waiting.getValue())) {
                            int nextPayCount = orderDetailBean.getOrderPaymentBeanList().indexOf(orderPaymentBean);
                            payBtn.setText(String.format("支付(第%s期)租金", (nextPayCount + 1)));
                            return;
                        }
                    }
                    // Reached only when no instalment is Waiting, so the return-machine button
                    // replaces payment.
                    optorLl.setVisibility(View.VISIBLE);
                    nowAlsoMachineBtn.setVisibility(View.VISIBLE);
                    // With no next payment and no renewal the label says early return; otherwise
                    // it says return now.
                    if (orderDetail.getNextPayNum() == 0 && !orderDetail.isRenew()) {
                        nowAlsoMachineBtn.setText("提前退还");
                    } else {
                        nowAlsoMachineBtn.setText("立即还机");
                    }
                }

            }
        } catch (Exception e) {
            // Errors while filling the view, including from missing nested data, are logged, and
            // whatever was already set stays on screen.
            Logger.L.error(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before loadOrderDetail, which uses orderTli
        // straight away.
        this.setContentView(R.layout.order_detail_view);
        ButterKnife.bind(this);
        // Registering only when not yet registered avoids registering this instance twice with
        // EventBus.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
        this.loadOrderDetail(savedInstanceState);
    }

    @Override
    protected boolean onReturnCallback() {
        //关闭加载提示
        return this.loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止count-down任务
        this.countdownExecutor.stop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(String msgType) {
        // Closes the screen when told that the order was cancelled, or when the second fixed event
        // string arrives.
        if (TextUtils.equals(msgType, "ORDER_CANCEL_SUCCESS_FOR_CLOSE") || TextUtils.equals("65deee0987b14026b56e57d05dc73064", msgType)) {
            RedirectUtils.finishActivity(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventRefreshOrderDetail(String msgType) {
        if (TextUtils.equals(msgType, "b1f2a3e0ba2244b999330f63e97570db")) {
            // Reloads the order from the current bundle when this fixed event string is posted;
            // loadOrderDetail clears the tabs before the new response rebuilds them.
            this.loadOrderDetail(this.getBundle());
        }
    }

    /**
     * 催促发货
     */
    @OnClick(R.id.urge_send_goods_btn)
    public void onUrgeSendGoodsClick(View view) {
    }

    /**
     * 取消订单
     */
    @OnClick(R.id.cancel_order_btn)
    public void onCancelOrderClick(View view) {
        Bundle bundle = new Bundle();
        // The order id goes to CancelOrderActivity as an int, along with the list position this
        // screen was opened with.
        bundle.putInt("ORDER_ID", ConvertUtils.toInt(orderDetail.getId()));
        bundle.putInt("POSITION", this.getIntBundle("POSITION"));
        RedirectUtils.startActivity(this, CancelOrderActivity.class, bundle);
    }

    /**
     * 支付租金
     */
    @OnClick(R.id.pay_btn)
    public void onPayClick(View view) {
        // Ignores clicks before the order has loaded and fast repeat clicks on the same view id.
        if (orderDetail != null && !ClickEvent.isFastDoubleClick(view.getId())) {
            // Three routes: a reminder for PendingSendGoods with isReminded, choosing a return
            // method for a Running order that isPaid, and the payment screen for every other case,
            // which receives the id and current state.
            if (TextUtils.equals(orderDetail.getState(), OrderState.PendingSendGoods.getValue()) && orderDetail.isReminded()) {
                showReminderDialog(orderDetail.getId());
            } else if (TextUtils.equals(orderDetail.getState(), OrderState.Running.getValue()) && orderDetail.isPaid()) {
                openSelectBackWay();
            } else {
                PayRentMoneyActivity.startPayRentMoneyActivity(this, orderDetail.getId(), orderDetail.getState());
            }

        }
    }

    /**
     * 代偿支付
     */
    @OnClick(R.id.compensation_paid_btn)
    public void onCompensationPaidClick(View view) {
        // PendingCompensateCheck opens the refusal and audit view titled to match the relabelled
        // button; any other state pays compensation through PayRentMoneyActivity.
        if (orderDetail != null && !ClickEvent.isFastDoubleClick(view.getId())) {
            if (TextUtils.equals(orderDetail.getState(), OrderState.PendingCompensateCheck.getValue())) {
                RefusedCompensateActivity.startRefusedCompensateActivity(this, "查看审核信息", orderDetail.getId());
            } else {
                PayRentMoneyActivity.startPayRentMoneyActivity(this, orderDetail.getId(), orderDetail.getState());
            }

        }
    }

    /**
     * 查看物流按钮
     */
    @OnClick(R.id.check_logistics_btn)
    public void onViewClicked() {
        // Only two states open tracking: PendingReceiveGoods tracks the outbound shipment with
        // SEND_PARAMETER user, and Returning tracks the return with merchant. Other states do
        // nothing.
        if (orderDetail != null) {
            //查看物流
            if (TextUtils.equals(orderDetail.getState(), OrderState.PendingReceiveGoods.getValue())) {
                Bundle bundle = new Bundle();
                bundle.putLong("ORDER_ID", orderDetail.getId());
                bundle.putString("TITLE", "订单跟踪");
                bundle.putString("SEND_PARAMETER", "user");
                RedirectUtils.startActivity(this, ReturnPhoneDetails.class, bundle);
            } else if (TextUtils.equals(orderDetail.getState(), OrderState.Returning.getValue())) {
                Bundle bundle = new Bundle();
                bundle.putLong("ORDER_ID", orderDetail.getId());
                bundle.putString("TITLE", "订单跟踪");
                bundle.putString("SEND_PARAMETER", "merchant");
                RedirectUtils.startActivity(this, ReturnPhoneDetails.class, bundle);
            }
        }

    }

    /**
     * 立即还机
     */
    @OnClick(R.id.now_also_machine_btn)
    public void onNowAlsoMachineClick(View view) {
        // A Running order with no next payment is returned early, so the user must confirm first;
        // messageBox proceeds only on the confirm item. Every other case goes straight to choosing
        // a return method.
        if (TextUtils.equals(orderDetail.getState(), OrderState.Running.getValue()) && orderDetail.getNextPayNum() == 0) {
            messageBox.setTitleGravity(Gravity.CENTER);
            messageBox.setShowTitle(true);
            messageBox.setTitle("是否提前还机？");
            messageBox.setContent("当前订单还在租赁中，如您提前还机平台不会返还您剩余日期的租金，您是否继续提前还机？");
            CmdItem[] buttons = new CmdItem[2];
            buttons[0] = new CmdItem("cancel", "确认还机");
            buttons[1] = new CmdItem("noCancel", "取消");
            messageBox.setButtons(buttons);
            messageBox.show(this.getActivity(), DialogButtonsEnum.Custom);
        } else {
            openSelectBackWay();
        }

    }

    /**
     * 在线客服与返回
     */
    @OnClick({R.id.chat_icon_itv, R.id.return_iv})
    public void onClick(View v) {
        // One handler serves both views: chat opens only once the order, and with it the shop's
        // chat user id and shop name, has loaded; the back icon always closes the screen.
        switch (v.getId()) {
            case R.id.chat_icon_itv:
                if (orderDetail != null) {
                    ChatActivity.startChatActivity(this.getActivity(), orderDetail.getRongCloudUserId(), orderDetail.getShopName());
                }
                break;
            case R.id.return_iv:
                RedirectUtils.finishActivity(getActivity());
                break;
        }
    }

    /**
     * 展开或收起订单属性信息
     */
    @OnClick(R.id.order_info_bloom_ib)
    public void onOrderInfoBloomClick(View view) {
        try {
            // The view's tag records expanded (1) or collapsed. A tag of 1 collapses both
            // attribute rows and shows the down arrow; any other tag value expands them and shows
            // the up arrow.
            int tag = ConvertUtils.toInt(view.getTag());
            if (tag == 1) {
                view.setTag(0);
                Animation animationCloseUp = AnimationUtils.loadAnimation(view.getContext(), R.anim.shrinkage);
                // Visibility changes before the animation starts on the same view, and one loaded
                // Animation object is shared by both rows.
                attrInfoLl.setVisibility(View.GONE);
                attrInfoLl.startAnimation(animationCloseUp);

                attrDesLl.setVisibility(View.GONE);
                attrDesLl.startAnimation(animationCloseUp);
                orderInfoBloomIb.setImageResource(R.mipmap.arrow_down_two);
            } else {
                view.setTag(1);
                Animation animationOpenUp = AnimationUtils.loadAnimation(view.getContext(), R.anim.expand);
                attrInfoLl.setVisibility(View.VISIBLE);
                attrInfoLl.startAnimation(animationOpenUp);

                attrDesLl.setVisibility(View.VISIBLE);
                attrDesLl.startAnimation(animationOpenUp);
                orderInfoBloomIb.setImageResource(R.mipmap.arrow_up_two);

            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    /**
     * Builds each tab's fragment from the tab id and gives it detailProvider. Any id not listed
     * falls back to MerchantInfoFragment.
     */
    private OnTablayoutIndicatorListener tabLayoutListener = new OnTablayoutIndicatorListener() {
        @Override
        public Fragment onBuildFragment(int index, TabItem item, Bundle data) {
            BaseFragment fragment = null;
            if (TextUtils.equals(item.getId(), OrderInfoType.TenancyInfo.getValue())) {
                TenancyInfoFragment tenancyFrag = TenancyInfoFragment.newInstance();
                tenancyFrag.setOnOrderDataListener(detailProvider);
                fragment = tenancyFrag;
            } else if (TextUtils.equals(item.getId(), OrderInfoType.RentPaymentDays.getValue())) {
                RentPaymentDaysFragment rentDayFrag = RentPaymentDaysFragment.newInstance();
                rentDayFrag.setOnOrderDataListener(detailProvider);
                fragment = rentDayFrag;
            } else if (TextUtils.equals(item.getId(), OrderInfoType.Returning.getValue())) {
                ReturningFragment returningFrag = ReturningFragment.newInstance();
                returningFrag.setOnOrderDataListener(detailProvider);
                fragment = returningFrag;
            } else if (TextUtils.equals(item.getId(), OrderInfoType.AlsoMachineInfo.getValue())) {
                AlsoMachineInfoFragment alsoMachineFrag = AlsoMachineInfoFragment.newInstance();
                alsoMachineFrag.setOnOrderDataListener(detailProvider);
                fragment = alsoMachineFrag;
            } else if (TextUtils.equals(item.getId(), OrderInfoType.MerReceiveGoodsInfo.getValue())) {
                MerchantReceiveGoodsInfoFragment merRecGoodsFrag = MerchantReceiveGoodsInfoFragment.newInstance();
                merRecGoodsFrag.setOnOrderDataListener(detailProvider);
                fragment = merRecGoodsFrag;
            } else if (TextUtils.equals(item.getId(), OrderInfoType.CompensateInfo.getValue())) {
                CompensateInfoFragment compenSateFrag = CompensateInfoFragment.newInstance();
                compenSateFrag.setOnOrderDataListener(detailProvider);
                fragment = compenSateFrag;
            } else if (TextUtils.equals(item.getId(), OrderInfoType.ExAddressInfo.getValue())) {
                ExaddressInfoFragment exchangAddrFrag = ExaddressInfoFragment.newInstance();
                // The service order id is added to the supplied data bundle and set as arguments
                // only when the activity was started with a non-empty SELLED_SERVICE_ORDER_ID.
                if (!TextUtils.isEmpty(getStringBundle("SELLED_SERVICE_ORDER_ID"))) {
                    data.putString("SERVICE_ORDER_ID", getStringBundle("SELLED_SERVICE_ORDER_ID"));
                    exchangAddrFrag.setArguments(data);
                }
                exchangAddrFrag.setOnOrderDataListener(detailProvider);
                fragment = exchangAddrFrag;
            } else if (TextUtils.equals(item.getId(), OrderInfoType.BuyoutInfo.getValue())) {
                BuyoutInfoFragment buyoutFrag = BuyoutInfoFragment.newInstance();
                buyoutFrag.setOnOrderDataListener(detailProvider);
                fragment = buyoutFrag;
            } else {
                MerchantInfoFragment merchangtFrag = MerchantInfoFragment.newInstance();
                merchangtFrag.setOnOrderDataListener(detailProvider);
                fragment = merchangtFrag;
            }

            return fragment;
        }
    };


    /**
     * Response handler for the detail, reminder and other requests made here: a detail result is
     * unwrapped with getData and rendered, and completion dismisses the loading dialog.
     */
    private ServiceRequests orderRequester = new ServiceRequests() {
        @Override
        protected void handleOrderDetail(RentOrder bean) {
            OrderDetailActivity.this.showOrderDetail(bean.getData());
        }

        @Override
        protected void onRequestCompleted() {
            OrderDetailActivity.this.loadingDialog.dismiss();
        }
    };

    /**
     * Each tick passes a label update for the pay button through CommonHelper.post, and
     * onPostExecutor stops the executor once the countdown ends.
     */
    private CountdownExecutor countdownExecutor = new CountdownExecutor() {

        @Override
        protected void onDoingExecutor(final int seconds, Object object) {
            CommonHelper.post(new Runnable() {
                @Override
                public void run() {
                    // Skips the update if the pay button field is null at tick time.
                    if (OrderDetailActivity.this.payBtn == null)
                        return;
                    String str = CommonHelper.toOrderSurplusTime(seconds);
                    // An empty remaining-time string from toOrderSurplusTime resets the label to
                    // plain pay; otherwise the remaining time is appended.
                    if (TextUtils.isEmpty(str)) {
                        payBtn.setText("支付");
                    } else {
                        payBtn.setText(String.format("支付 %s", str));
                        payBtn.invalidate();
                    }
                }
            });
        }

        @Override
        protected void onPostExecutor(Object object) {
            OrderDetailActivity.this.countdownExecutor.stop();
        }
    };
    /**
     * Early-return confirmation handler: only the item named cancel, labelled as confirming the
     * return, continues to choosing a return method. Returning true is the same for both buttons.
     */
    private BaseMessageBox messageBox = new BaseMessageBox() {
        @Override
        public boolean onItemClickListener(View v, String itemName, String cmdName, Object ext) {
            if (TextUtils.equals(itemName, "cancel")) {
                openSelectBackWay();
            }
            return true;
        }
    };

    /**
     * Entry by numeric order id; position and resultCommand are kept so openSelectBackWay and the
     * cancel screen can pass them on.
     */
    public static void startActivity(Activity activity, long orderId, int position, int resultCommand) {
        Bundle bundle = new Bundle();
        bundle.putLong("ORDER_ID", orderId);
        bundle.putInt("POSITION", position);
        bundle.putInt("SelectBackWayActivity.1", resultCommand);
        RedirectUtils.startActivity(activity, OrderDetailActivity.class, bundle);
    }

    /**
     * Entry by service ids as strings: SELLED_SERVICE_ID selects the order to load and
     * SELLED_SERVICE_ORDER_ID is passed to the exchange address tab.
     */
    public static void startOrderDetailActivity(Activity activity, String selledServiceId, String sellServiceOrderId){
        Bundle bundle = new Bundle();
        bundle.putString("SELLED_SERVICE_ID", selledServiceId);
        bundle.putString("SELLED_SERVICE_ORDER_ID", sellServiceOrderId);
        RedirectUtils.startActivity(activity, OrderDetailActivity.class, bundle);
    }

}
