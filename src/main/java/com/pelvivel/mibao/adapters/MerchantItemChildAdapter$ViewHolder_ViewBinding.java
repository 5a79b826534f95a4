/*
 * Binds the goods image, goods name and image container of MerchantItemChildAdapter.ViewHolder
 * from its inflated layout, and clears them on unbind.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class MerchantItemChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MerchantItemChildAdapter.ViewHolder target;

  public MerchantItemChildAdapter$ViewHolder_ViewBinding(MerchantItemChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another class; the
    // field name appears in the message.
    target.goodsImg1Iv = Utils.findRequiredViewAsType(source, R.id.goods_img1_iv, "field 'goodsImg1Iv'", ImageView.class);
    target.shopGoodsName1Tv = Utils.findRequiredViewAsType(source, R.id.shop_goods_name1_tv, "field 'shopGoodsName1Tv'", TextView.class);
    target.goodsImg1Ll = Utils.findRequiredViewAsType(source, R.id.goods_img1_ll, "field 'goodsImg1Ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MerchantItemChildAdapter.ViewHolder target = this.target;
    // The instance is single-use: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg1Iv = null;
    target.shopGoodsName1Tv = null;
    target.goodsImg1Ll = null;
  }
}
