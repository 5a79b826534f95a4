/*
 * Connects BuyoutApplySuccessActivity to its layout by filling every annotated field from the root
 * view. It gives the two action views click listeners that forward to the activity's single
 * onClick, which tells them apart by id. The two view fields keep those clickable views so that
 * unbind can detach their listeners after clearing the target's fields. If a required id is
 * missing or has the wrong type, construction throws through Utils.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;

public class BuyoutApplySuccessActivity_ViewBinding implements Unbinder {
  private BuyoutApplySuccessActivity target;

  private View view2131296468;

  private View view2131297330;

  public BuyoutApplySuccessActivity_ViewBinding(BuyoutApplySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyoutApplySuccessActivity_ViewBinding(final BuyoutApplySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.changeSuccessTitleHv = Utils.findRequiredViewAsType(source, R.id.change_success_title_hv, "field 'changeSuccessTitleHv'", HeadView.class);
    target.fontContentTv = Utils.findRequiredViewAsType(source, R.id.font_content_tv, "field 'fontContentTv'", TextView.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.service_type_tv, "field 'serviceTypeTv'", TextView.class);
    // The view is found untyped and then cast because the same object serves both as the bound
    // field and as the view kept for unbind.
    view = Utils.findRequiredView(source, R.id.check_order_tv, "field 'checkOrderTv' and method 'onClick'");
    target.checkOrderTv = Utils.castView(view, R.id.check_order_tv, "field 'checkOrderTv'", TextView.class);
    view2131296468 = view;
    // The debouncing listener ignores taps that come right after a previous one, so a double tap
    // cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_home_tv, "field 'returnHomeTv' and method 'onClick'");
    target.returnHomeTv = Utils.castView(view, R.id.return_home_tv, "field 'returnHomeTv'", TextView.class);
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyoutApplySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeSuccessTitleHv = null;
    target.fontContentTv = null;
    target.serviceTypeTv = null;
    target.checkOrderTv = null;
    target.returnHomeTv = null;

    // Detaching the listeners drops the anonymous classes that hold the final target, so the views
    // no longer keep the activity reachable.
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
  }
}
