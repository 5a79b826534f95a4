/*
 * Shows where a returned machine goes: merchant name, receiving address, contact and phone, all
 * taken from a RentOrder. The order can arrive by three routes. It can be pulled from the
 * DetailCallback once the view exists, posted on the EventBus and delivered on the main thread, or
 * passed through onFragmentCall with type REFRESH. All three end in onEventMainThread, which fills
 * the views only when viewCreated is true and the order carries return-merchant info.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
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
import com.pelvivel.mibao.callbacks.DetailCallback;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlsoMachineInfoFragment extends BaseFragment {

    @BindView(R.id.receiving_businessman_tv)
    TextView receivingBusinessmanTv;
    @BindView(R.id.receiving_address_tv)
    TextView receivingAddressTv;
    @BindView(R.id.contact_tv)
    TextView contactTv;
    @BindView(R.id.contact_tel_tv)
    TextView contactTelTv;

    private DetailCallback orderDataListener = null;
    /**
     * viewCreated gates every write to the views. detailLoaded becomes true once the views are
     * filled or a REFRESH arrives, and stops dispatchDetailInfo from pulling the order again.
     */
    private boolean viewCreated = false, detailLoaded = false;

    public static AlsoMachineInfoFragment newInstance() {
        AlsoMachineInfoFragment alsoMachineInfoFragment = new AlsoMachineInfoFragment();
        return newInstance(alsoMachineInfoFragment);
    }

    /** The body {@link AlsoMachineInfoViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateView(AlsoMachineInfoFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.also_machine_info_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is guarded because onViewCreated can run again for the same instance while
        // it stays registered until onDestroy, and EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        // Each new view starts unloaded, so the callback's order is applied to the fresh views
        // even if an earlier view had been filled.
        detailLoaded = false;
        dispatchDetailInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Must be set before onViewCreated for the initial pull to happen. A listener set later is
     * only consulted the next time a view is created.
     */
    public void setOnOrderDataListener(DetailCallback listener) {
        orderDataListener = listener;
    }

    private void dispatchDetailInfo() {
        if (!detailLoaded && orderDataListener != null) {
            onEventMainThread(orderDataListener.getDetailInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RentOrder detailInfo) {
        // Any exception while reading the order or setting text is logged and swallowed, leaving
        // whatever fields were already set.
        try {
            if (detailInfo != null && viewCreated) {
                ReturnMerchantInfo info = detailInfo.getOrderReturnMerchantInfoBean();
                // An order without return-merchant info leaves both the views and detailLoaded
                // untouched, so a later dispatch can still fill them.
                if (info != null) {
                    detailLoaded = true;
                    receivingBusinessmanTv.setText(detailInfo.getMerchantName());
                    receivingAddressTv.setText(info.getReceiveAddress());
                    contactTv.setText(info.getContact());
                    contactTelTv.setText(info.getPhone());
                }
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    @Override
    public void onFragmentCall(String type, BundleMap args) {
        // Objects.equals tolerates a null type. detailLoaded is set before the order is read, so
        // it becomes true even when the passed order is null or lacks return info.
        if (Objects.equals(type, "REFRESH") && viewCreated) {
            detailLoaded = true;
            onEventMainThread((RentOrder) args.getObject("DETAIL_INFO"));
        }
    }
}
