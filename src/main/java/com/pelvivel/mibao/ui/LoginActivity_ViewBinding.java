/*
 * Connects the WeChat and Alipay login containers in LoginActivity's layout to its two click
 * handlers. Each uses a DebouncingOnClickListener, so rapid repeated taps are collapsed into one
 * call, and unbind removes both listeners.
 */
package com.pelvivel.mibao.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View wxLoginView;
  private View zhifubaoLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so it only finds the views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the handler in
    // that error.
    view = Utils.findRequiredView(source, R.id.wx_login_fl, "method 'onWxLoginClick'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubao_login_fl, "method 'onZhifubaoLoginClick'");
    zhifubaoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZhifubaoLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws. Clearing the listeners stops the views from holding a
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    zhifubaoLoginView.setOnClickListener(null);
    zhifubaoLoginView = null;
  }
}
