/*
 * Shows the shop name, address and phone of an order in three text views. The order arrives by two
 * paths. When the view is inflated, createInfoHolder pulls it from the DetailCallback set through
 * setOnOrderDataListener. Later, a REFRESH fragment call pushes a new RentOrder under DETAIL_INFO.
 * Both paths end in showInfo, which writes into contentView.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.utils.BundleMap;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.RentOrder;
import com.pelvivel.mibao.callbacks.DetailCallback;

import org.aspectj.lang.JoinPoint;

/**
 * The order detail's merchant tab (the default tab): the shop's name, address and phone of the
 * order read from the DetailCallback, refreshed by a "REFRESH" fragment call.
 */
public class MerchantInfoFragment extends BaseFragment {
    /**
     * Must be set before the view is created for the first fill to happen. Otherwise the fields
     * stay empty until a REFRESH call.
     */
    private DetailCallback orderDataListener = null;
    private View contentView = null;

    public static MerchantInfoFragment newInstance() {
        return newInstance(new MerchantInfoFragment());
    }

    public void setOnOrderDataListener(DetailCallback orderDataListener) {
        this.orderDataListener = orderDataListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createInfoHolder(this, inflater, container, savedInstanceState, null);
    }

    /** The view body, also run by {@link MerchantInfoFragmentViewFactory} for the analytics aspect. */
    static View createInfoHolder(MerchantInfoFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        fragment.contentView = inflater.inflate(R.layout.merchant_info_view, container, false);
        if (fragment.orderDataListener != null) {
            fragment.showInfo(fragment.orderDataListener.getDetailInfo());
        }
        return fragment.contentView;
    }

    @Override
    public void onFragmentCall(String name, BundleMap bundling) {
        // showInfo writes into contentView, so calls that arrive before the view exists are
        // dropped. When the view is created, it reads from the callback instead.
        if ("REFRESH".equals(name) && contentView != null) {
            showInfo((RentOrder) bundling.getObject("DETAIL_INFO"));
        }
    }

    private void showInfo(RentOrder order) {
        // A null order leaves the text that is already shown.
        if (order == null) {
            return;
        }
        ((TextView) contentView.findViewById(R.id.mer_shop_name_tv)).setText(order.getShopName());
        ((TextView) contentView.findViewById(R.id.mer_shop_address_tv)).setText(order.getShopAddress());
        ((TextView) contentView.findViewById(R.id.mer_shop_phone_tv)).setText(order.getShopPhone());
    }
}
