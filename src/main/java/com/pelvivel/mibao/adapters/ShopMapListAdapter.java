/*
 * Binds ShopLocationViewModel rows to ShopMapItemLayoutBinding item views entirely through
 * BaseListAdapter, adding no binding logic of its own.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;

import com.cloud.core.databinding.BaseListAdapter;
import com.pelvivel.mibao.databinding.ShopMapItemLayoutBinding;
import com.pelvivel.mibao.viewModels.ShopLocationViewModel;

import java.util.List;

public class ShopMapListAdapter extends BaseListAdapter<ShopLocationViewModel, ShopMapItemLayoutBinding> {
    public ShopMapListAdapter(Context context, List<ShopLocationViewModel> dataList, int itemLayoutId, int variable) {
        super(context, dataList, itemLayoutId, variable);
    }
}
