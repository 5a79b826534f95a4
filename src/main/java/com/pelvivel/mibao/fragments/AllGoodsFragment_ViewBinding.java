/*
 * Connects AllGoodsFragment to its inflated layout. The constructor looks up each required view by
 * id, throwing if one is absent, and stores it in the fragment's field. It also attaches debounced
 * click listeners that call the fragment's two sort handlers. unbind undoes all of this, clearing
 * the fields and listeners, and works only once per binding.
 */
package com.pelvivel.mibao.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.resources.refresh.SmartRefreshLayout;
import com.pelvivel.mibao.R;

public class AllGoodsFragment_ViewBinding implements Unbinder {
    private AllGoodsFragment target;
    private View putawayTimeView;
    private View priceSortView;

    public AllGoodsFragment_ViewBinding(final AllGoodsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.putaway_time_tv, "field 'putawayTimeTv' and method 'onPutawayTimeTvClicked'");
        target.putawayTimeTv = Utils.castView(view, R.id.putaway_time_tv, "field 'putawayTimeTv'", TextView.class);
        // The raw tab views are kept here so unbind can still remove their listeners after the
        // fragment's fields are nulled.
        putawayTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPutawayTimeTvClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.price_sort_tv, "field 'priceSortTv' and method 'onPriceSortTvClicked'");
        target.priceSortTv = Utils.castView(view, R.id.price_sort_tv, "field 'priceSortTv'", TextView.class);
        priceSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPriceSortTvClicked();
            }
        });

        target.storeGoodsRv = Utils.findRequiredViewAsType(source, R.id.store_goods_rv, "field 'storeGoodsRv'", RecyclerView.class);
        target.storeGoodsSrl = Utils.findRequiredViewAsType(source, R.id.store_goods_srl, "field 'storeGoodsSrl'", SmartRefreshLayout.class);
        target.emptyGoodsLl = Utils.findRequiredViewAsType(source, R.id.empty_goods_ll, "field 'emptyGoodsLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AllGoodsFragment target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of touching
        // cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what makes AllGoodsFragment's request callbacks see
        // storeGoodsSrl as null after onDestroyView.
        target.putawayTimeTv = null;
        target.priceSortTv = null;
        target.storeGoodsRv = null;
        target.storeGoodsSrl = null;
        target.emptyGoodsLl = null;

        // Detaching the listeners stops the views from keeping the fragment reachable through the
        // click handlers.
        putawayTimeView.setOnClickListener(null);
        putawayTimeView = null;
        priceSortView.setOnClickListener(null);
        priceSortView = null;
    }
}
