/*
 * Shows the merchant's return-receiving details (merchant name, address, contact, phone) for a
 * rent order, plus a tip when the order is in the return-received state. Order data arrives in
 * three ways: an EventBus RentOrder event, a "REFRESH" fragment call carrying "DETAIL_INFO", or a
 * pull from the DetailCallback when the view is created. The viewCreated flag gates every update
 * so the holder's views exist first. The detailShown flag stops the pull from running once data
 * has been shown. The EventBus subscription starts in onViewCreated and ends in onDestroy.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.utils.BundleMap;
import com.cloud.core.logger.Logger;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.RentOrder;
import com.pelvivel.mibao.beans.ReturnMerchantInfo;
import com.pelvivel.mibao.credit.OrderState;
import com.pelvivel.mibao.callbacks.DetailCallback;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantReceiveGoodsInfoFragment extends BaseFragment {
    private DetailCallback orderDataListener = null;
    /**
     * Set once in onViewCreated and never reset; before then, incoming orders are dropped.
     */
    private boolean viewCreated = false;
    /**
     * Once true, notifyDetailInfo no longer pulls detail from the listener.
     */
    private boolean detailShown = false;
    private MerInfoViewHolder viewHolder = null;

    /** The body {@link MerchantReceiveGoodsInfoFragmentViewFactory} runs for the analytics aspect: the same view as onCreateView. */
    static View createContentView(MerchantReceiveGoodsInfoFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every call builds a new holder, inflating a fresh layout with no parent; the container
        // argument is not used.
        viewHolder = new MerInfoViewHolder();
        return viewHolder.getContentView();
    }

    class MerInfoViewHolder {
        @BindView(R.id.mer_businessman_name_tv)
        TextView merBusinessmanNameTv;
        @BindView(R.id.mer_receiving_address_tv)
        TextView merReceivingAddressTv;
        @BindView(R.id.mer_contact_tv)
        TextView merContactTv;
        @BindView(R.id.mer_contact_tel_tv)
        TextView merContactTelTv;
        @BindView(R.id.tip_merchant_tv)
        TextView tipMerchantTv;
        private View contentView = null;

        MerInfoViewHolder() {
            // Inflates with getActivity(), so the holder must be built while the fragment is
            // attached.
            contentView = View.inflate(getActivity(), R.layout.merchant_receive_goods_info_view, null);
            ButterKnife.bind(this, contentView);
        }

        public View getContentView() {
            return contentView;
        }
    }

    public static MerchantReceiveGoodsInfoFragment newInstance() {
        return newInstance(new MerchantReceiveGoodsInfoFragment());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because registration happens only in onViewCreated, which may not have run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RentOrder order) {
        try {
            // Orders that arrive before the view exists are dropped; notifyDetailInfo pulls the
            // detail later instead.
            if (order != null && viewCreated) {
                ReturnMerchantInfo info = order.getOrderReturnMerchantInfoBean();
                if (info != null) {
                    // Marked shown only when the order carries return-merchant info.
                    detailShown = true;
                    viewHolder.merBusinessmanNameTv.setText(order.getMerchantName());
                    viewHolder.merReceivingAddressTv.setText(info.getReceiveAddress());
                    viewHolder.merContactTv.setText(info.getContact());
                    viewHolder.merContactTelTv.setText(info.getPhone());

                    // TextUtils.equals tolerates a null state; for any other state the tip view
                    // keeps its layout text.
                    if (TextUtils.equals(order.getState(), OrderState.ReturnReceived.getValue())) {
                        viewHolder.tipMerchantTv.setText("温馨提示：商家收货后，验机审核无误，将会解冻您的冻结金额，请您保持电话畅通，以便与您沟通相关事宜或通知。");
                    }
                }
            }
        } catch (Exception ex) {
            Logger.L.error(ex);
        }
    }

    @Override
    public void onFragmentCall(String name, BundleMap bundling) {
        // Objects.equals tolerates a null name. detailShown becomes true even when the bundled
        // order is null or lacks merchant info.
        if (Objects.equals(name, "REFRESH") && viewCreated) {
            detailShown = true;
            // A value that is not a RentOrder throws ClassCastException here, outside the try
            // block in onEventMainThread.
            onEventMainThread((RentOrder) bundling.getObject("DETAIL_INFO"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // EventBus throws if the same subscriber registers twice, so the registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Set before notifyDetailInfo so the pulled order passes the viewCreated check.
        viewCreated = true;
        notifyDetailInfo();
    }

    /**
     * Must be set before onViewCreated runs, or the pull in notifyDetailInfo is skipped.
     */
    public void setOnOrderDataListener(DetailCallback orderDataListener) {
        this.orderDataListener = orderDataListener;
    }

    private void notifyDetailInfo() {
        if (!detailShown && orderDataListener != null) {
            onEventMainThread(this.orderDataListener.getDetailInfo());
        }
    }
}
