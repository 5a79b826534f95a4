/*
 * Connects MyServiceActivity's annotated fields to views found under a root view. It sends clicks
 * on both service text views to the one onViewClicked method. Each clickable view is kept in its
 * own field, so unbind can detach its listener after the activity's fields are nulled. Binding
 * happens once in the constructor and unbind may be called once; a second call throws.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;

public class MyServiceActivity_ViewBinding implements Unbinder {
  private MyServiceActivity target;

  private View servicePhoneTvView;

  private View onlineServiceTvView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public MyServiceActivity_ViewBinding(MyServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyServiceActivity_ViewBinding(final MyServiceActivity target, View source) {
    this.target = target;

    View view;
    // The title view is bound only as a field and has no click handler.
    target.merchantTitleHv = Utils.findRequiredViewAsType(source, R.id.merchant_title_hv, "field 'merchantTitleHv'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.service_phone_tv, "field 'servicePhoneTv' and method 'onViewClicked'");
    target.servicePhoneTv = Utils.castView(view, R.id.service_phone_tv, "field 'servicePhoneTv'", TextView.class);
    servicePhoneTvView = view;
    // Debouncing drops a repeat click in the same frame, so one tap places only one call or opens
    // one chat page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_service_tv, "field 'onlineServiceTv' and method 'onViewClicked'");
    target.onlineServiceTv = Utils.castView(view, R.id.online_service_tv, "field 'onlineServiceTv'", TextView.class);
    onlineServiceTvView = view;
    // Passes the clicked view itself, so onViewClicked can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyServiceActivity target = this.target;
    // Clearing target first makes the method single-use and guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantTitleHv = null;
    target.servicePhoneTv = null;
    target.onlineServiceTv = null;

    // Both listeners are removed so that no click can reach the activity after its fields are
    // cleared.
    servicePhoneTvView.setOnClickListener(null);
    servicePhoneTvView = null;
    onlineServiceTvView.setOnClickListener(null);
    onlineServiceTvView = null;
  }
}
