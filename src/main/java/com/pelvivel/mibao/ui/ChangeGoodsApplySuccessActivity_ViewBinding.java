/*
 * Binds the views of the change-goods apply-success screen into its activity's fields and sends
 * clicks on the check-order and return-home text views to the activity's onViewClicked(View). The
 * constructor looks up each view by id and throws if one is missing or has the wrong type. unbind
 * then nulls those fields and detaches both listeners, and it may run only once.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;

public class ChangeGoodsApplySuccessActivity_ViewBinding implements Unbinder {
  private ChangeGoodsApplySuccessActivity target;

  /**
   * Kept here because unbind clears the activity's checkOrderTv field before it detaches this
   * view's listener.
   */
  private View checkOrderTvView;

  private View returnHomeTvView;

  public ChangeGoodsApplySuccessActivity_ViewBinding(ChangeGoodsApplySuccessActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeGoodsApplySuccessActivity_ViewBinding(final ChangeGoodsApplySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.changeSuccessTitleHv = Utils.findRequiredViewAsType(source, R.id.change_success_title_hv, "field 'changeSuccessTitleHv'", HeadView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_time_tv, "field 'applyTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_order_tv, "field 'checkOrderTv' and method 'onViewClicked'");
    target.checkOrderTv = Utils.castView(view, R.id.check_order_tv, "field 'checkOrderTv'", TextView.class);
    checkOrderTvView = view;
    // Both text views call the same onViewClicked, which gets the clicked View so it can tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_home_tv, "field 'returnHomeTv' and method 'onViewClicked'");
    target.returnHomeTv = Utils.castView(view, R.id.return_home_tv, "field 'returnHomeTv'", TextView.class);
    returnHomeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fontContentTv = Utils.findRequiredViewAsType(source, R.id.font_content_tv, "field 'fontContentTv'", TextView.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.service_type_tv, "field 'serviceTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeGoodsApplySuccessActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeSuccessTitleHv = null;
    target.applyTimeTv = null;
    target.checkOrderTv = null;
    target.returnHomeTv = null;
    target.fontContentTv = null;
    target.serviceTypeTv = null;

    checkOrderTvView.setOnClickListener(null);
    checkOrderTvView = null;
    returnHomeTvView.setOnClickListener(null);
    returnHomeTvView = null;
  }
}
