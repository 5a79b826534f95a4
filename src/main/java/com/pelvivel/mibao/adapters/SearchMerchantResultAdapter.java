/*
 * Binds merchant search results and picks what the location label shows. The adapter holds the
 * city that was searched. Rows in that same city show their distance, and rows elsewhere show
 * their own city name.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.cloud.core.databinding.BaseListAdapter;
import com.pelvivel.mibao.databinding.SearchMerchantResultItemLayoutBinding;
import com.pelvivel.mibao.viewModels.ShopViewModel;

import java.util.List;

public class SearchMerchantResultAdapter extends BaseListAdapter {

    /**
     * Reference city given at construction and compared with each result's city.
     */
    private String city;

    public SearchMerchantResultAdapter(Context context,
                                       List<ShopViewModel> dataList,
                                       int layoutId,
                                       String city,
                                       int bVariableId) {
        super(context, dataList, layoutId, bVariableId);
        this.city = city;
    }

    protected void bindLocation(int position, SearchMerchantResultItemLayoutBinding binding) {
        // The base getItemView runs first, so the location text set below overwrites whatever the
        // base binding put in merchantLocationTv.
        super.getItemView(position, binding);
        ShopViewModel viewModel = (ShopViewModel) this.getItem(position);
        // Example: with city "A", a shop in "A" shows its distance and a shop in "B" shows "B". A
        // null shop city never matches a non-null city, so that row shows its city value.
        if (TextUtils.equals(viewModel.getCity(), city))
            binding.merchantLocationTv.setText(viewModel.getDistance());
        else
            binding.merchantLocationTv.setText(viewModel.getCity());
    }

    @Override
    protected void getItemView(int position, ViewDataBinding convertBinding){
        bindLocation(position, (SearchMerchantResultItemLayoutBinding) convertBinding);
    }
}
