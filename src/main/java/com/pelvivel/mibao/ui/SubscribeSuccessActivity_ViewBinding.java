/*
 * Connects SubscribeSuccessActivity's skipTimeTv field to the skip_time_tv view for ButterKnife.
 * When no source view is given, it searches the window's decor view. unbind clears the field once;
 * a second call throws IllegalStateException because target is already null.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class SubscribeSuccessActivity_ViewBinding implements Unbinder {
  private SubscribeSuccessActivity target;

  public SubscribeSuccessActivity_ViewBinding(SubscribeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeSuccessActivity_ViewBinding(SubscribeSuccessActivity target, View source) {
    this.target = target;

    target.skipTimeTv = Utils.findRequiredViewAsType(source, R.id.skip_time_tv, "field 'skipTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscribeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipTimeTv = null;
  }
}
