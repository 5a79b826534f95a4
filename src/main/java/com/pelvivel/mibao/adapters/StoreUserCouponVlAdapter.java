/*
 * Supplies one vlayout section that holds the whole coupon list as a single row containing a
 * nested horizontal RecyclerView. The caller provides the section's layout helper. Each bind of
 * that row builds a fresh layout manager and inner adapter over the shared coupons list.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cloud.core.databinding.BaseRecycleAdapter;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.databinding.ItemRvStoreUserCouponBinding;

import java.util.List;

/**
 * 优惠券列表
 **/

public class StoreUserCouponVlAdapter extends DelegateAdapter.Adapter<StoreUserCouponVlAdapter.UserCouponVH> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Held by reference, so changes the caller makes to this list appear the next time the row is
     * bound.
     */
    private List<Object> coupons;

    public StoreUserCouponVlAdapter(final Context context, LayoutHelper layoutHelper, List<Object> coupons) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.coupons = coupons;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public UserCouponVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so it gets layout params, but not attached, as RecyclerView
        // requires.
        return new UserCouponVH(LayoutInflater.from(context).inflate(R.layout.item_vl_store_user_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(UserCouponVH holder, int position) {
        // New objects are created on every bind, so the inner list is rebuilt from the current
        // coupons each time this row is rebound.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.userCouponRv.setLayoutManager(layoutManager);
        CouponListAdapter adapter = new CouponListAdapter(context, coupons);
        holder.userCouponRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one row, even when the list is empty: the coupons scroll sideways inside it
        // rather than appearing as separate rows of the outer list.
        return 1;
    }


    private class CouponListAdapter extends BaseRecycleAdapter<Object, ItemRvStoreUserCouponBinding> {

        public CouponListAdapter(Context context, List<Object> itemList) {
            // The base recycle adapter renders each coupon from the item_rv_store_user_coupon
            // layout.
            super(context, itemList, R.layout.item_rv_store_user_coupon, 6);
        }
    }

    class UserCouponVH extends RecyclerView.ViewHolder {
        @BindView(R.id.user_coupon_rv)
        RecyclerView userCouponRv;
        public UserCouponVH(View itemView) {
            super(itemView);
            // Fills userCouponRv through the generated view binding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
