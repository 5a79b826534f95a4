/*
 * Attaches CancelOrderActivity's submit button to onSubmitClick and detaches that listener again
 * on unbind. No activity fields are set, because the activity reads its views through data
 * binding. Construction throws through Utils if submit_btn is missing from the root view. A second
 * unbind throws because target is already null.
 */
package com.pelvivel.mibao.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  private View view2131297572;

  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
    view2131297572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297572.setOnClickListener(null);
    view2131297572 = null;
  }
}
