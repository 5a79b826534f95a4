/*
 * Binds RealAuthenticationActivity's four view fields by id under a root view and routes clicks on
 * the submit row to onNowSubmitClick. unbind clears the fields and removes that click listener.
 * The one-argument constructor uses the window's decor view as the root.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.InputEditText;

public class RealAuthenticationActivity_ViewBinding implements Unbinder {
  private RealAuthenticationActivity target;

  private View submitView;

  public RealAuthenticationActivity_ViewBinding(RealAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealAuthenticationActivity_ViewBinding(final RealAuthenticationActivity target,
      View source) {
    this.target = target;

    target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
    target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'realNameEt'", InputEditText.class);
    target.idcardEt = Utils.findRequiredViewAsType(source, R.id.idcard_et, "field 'idcardEt'", InputEditText.class);
    View view;
    // The submit row is looked up once as a plain View. It is then cast for the field and kept in
    // submitView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.now_submit_rl, "field 'nowSubmitRl' and method 'onNowSubmitClick'");
    target.nowSubmitRl = Utils.castView(view, R.id.now_submit_rl, "field 'nowSubmitRl'", RelativeLayout.class);
    submitView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the next main-thread pass, so a rapid double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNowSubmitClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RealAuthenticationActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headHv = null;
    target.realNameEt = null;
    target.idcardEt = null;
    target.nowSubmitRl = null;

    // Removing the listener drops the reference to the activity that it holds through target.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
