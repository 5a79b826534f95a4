/*
 * Shows one bill of a rent payment schedule, picking the list entry by the int "POSITION"
 * argument. Data reaches onEventMainThread in three ways: a pull through the PaymentProvider in
 * onViewCreated, an EventBus post of a PaymentInfoList, or a "REFRESH" fragment call.
 * onEventMainThread then fills the bound text views. EventBus registration starts in onViewCreated
 * and ends in onDestroy, and the view bindings are released in onDestroyView.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.utils.BundleMap;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.DateUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.PaymentInfo;
import com.pelvivel.mibao.beans.PaymentInfoList;
import com.pelvivel.mibao.callbacks.PaymentProvider;
import com.pelvivel.mibao.credit.PayStatus;
import com.pelvivel.mibao.utils.CommonHelper;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RentPaymentDaysChildFragment extends BaseFragment {

    @BindView(R.id.payment_days_tv)
    TextView paymentDaysTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.amount_payable_tv)
    TextView amountPayableTv;
    @BindView(R.id.date_payment_tv)
    TextView datePaymentTv;
    @BindView(R.id.preferential_reduction_tv)
    TextView preferentialReductionTv;
    @BindView(R.id.overdue_font_tv)
    TextView overdueFontTv;
    @BindView(R.id.overdue_fines_tv)
    TextView overdueFinesTv;
    @BindView(R.id.actual_payment_tv)
    TextView actualPaymentTv;
    @BindView(R.id.time_payment_tv)
    TextView timePaymentTv;
    @BindView(R.id.amount_paid_tv)
    TextView amountPaidTv;
    @BindView(R.id.not_amount_paid_tv)
    TextView notAmountPaidTv;
    @BindView(R.id.rent_payment_iv)
    ImageView rentPaymentIv;

    /**
     * Result of ButterKnife.bind in onCreateView, kept so onDestroyView can null the bound views
     * again.
     */
    Unbinder unbinder;

    /**
     * Supplies the shared bill list and instalment flag from the parent pager. It must be set
     * before the view is created, or the initial pull does nothing.
     */
    private PaymentProvider listener = null;

    private PaymentInfoList paymentInfo;

    /**
     * Chooses the "n/count" label over the fixed one-time label. Only dispatchPaymentInfo updates
     * it, so a REFRESH call renders with the last pulled value.
     */
    private boolean instalment;

    /**
     * Set in onViewCreated; REFRESH calls that arrive before then are ignored because the bound
     * views are still null.
     */
    private boolean viewCreated = false;

    /**
     * Set by a REFRESH call, and dispatchPaymentInfo returns early while it is set; onViewCreated
     * clears it before its own pull.
     */
    private boolean refreshing = false;


    /**
     * Pulls the current list and flag from the provider, caches them and renders through the same
     * path as an event; with no provider nothing happens.
     */
    private void dispatchPaymentInfo() {

        if (this.refreshing) {
            return;
        }

        if (this.listener != null) {
            this.paymentInfo = this.listener.getPaymentInfo();
            this.instalment = this.listener.getInstalment();
            this.onEventMainThread(this.paymentInfo);
        }
    }

    /** The body {@link RentPaymentDaysChildViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateView(RentPaymentDaysChildFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rent_payment_days_child_view, container, false);
        // Fills the bound fields through RentPaymentDaysChildFragment_ViewBinding; from here until
        // onDestroyView they refer to views in this layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Registration happens only in onViewCreated, so a fragment destroyed before its view
        // existed was never registered and is skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Every child page subscribes, so one posted list re-renders all live pages, each at its own
     * index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaymentInfoList data) {
        try {
            // A null or empty list leaves the current views unchanged.
            if (data == null || ObjectJudge.isNullOrEmpty(data.getPaymentInfoItems())) {
                return;
            }

            // An index past the end of the list throws in get, which the catch below logs, so no
            // view is touched.
            int position = this.getIntBundle("POSITION");
            PaymentInfo paymentInfo = data.getPaymentInfoItems().get(position);

            if (this.instalment) {
                // Position 0 with a payment count of 6 shows "1/6"; the count comes from
                // getPaymentCount, not from the list size.
                int day = this.getIntBundle("POSITION") + 1;
                paymentDaysTv.setText(String.format("%s/%s", day, data.getPaymentCount()));
            } else {
                // Single-payment orders show a fixed one-time payment label instead of an index.
                paymentDaysTv.setText("一次支付");
            }
            statusTv.setText(paymentInfo.getPaymentStateStr());
            amountPayableTv.setText(CommonHelper.toAmount(paymentInfo.getTotalAmount()));
            // A zero start time shows "-" rather than formatting time zero.
            datePaymentTv.setText(paymentInfo.getBillStartTime() == 0 ? "-" : DateUtils.getDate(
                    DateFormatEnum.YYYYMMDDHHMMSS, paymentInfo.getBillStartTime()));
            preferentialReductionTv
                    .setText(CommonHelper.toAmount(paymentInfo.getVoucherDiscount()));
            if (paymentInfo.getDelayAmount() > 0) {
                //逾期罚金大于0，则表现为红色
                overdueFinesTv.setTextColor(getResources().getColor(R.color.color_FF4000));
                overdueFontTv.setTextColor(getResources().getColor(R.color.color_FF4000));
            }
            overdueFinesTv.setText(CommonHelper.toAmount(paymentInfo.getDelayAmount()));
            // For a bill still waiting for payment, the actual-payment field shows the unpaid
            // amount; for any other state it shows the amount actually paid. TextUtils.equals
            // tolerates a null state.
            if (TextUtils.equals(paymentInfo.getPaymentState(), PayStatus.Waiting.getValue())) {
                actualPaymentTv.setText(CommonHelper.toAmount(paymentInfo.getUnpaidAmount()));
            } else {
                actualPaymentTv.setText(CommonHelper.toAmount(paymentInfo.getActualAmount()));
            }

            // A zero paid time shows "-".
            timePaymentTv
                    .setText(paymentInfo.getPaidTime() == 0 ? "-" :
                            DateUtils.getDate(
                                    DateFormatEnum.YYYYMMDDHHMMSS,
                                    paymentInfo.getPaidTime()));
            amountPaidTv.setText(CommonHelper.toAmount(paymentInfo.getPaidAmount()));
            notAmountPaidTv.setText(CommonHelper.toAmount(paymentInfo.getUnpaidAmount()));
            // The paid stamp shows only for the exact state string "paid". A null state throws
            // here; the catch logs it and the views set above stay updated.
            rentPaymentIv.setVisibility(paymentInfo.getPaymentState().equals("paid") ? View.VISIBLE : View.GONE);
        } catch (Exception err) {
            Logger.L.error(err);
        }
    }

    @Override
    public void onFragmentCall(String action, BundleMap callbackData) {
        // Only "REFRESH" is handled; other actions are ignored.
        if (Objects.equals(action, "REFRESH")) {
            if (!this.viewCreated) {
                return;
            }
            this.refreshing = true;
            // The list travels under "ORDER_PAYMENT_INFO"; a missing entry gives null, which
            // onEventMainThread ignores.
            PaymentInfoList data = (PaymentInfoList) callbackData.getObject("ORDER_PAYMENT_INFO");
            this.onEventMainThread(data);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // EventBus throws if one subscriber registers twice, so a recreated view registers only
        // when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        this.viewCreated = true;
        // Cleared so the pull below always runs for a newly created view.
        this.refreshing = false;
        this.dispatchPaymentInfo();
    }

    public void setOnOrderRentPaymentInfoListener(PaymentProvider listener) {
        this.listener = listener;
    }

    public static RentPaymentDaysChildFragment newInstance() {
        return newInstance(
                new RentPaymentDaysChildFragment());
    }
}
