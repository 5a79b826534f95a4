/*
 * Connects SelectCityActivity's annotated fields to the views in its layout and routes taps on the
 * current-city label and the return row to the activity's onClick. The constructor looks up each
 * view by id and fails if one is missing. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind clears the activity's fields and may run only once per binding.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.resources.flows.FlowItemsView;
import com.pelvivel.mibao.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  private View nowLocationCityView;

  private View returnView;

  /**
   * Searches from the window's decor view, so setContentView must already have run or the required
   * lookups fail.
   */
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.merchantReturnTv = Utils.findRequiredViewAsType(source, R.id.merchant_return_tv, "field 'merchantReturnTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.now_location_city_tv, "field 'nowLocationCityTv' and method 'onClick'");
    target.nowLocationCityTv = Utils.castView(view, R.id.now_location_city_tv, "field 'nowLocationCityTv'", TextView.class);
    nowLocationCityView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noMerchantTv = Utils.findRequiredViewAsType(source, R.id.no_merchant_tv, "field 'noMerchantTv'", TextView.class);
    target.cityPropertyTv = Utils.findRequiredViewAsType(source, R.id.city_property_tv, "field 'cityPropertyTv'", FlowItemsView.class);
    view = Utils.findRequiredView(source, R.id.return_ll, "field 'returnLl' and method 'onClick'");
    target.returnLl = Utils.castView(view, R.id.return_ll, "field 'returnLl'", LinearLayout.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantReturnTv = null;
    target.nowLocationCityTv = null;
    target.noMerchantTv = null;
    target.cityPropertyTv = null;
    target.returnLl = null;

    nowLocationCityView.setOnClickListener(null);
    nowLocationCityView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
