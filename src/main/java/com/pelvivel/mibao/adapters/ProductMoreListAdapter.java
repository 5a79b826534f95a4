/*
 * Typed list adapter for MoreProductViewModel rows shown with ProductMoreLvItemViewBinding; it
 * overrides nothing, so BaseListAdapter alone binds each row.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;

import com.cloud.core.databinding.BaseListAdapter;
import com.pelvivel.mibao.databinding.ProductMoreLvItemViewBinding;
import com.pelvivel.mibao.viewModels.MoreProductViewModel;

import java.util.List;

/**
 * 描 述：更多商品列表的适配器
 */
public class ProductMoreListAdapter extends BaseListAdapter<MoreProductViewModel, ProductMoreLvItemViewBinding> {

    /**
     * Passes every argument straight to the base class.
     */
    public ProductMoreListAdapter(Context context, List<MoreProductViewModel> data, int layout, int viewResource) {
        super(context, data, layout, viewResource);
    }


}
