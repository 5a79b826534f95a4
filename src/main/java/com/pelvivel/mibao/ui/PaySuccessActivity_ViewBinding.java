/*
 * Attaches PaySuccessActivity's four view fields from a root view and routes clicks on the
 * return-home label to onViewClicked. The constructor fills the fields and sets the listener.
 * unbind reverses both, and it works only once per binding object.
 */
package com.pelvivel.mibao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; being null marks this binding as already cleared.
   */
  private PaySuccessActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the same view.
   */
  private View viewReturnHome;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.merchantTitleHv = Utils.findRequiredViewAsType(source, R.id.merchant_title_hv, "field 'merchantTitleHv'", HeadView.class);
    target.lineDef = Utils.findRequiredView(source, R.id.line_def, "field 'lineDef'");
    target.showFontTv = Utils.findRequiredViewAsType(source, R.id.show_font_tv, "field 'showFontTv'", TextView.class);
    // Looked up once and used for both the field and the click listener; the description string
    // names both if the view is missing.
    view = Utils.findRequiredView(source, R.id.return_home_tv, "field 'returnHomeTv' and method 'onViewClicked'");
    target.returnHomeTv = Utils.castView(view, R.id.return_home_tv, "field 'returnHomeTv'", TextView.class);
    viewReturnHome = view;
    // The debouncing listener filters rapid repeat clicks, so onViewClicked does not run twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind call fails here rather than silently touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partial unbind still counts as done.
    this.target = null;

    target.merchantTitleHv = null;
    target.lineDef = null;
    target.showFontTv = null;
    target.returnHomeTv = null;

    // Detaching the listener drops its reference to the activity, which lets the activity be
    // collected.
    viewReturnHome.setOnClickListener(null);
    viewReturnHome = null;
  }
}
