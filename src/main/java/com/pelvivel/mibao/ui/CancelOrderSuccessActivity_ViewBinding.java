/*
 * Fills CancelOrderSuccessActivity's three view fields from the root view and routes taps on
 * confirm_btn to onConfirmClick. That method takes no view argument, so the tapped view is not
 * passed on. unbind clears the fields, detaches the listener kept in view2131296522 and nulls that
 * field. It may run only once, since a second call throws. Construction throws through Utils when
 * a required id is missing or has the wrong type.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;

public class CancelOrderSuccessActivity_ViewBinding implements Unbinder {
  private CancelOrderSuccessActivity target;

  private View view2131296522;

  public CancelOrderSuccessActivity_ViewBinding(CancelOrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderSuccessActivity_ViewBinding(final CancelOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    // The button is found untyped first because it is both the bound field and the view whose
    // listener unbind must later remove.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onConfirmClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    CancelOrderSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headHv = null;
    target.desTv = null;
    target.confirmBtn = null;

    view2131296522.setOnClickListener(null);
    view2131296522 = null;
  }
}
