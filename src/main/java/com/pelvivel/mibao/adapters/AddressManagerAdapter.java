/*
 * Binds each contact model to the item_address_manager row through the base recycler adapter and
 * makes every row open the address editing screen for its item. The context is kept as an Activity
 * for that screen, so the adapter must be built with an Activity context, or the constructor
 * throws a ClassCastException.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cloud.core.databinding.BaseRecycleAdapter;
import com.cloud.core.databinding.BindingViewHolder;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.UserContactItem;
import com.pelvivel.mibao.databinding.ItemAddressManagerBinding;
import com.pelvivel.mibao.ui.EditAddressActivity;
import com.pelvivel.mibao.viewModels.UserContactItemModel;

import java.util.List;

public class AddressManagerAdapter extends BaseRecycleAdapter<UserContactItemModel, ItemAddressManagerBinding> {

    private Activity activity;

    public AddressManagerAdapter(Context context, List<UserContactItemModel> dataList) {
        super(context, dataList, R.layout.item_address_manager, 6);
        // The cast is done once here because every row's click handler starts EditAddressActivity
        // from this Activity.
        activity = (Activity) context;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemAddressManagerBinding> holder, final int position) {
        super.onBindViewHolder(holder, position);
        ItemAddressManagerBinding binding = holder.getBinding();
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time picks the item when the row is clicked, and
                // the item is handed to the edit screen as a UserContactItem.
                UserContactItem item = (UserContactItem) getDatalist().get(position);
                EditAddressActivity.startEditAddressActivity(activity, item);
            }
        });
    }
}
