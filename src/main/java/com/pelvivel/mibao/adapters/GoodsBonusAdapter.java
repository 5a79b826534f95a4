/*
 * Fills a ListView of purchasable coupons on the goods detail screen from a list of CouponItem.
 * getView reuses a row's ViewHolder from its tag when a recycled view is passed in, or inflates
 * and tags a new one, then writes the coupon's amount, type text, name and note into the four text
 * views. The list is the caller's own object, so its current contents decide the count.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.CouponItem;

import java.util.List;

/** 商品详情：购买优惠券
 * @packName com.pelvivel.mibao.adapters
 * @className GoodsBonusAdapter
 */

public class GoodsBonusAdapter extends BaseAdapter{
	private Context context;
    private List<CouponItem> bonuses;
    
    public GoodsBonusAdapter(Context context, List<CouponItem> bonuses) {
        this.context = context;
        this.bonuses = bonuses;
    }
    
    @Override
    public int getCount() {
        return bonuses.size();
    }
    
    @Override
    public Object getItem(int position) {
        return bonuses.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // Positions double as ids, so they shift when the list changes.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is fetched before the view is prepared; an out-of-range position fails here
        // with the list's exception.
        CouponItem couponItem = bonuses.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(context);
            convertView = holder.getContentView();
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The price is divided by 100 before the yuan sign is added, so a stored value of 1500
        // shows as 15 after the sign; whether fractions survive depends on the type getPrice
        // returns.
        holder.discountMoneyTv.setText("¥"+couponItem.getPrice()/100);
        holder.discountStyleTv.setText(couponItem.getBonusModelTypeStr());
        holder.discountConditionOneTv.setText(couponItem.getBonusModelName());
        holder.discountConditionTwoTv.setText(couponItem.getBonusModelNote());
        return convertView;
    }
    
    /**
     * Holds the inflated coupon row and its bound views; the background layout is bound but not
     * written by getView.
     */
    class ViewHolder {
        private final View rootView;
        @BindView(R.id.discount_money_tv)
        TextView discountMoneyTv;
        @BindView(R.id.discount_style_tv)
        TextView discountStyleTv;
        @BindView(R.id.discount_condition_one_tv)
        TextView discountConditionOneTv;
        @BindView(R.id.discount_condition_two_tv)
        TextView discountConditionTwoTv;
        @BindView(R.id.discount_coupon_bg_ll)
        LinearLayout discountCouponBgLl;
        
        public ViewHolder(Context context) {
            rootView = View.inflate(context, R.layout.discount_coupons_item_layout,null);
            ButterKnife.bind(this, rootView);
        }
        public View getContentView() {
            return rootView;
        }
    }
}
