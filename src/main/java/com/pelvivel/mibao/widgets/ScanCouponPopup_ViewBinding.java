/*
 * Connects a ScanCouponPopup to the views inside a given source view. The constructor looks up six
 * required views by id and stores them in the popup's fields. It also attaches debounced click
 * listeners that call the popup's close and get handlers. The binding keeps the popup and the two
 * clicked views so that unbind can later clear all six fields and detach both listeners. unbind
 * may run only once.
 */
package com.pelvivel.mibao.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class ScanCouponPopup_ViewBinding implements Unbinder {
  private ScanCouponPopup target;

  /**
   * Holds the view whose click calls onGetRedPacketTvClicked, kept only so unbind can detach its
   * listener.
   */
  private View viewGetRedPacketTv;

  private View viewCloseRedPackrtTv;

  public ScanCouponPopup_ViewBinding(final ScanCouponPopup target, View source) {
    this.target = target;

    View view;
    target.redPacketMoneyTv = Utils.findRequiredViewAsType(source, R.id.red_packet_money_tv, "field 'redPacketMoneyTv'", TextView.class);
    target.redPacketStypeTv = Utils.findRequiredViewAsType(source, R.id.red_packet_stype_tv, "field 'redPacketStypeTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.shopDetailsTv = Utils.findRequiredViewAsType(source, R.id.shop_details_tv, "field 'shopDetailsTv'", TextView.class);
    // One lookup serves both the field and the click listener, so the view is fetched untyped and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.close_red_packrt_tv, "field 'closeRedPackrtTv' and method 'onCloseRedPackrtTvClicked'");
    target.closeRedPackrtTv = Utils.castView(view, R.id.close_red_packrt_tv, "field 'closeRedPackrtTv'", TextView.class);
    viewCloseRedPackrtTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseRedPackrtTvClicked();
      }
    });
    target.popupAnimLl = Utils.findRequiredViewAsType(source, R.id.popup_anim_ll, "field 'popupAnimLl'", LinearLayout.class);
    // This is the same red_packet_stype_tv view already stored in redPacketStypeTv, so a tap on
    // that text calls onGetRedPacketTvClicked.
    view = Utils.findRequiredView(source, R.id.red_packet_stype_tv, "method 'onGetRedPacketTvClicked'");
    viewGetRedPacketTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetRedPacketTvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScanCouponPopup target = this.target;
    // The target reference is cleared just below, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPacketMoneyTv = null;
    target.redPacketStypeTv = null;
    target.shopNameTv = null;
    target.shopDetailsTv = null;
    target.closeRedPackrtTv = null;
    target.popupAnimLl = null;

    // Removing the listeners drops the anonymous classes, which each capture the popup.
    viewCloseRedPackrtTv.setOnClickListener(null);
    viewCloseRedPackrtTv = null;
    viewGetRedPacketTv.setOnClickListener(null);
    viewGetRedPacketTv = null;
  }
}
