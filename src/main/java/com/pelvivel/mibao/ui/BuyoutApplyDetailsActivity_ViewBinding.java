/*
 * Connects BuyoutApplyDetailsActivity's @BindView fields to their views in the layout and routes
 * clicks on the contact and buyout views to its onClick method. The constructor finds each view as
 * a required view, so a missing id throws. unbind nulls every field and click listener so that the
 * activity no longer refers to those views.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.flows.FlowItemsView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.InputEditText;

public class BuyoutApplyDetailsActivity_ViewBinding implements Unbinder {
    private BuyoutApplyDetailsActivity target;

    private View contactMerchantView;
    private View trueBuyoutView;

    public BuyoutApplyDetailsActivity_ViewBinding(BuyoutApplyDetailsActivity target) {
        // Looks up all views under the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BuyoutApplyDetailsActivity_ViewBinding(final BuyoutApplyDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or if the view is not of the given
        // class.
        target.merchantTitleHv = Utils.findRequiredViewAsType(source, R.id.merchant_title_hv, "field 'merchantTitleHv'", HeadView.class);
        target.goodsImgIv = Utils.findRequiredViewAsType(source, R.id.goods_img_iv, "field 'goodsImgIv'", ImageView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
        target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
        target.goodsPropertyTv = Utils.findRequiredViewAsType(source, R.id.goods_property_tv, "field 'goodsPropertyTv'", FlowItemsView.class);
        target.goodsDetaisItemLl = Utils.findRequiredViewAsType(source, R.id.goods_detais_item_ll, "field 'goodsDetaisItemLl'", LinearLayout.class);
        target.goodsValuesTv = Utils.findRequiredViewAsType(source, R.id.goods_values_tv, "field 'goodsValuesTv'", TextView.class);
        target.payedRentTv = Utils.findRequiredViewAsType(source, R.id.payed_rent_tv, "field 'payedRentTv'", TextView.class);
        target.buyoutMoneyTv = Utils.findRequiredViewAsType(source, R.id.buyout_money_tv, "field 'buyoutMoneyTv'", TextView.class);
        target.describeDetailsEt = Utils.findRequiredViewAsType(source, R.id.describe_details_et, "field 'describeDetailsEt'", InputEditText.class);
        // The view is fetched once and used both as the field and as the click source, which is
        // why it is found first and cast afterwards.
        view = Utils.findRequiredView(source, R.id.contact_merchant_tv, "field 'contactMerchantTv' and method 'onClick'");
        target.contactMerchantTv = Utils.castView(view, R.id.contact_merchant_tv, "field 'contactMerchantTv'", TextView.class);
        contactMerchantView = view;
        // Both click listeners call the same onClick, which uses the view id to tell which action
        // was chosen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.true_buyout_tv, "field 'trueBuyoutTv' and method 'onClick'");
        target.trueBuyoutTv = Utils.castView(view, R.id.true_buyout_tv, "field 'trueBuyoutTv'", TextView.class);
        trueBuyoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Assigned after the click views, but before initViews runs, like every other field.
        target.fontNumTv = Utils.findRequiredViewAsType(source, R.id.font_num_tv, "field 'fontNumTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied locally so that the fields can still be cleared after this.target has been set to
        // null.
        BuyoutApplyDetailsActivity target = this.target;
        // A second call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.merchantTitleHv = null;
        target.goodsImgIv = null;
        target.goodsNameTv = null;
        target.goodsPriceTv = null;
        target.goodsPropertyTv = null;
        target.goodsDetaisItemLl = null;
        target.goodsValuesTv = null;
        target.payedRentTv = null;
        target.buyoutMoneyTv = null;
        target.describeDetailsEt = null;
        target.contactMerchantTv = null;
        target.trueBuyoutTv = null;
        target.fontNumTv = null;

        // Removing the listeners stops the views from calling back into the unbound activity.
        contactMerchantView.setOnClickListener(null);
        contactMerchantView = null;
        trueBuyoutView.setOnClickListener(null);
        trueBuyoutView = null;

    }
}
