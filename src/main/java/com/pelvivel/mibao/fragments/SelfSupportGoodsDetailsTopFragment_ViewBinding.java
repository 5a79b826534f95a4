/*
 * Binds the views of a goods-details top layout into the fields of a
 * SelfSupportGoodsDetailsTopFragment and routes clicks on four of them to that fragment's
 * onViewClicked. The constructor looks up each view by resource id inside the source view and
 * assigns it to the matching field of the target. unbind reverses the whole setup: it clears every
 * field, then detaches the click listeners. The four clickable views are also kept in this
 * object's own fields so their listeners can still be removed after the target's fields are
 * nulled. Each binding can be unbound once; a second unbind throws IllegalStateException.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.shuffling.ShufflingBannerView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.icons.IconTextView;
import com.pelvivel.mibao.icons.TraditionalTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class SelfSupportGoodsDetailsTopFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind, which sets it to null. A null value marks the bindings
     * as already cleared.
     */
    private SelfSupportGoodsDetailsTopFragment target;

    /**
     * These four views are kept here only so unbind can remove their click listeners. They are
     * separate from the target's fields, which unbind clears first.
     */
    private View allRentStateView;
    private View selectModelView;
    private View selectExpressageView;
    private View shopDetailsView;

    /**
     * The source is the root view that every id is searched under, so all ids used below must
     * exist in the layout inflated into it.
     */
    public SelfSupportGoodsDetailsTopFragment_ViewBinding(final SelfSupportGoodsDetailsTopFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception if the id is not found under source or
        // the view is not of the given class. The quoted text names the field in that error
        // message.
        target.goodsDetailsBannerSvg = Utils.findRequiredViewAsType(source, R.id.goods_details_banner_svg, "field 'goodsDetailsBannerSvg'", ShufflingBannerView.class);
        target.activityBannerIv = Utils.findRequiredViewAsType(source, R.id.activity_banner_iv, "field 'activityBannerIv'", ImageView.class);
        target.seckillRentTv = Utils.findRequiredViewAsType(source, R.id.seckill_rent_tv, "field 'seckillRentTv'", TextView.class);
        target.seckillOriginalRentTv = Utils.findRequiredViewAsType(source, R.id.seckill_original_rent_tv, "field 'seckillOriginalRentTv'", TextView.class);
        target.goodsActivityLl = Utils.findRequiredViewAsType(source, R.id.goods_activity_ll, "field 'goodsActivityLl'", LinearLayout.class);
        target.seckillFl = Utils.findRequiredViewAsType(source, R.id.seckill_fl, "field 'seckillFl'", FrameLayout.class);
        target.seckillIv = Utils.findRequiredViewAsType(source, R.id.seckill_iv, "field 'seckillIv'", ImageView.class);
        target.goodsDetailsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_details_name_tv, "field 'goodsDetailsNameTv'", TextView.class);
        target.goodsDetailsOldTv = Utils.findRequiredViewAsType(source, R.id.goods_details_old_tv, "field 'goodsDetailsOldTv'", TextView.class);
        target.goodsDetailsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_details_num_tv, "field 'goodsDetailsNumTv'", TextView.class);
        target.goodsDetailsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_details_price_tv, "field 'goodsDetailsPriceTv'", TraditionalTextView.class);
        target.selectConficationTv = Utils.findRequiredViewAsType(source, R.id.select_confication_tv, "field 'selectConficationTv'", TextView.class);
        target.allRentFontTv = Utils.findRequiredViewAsType(source, R.id.all_rent_font_tv, "field 'allRentFontTv'", TextView.class);
        // For clickable views, lookup and cast are split so the raw View can be stored, cast into
        // the target field, and given a listener. The description names both the field and the
        // handler method for the error message.
        view = Utils.findRequiredView(source, R.id.all_rent_state_tv, "field 'allRentStateTv' and method 'onViewClicked'");
        target.allRentStateTv = Utils.castView(view, R.id.all_rent_state_tv, "field 'allRentStateTv'", IconTextView.class);
        allRentStateView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been processed, so a fast double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views share this one handler, so the fragment has to tell
                // them apart by the passed view, for example by its id.
                target.onViewClicked(v);
            }
        });
        target.showSkuAllRentTv = Utils.findRequiredViewAsType(source, R.id.show_sku_all_rent_tv, "field 'showSkuAllRentTv'", TextView.class);
        // The same lookup, cast, store and listener pattern is used for the model selector row.
        view = Utils.findRequiredView(source, R.id.select_model_rl, "field 'selectModelRl' and method 'onViewClicked'");
        target.selectModelRl = Utils.castView(view, R.id.select_model_rl, "field 'selectModelRl'", LinearLayout.class);
        selectModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.serviceGv = Utils.findRequiredViewAsType(source, R.id.service_gv, "field 'serviceGv'", GridView.class);
        // The same pattern again, this time for the express-delivery selector.
        view = Utils.findRequiredView(source, R.id.select_expressage_ll, "field 'selectExpressageLl' and method 'onViewClicked'");
        target.selectExpressageLl = Utils.castView(view, R.id.select_expressage_ll, "field 'selectExpressageLl'", LinearLayout.class);
        selectExpressageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.specialOffersFontTv = Utils.findRequiredViewAsType(source, R.id.special_offers_font_tv, "field 'specialOffersFontTv'", TextView.class);
        target.couponsNumTv = Utils.findRequiredViewAsType(source, R.id.coupons_num_tv, "field 'couponsNumTv'", TextView.class);
        target.selectCouponsRl = Utils.findRequiredViewAsType(source, R.id.select_coupons_rl, "field 'selectCouponsRl'", RelativeLayout.class);
        target.shopLogoIv = Utils.findRequiredViewAsType(source, R.id.shop_logo_iv, "field 'shopLogoIv'", RoundedImageView.class);
        target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
        target.rentGoodsNumTv = Utils.findRequiredViewAsType(source, R.id.rent_goods_num_tv, "field 'rentGoodsNumTv'", TextView.class);
        // The shop details row is the fourth and last view wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.shop_details_rl, "field 'shopDetailsRl' and method 'onViewClicked'");
        target.shopDetailsRl = Utils.castView(view, R.id.shop_details_rl, "field 'shopDetailsRl'", RelativeLayout.class);
        shopDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.selfSupportDetailsLl = Utils.findRequiredViewAsType(source, R.id.self_support_details_ll, "field 'selfSupportDetailsLl'", LinearLayout.class);
        target.dayFontTv = Utils.findRequiredViewAsType(source, R.id.day_font_tv, "field 'dayFontTv'", TextView.class);
        target.goodsDetailsPriceLl = Utils.findRequiredViewAsType(source, R.id.goods_details_price_ll, "field 'goodsDetailsPriceLl'", LinearLayout.class);
        target.seckillDayTv = Utils.findRequiredViewAsType(source, R.id.seckill_day_tv, "field 'seckillDayTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any other work. Because
        // of this, a repeated call reaches the throw on the next line instead of clearing the
        // fields twice.
        SelfSupportGoodsDetailsTopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field of the fragment is set to null. After this, fragment code that runs
        // late must handle null views.
        target.goodsDetailsBannerSvg = null;
        target.activityBannerIv = null;
        target.seckillRentTv = null;
        target.seckillOriginalRentTv = null;
        target.goodsActivityLl = null;
        target.seckillFl = null;
        target.seckillIv = null;
        target.goodsDetailsNameTv = null;
        target.goodsDetailsOldTv = null;
        target.goodsDetailsNumTv = null;
        target.goodsDetailsPriceTv = null;
        target.selectConficationTv = null;
        target.allRentFontTv = null;
        target.allRentStateTv = null;
        target.showSkuAllRentTv = null;
        target.selectModelRl = null;
        target.serviceGv = null;
        target.selectExpressageLl = null;
        target.specialOffersFontTv = null;
        target.couponsNumTv = null;
        target.selectCouponsRl = null;
        target.shopLogoIv = null;
        target.shopNameTv = null;
        target.rentGoodsNumTv = null;
        target.shopDetailsRl = null;
        target.selfSupportDetailsLl = null;
        target.dayFontTv = null;
        target.goodsDetailsPriceLl = null;
        target.seckillDayTv = null;

        // Listeners are removed through the views held here, because the target's fields were
        // already set to null above. Each stored view is dropped afterwards.
        allRentStateView.setOnClickListener(null);
        allRentStateView = null;
        selectModelView.setOnClickListener(null);
        selectModelView = null;
        selectExpressageView.setOnClickListener(null);
        selectExpressageView = null;
        shopDetailsView.setOnClickListener(null);
        shopDetailsView = null;
    }
}
