/*
 * Wires ApplyProgressActivity's ten view fields to views found by id. It also routes clicks on the
 * related-order row to target.onClick through a debouncing listener. unbind nulls every field and
 * detaches that listener, and it can be called only once.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.flows.FlowItemsView;
import com.cloud.resources.flowtrack.VerticalFlowTrackOneView;
import com.pelvivel.mibao.R;

public class ApplyProgressActivity_ViewBinding implements Unbinder {
  private ApplyProgressActivity target;

  /**
   * Kept so unbind can remove the click listener from the row after the target's fields are
   * cleared.
   */
  private View relevanceOrderView;

  public ApplyProgressActivity_ViewBinding(ApplyProgressActivity target) {
    // Searches the window's decor view, so setContentView must already have run; onCreate calls
    // ButterKnife.bind after it.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyProgressActivity_ViewBinding(final ApplyProgressActivity target, View source) {
    this.target = target;

    View view;
    target.merchantTitleHv = Utils.findRequiredViewAsType(source, R.id.merchant_title_hv, "field 'merchantTitleHv'", HeadView.class);
    target.goodsImgIv = Utils.findRequiredViewAsType(source, R.id.goods_img_iv, "field 'goodsImgIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.goodsPropertyTv = Utils.findRequiredViewAsType(source, R.id.goods_property_tv, "field 'goodsPropertyTv'", FlowItemsView.class);
    target.goodsDetaisItemLl = Utils.findRequiredViewAsType(source, R.id.goods_detais_item_ll, "field 'goodsDetaisItemLl'", LinearLayout.class);
    target.progressFontTv = Utils.findRequiredViewAsType(source, R.id.progress_font_tv, "field 'progressFontTv'", TextView.class);
    target.verticalCftv = Utils.findRequiredViewAsType(source, R.id.vertical_cftv, "field 'verticalCftv'", VerticalFlowTrackOneView.class);
    target.relevanceOrderId = Utils.findRequiredViewAsType(source, R.id.relevance_order_id, "field 'relevanceOrderId'", TextView.class);
    // The same view backs both the field and the click handler. Its lookup message names both, so
    // a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.relevance_order_ll, "field 'relevanceOrderLl' and method 'onClick'");
    target.relevanceOrderLl = Utils.castView(view, R.id.relevance_order_ll, "field 'relevanceOrderLl'", RelativeLayout.class);
    relevanceOrderView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one burst of taps starts at
    // most one order detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final in the constructor so this inner listener can call it.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyProgressActivity target = this.target;
    // Fails fast on a second unbind instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantTitleHv = null;
    target.goodsImgIv = null;
    target.goodsNameTv = null;
    target.goodsPriceTv = null;
    target.goodsPropertyTv = null;
    target.goodsDetaisItemLl = null;
    target.progressFontTv = null;
    target.verticalCftv = null;
    target.relevanceOrderId = null;
    target.relevanceOrderLl = null;

    // Removing the listener stops the row from holding a reference back to the activity through
    // this binding.
    relevanceOrderView.setOnClickListener(null);
    relevanceOrderView = null;
  }
}
