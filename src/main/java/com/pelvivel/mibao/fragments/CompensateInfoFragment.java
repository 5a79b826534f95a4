/*
 * Shows the compensation section of a rental order, filling a bound view holder from a RentOrder's
 * after-sale data. Data reaches onEventMainThread in three ways: from an EventBus event, from a
 * "REFRESH" fragment call that carries the order under "DETAIL_INFO", or by a pull from the
 * DetailCallback when the view is created. viewCreated blocks all of these until onViewCreated has
 * run, and dataLoaded stops the pull once data is shown. Clicks on the holder open either the
 * refuse-compensation screen for the stored order's id or a dialog listing damage items.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.utils.BundleMap;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.DateUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.AfterSaleOrder;
import com.pelvivel.mibao.beans.RentOrder;
import com.pelvivel.mibao.callbacks.DetailCallback;
import com.pelvivel.mibao.credit.OrderState;
import com.pelvivel.mibao.dialogs.CompensationDetailDialog;
import com.pelvivel.mibao.ui.RefusedCompensateActivity;
import com.pelvivel.mibao.utils.CommonHelper;

import com.pelvivel.mibao.beans.CompensationItem;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompensateInfoFragment extends BaseFragment {
    /**
     * This may be null, and then data only arrives by event or REFRESH.
     */
    private DetailCallback orderDataListener = null;
    private boolean viewCreated = false;
    /**
     * This is reset to false on each onViewCreated, and set to true when compensation data is
     * applied or a REFRESH arrives.
     */
    private boolean dataLoaded = false;
    private MerInfoViewHolder viewHolder = null;

    public CompensateInfoFragment() {
    }

    /**
     * Hands a fresh instance to the inherited newInstance overload and returns its result.
     */
    public static CompensateInfoFragment newInstance() {
        return newInstance(new CompensateInfoFragment());
    }

    /** The body {@link CompensateInfoViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View createContentView(CompensateInfoFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view creation builds a new holder, which inflates and binds a new layout; the
        // earlier holder is dropped.
        viewHolder = new MerInfoViewHolder();
        return viewHolder.getContentView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard mirrors the conditional register in onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The last order passed to onEventMainThread; the refuse-compensation click reads its id.
     */
    private RentOrder detail;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RentOrder info) {
        try {
            if (null == info || !viewCreated) {
                return;
            }
            // The order is stored even when it carries no compensation info, so later clicks use
            // the newest order.
            detail = info;
            AfterSaleOrder compensateInfoBean = info.getOrderCompensateInfoBean();
            if (null != compensateInfoBean) {
                // Marking the data as loaded stops dispatchDetailInfo from re-applying the
                // listener's detail while the current view exists.
                dataLoaded = true;
                viewHolder.applyTimeTv.setText(DateUtils.getDate(DateFormatEnum.YYYYMMDD, compensateInfoBean.getCreateTime()));
                viewHolder.contactPersonalTv.setText(compensateInfoBean.getContact());
                viewHolder.merContactTelTv.setText(compensateInfoBean.getPhone());
                viewHolder.contactAddressTv.setText(compensateInfoBean.getReceiveAddress());
                viewHolder.alsoMachineNoteTv.setText(compensateInfoBean.getReturnRemark());
                viewHolder.valueTv.setText(CommonHelper.toAmount(compensateInfoBean.getPrice()));
                viewHolder.compensationPayableTv.setText(CommonHelper.toAmount(compensateInfoBean.getCompensateAmount()));
                // A compensation time of 0 means none is recorded, so "-" is shown instead of a
                // date.
                if (compensateInfoBean.getCompensateTime() == 0) {
                    viewHolder.compensationTimeTv.setText("-");
                } else {
                    viewHolder.compensationTimeTv.setText(DateUtils.getDate(DateFormatEnum.YYYYMMDD, compensateInfoBean.getCompensateTime()));
                }
                // The overdue rows are made visible only when the order state string equals the
                // CompensateOverdue value.
                if (TextUtils.equals(info.getState(), OrderState.CompensateOverdue.getValue())) {
                    viewHolder.overdueAmountLl.setVisibility(View.VISIBLE);
                    viewHolder.overdueDaysLl.setVisibility(View.VISIBLE);
                    if (compensateInfoBean.getDelayDay() == 0) {
                        viewHolder.overdueDaysTv.setText("-");
                    } else {
                        // For example, a delayDay of 3 is shown as "3天".
                        viewHolder.overdueDaysTv.setText(String.format("%s天", compensateInfoBean.getDelayDay()));
                    }
                    if (compensateInfoBean.getDelayAmount() == 0) {
                        viewHolder.overdueAmountTv.setText("-");
                    } else {
                        viewHolder.overdueAmountTv.setText(CommonHelper.toAmount(compensateInfoBean.getDelayAmount()));
                    }
                }
                // Two separate tag slots are used: the plain tag holds the damage list and the
                // bean_content key holds the payable amount, and onClick reads both.
                viewHolder.compensationReasonTv.setTag(compensateInfoBean.getDamageSituation());
                viewHolder.compensationReasonTv.setTag(R.id.bean_content, compensateInfoBean.getCompensateAmount());
                // The refuse-compensation entry is shown only while checkState is "init".
                if (TextUtils.equals(compensateInfoBean.getCheckState(), "init")) {
                    viewHolder.compensateFontTv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.compensateFontTv.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any failure is logged, and views already set keep their new values.
            Logger.L.error(e);
        }
    }

    class MerInfoViewHolder {
        @BindView(R.id.apply_time_tv)
        TextView applyTimeTv;
        @BindView(R.id.contact_personal_tv)
        TextView contactPersonalTv;
        @BindView(R.id.mer_contact_tel_tv)
        TextView merContactTelTv;
        @BindView(R.id.contact_address_tv)
        TextView contactAddressTv;
        @BindView(R.id.also_machine_note_tv)
        TextView alsoMachineNoteTv;
        @BindView(R.id.compensation_reason_tv)
        TextView compensationReasonTv;
        @BindView(R.id.value_tv)
        TextView valueTv;
        @BindView(R.id.compensation_payable_tv)
        TextView compensationPayableTv;
        @BindView(R.id.compensation_time_tv)
        TextView compensationTimeTv;
        @BindView(R.id.overdue_days_tv)
        TextView overdueDaysTv;
        @BindView(R.id.overdue_amount_tv)
        TextView overdueAmountTv;
        @BindView(R.id.compensate_font_tv)
        TextView compensateFontTv;
        @BindView(R.id.overdue_days_ll)
        LinearLayout overdueDaysLl;
        @BindView(R.id.overdue_amount_ll)
        LinearLayout overdueAmountLl;

        private View contentView = null;
        /**
         * The layout is inflated from getActivity() without a parent, so the holder must be built
         * while the fragment is attached.
         */
        MerInfoViewHolder() {
            contentView = View.inflate(getActivity(), R.layout.compensate_info_view, null);
            ButterKnife.bind(MerInfoViewHolder.this, contentView);
        }

        public View getContentView() {
            return contentView;
        }

        @OnClick({R.id.compensate_font_tv, R.id.compensation_reason_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.compensate_font_tv:
                    // The activity receives an empty string and the stored order's id.
                    RefusedCompensateActivity.startRefusedCompensateActivity(getActivity(), "",detail.getId());
                    break;
                case R.id.compensation_reason_tv:
                    // The tag stays null until an order with compensation info is applied, and an
                    // empty list opens no dialog.
                    if (view.getTag() != null) {
                        List<CompensationItem> situationList = (List<CompensationItem>) view.getTag();
                        if (!ObjectJudge.isNullOrEmpty(situationList)) {
                            CompensationDetailDialog dialog = new CompensationDetailDialog();
                            dialog.setSituationList(situationList);
                            // The amount comes back from the keyed tag as an Object and is
                            // converted to a double here.
                            dialog.setCompensationAmount(ConvertUtils.toDouble(view.getTag(R.id.bean_content)));
                            dialog.show(view.getContext());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onFragmentCall(String action, BundleMap bundle) {
        // Only the "REFRESH" action is handled, and only once a view exists; the order is read
        // from the bundle key "DETAIL_INFO".
        if (Objects.equals(action, "REFRESH") && viewCreated) {
            // dataLoaded is set before the order is applied, so it is true even if the order turns
            // out null.
            dataLoaded = true;
            RentOrder rentOrderBean = (RentOrder) bundle.getObject("DETAIL_INFO");
            onEventMainThread(rentOrderBean);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is guarded because onDestroy is the only place that unregisters, so a
        // second view creation for the same instance finds it still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        // Clearing the flag makes dispatchDetailInfo pull data again for the new view.
        dataLoaded = false;
        dispatchDetailInfo();
    }

    private void dispatchDetailInfo() {
        // This is a pull step: it runs only from onViewCreated, and only when no data has been
        // applied and a listener is set.
        if (!dataLoaded && null != orderDataListener) {
            onEventMainThread(orderDataListener.getDetailInfo());
        }
    }

    /**
     * The listener is read only in dispatchDetailInfo, so setting it after the view exists takes
     * effect on the next view creation.
     */
    public void setOnOrderDataListener(DetailCallback listener) {
        this.orderDataListener = listener;
    }
}
