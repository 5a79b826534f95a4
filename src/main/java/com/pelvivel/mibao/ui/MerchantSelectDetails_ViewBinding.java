/*
 * Fills MerchantSelectDetails' @BindView fields by looking up each view id under a root view and
 * casting it to the field's type. unbind clears them again, and works only once per instance.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.flows.FlowItemsView;
import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;

public class MerchantSelectDetails_ViewBinding implements Unbinder {
  private MerchantSelectDetails target;

  /**
   * Uses the window's decor view as the root, so it works only after the activity's content view
   * has been set.
   */
  public MerchantSelectDetails_ViewBinding(MerchantSelectDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSelectDetails_ViewBinding(MerchantSelectDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.merchantTitleHv = Utils.findRequiredViewAsType(source, R.id.merchant_title_hv, "field 'merchantTitleHv'", HeadView.class);
    target.goodsImgIv = Utils.findRequiredViewAsType(source, R.id.goods_img_iv, "field 'goodsImgIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.goodsPropertyTv = Utils.findRequiredViewAsType(source, R.id.goods_property_tv, "field 'goodsPropertyTv'", FlowItemsView.class);
    target.goodsDetaisItemLl = Utils.findRequiredViewAsType(source, R.id.goods_detais_item_ll, "field 'goodsDetaisItemLl'", LinearLayout.class);
    target.merchantGoodsXlv = Utils.findRequiredViewAsType(source, R.id.merchant_goods_xlv, "field 'merchantGoodsXlv'", XRefreshListView.class);
  }

  @Override
  public void unbind() {
    MerchantSelectDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantTitleHv = null;
    target.goodsImgIv = null;
    target.goodsNameTv = null;
    target.goodsPriceTv = null;
    target.goodsPropertyTv = null;
    target.goodsDetaisItemLl = null;
    target.merchantGoodsXlv = null;
  }
}
