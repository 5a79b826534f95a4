/*
 * Binds AuthorizationTureActivity's annotated fields to views in its layout and wires the protocol
 * and confirm texts to its onViewClicked method. The constructor looks up each view by id through
 * the findRequired helpers, which fail when a view is missing or of the wrong type. It keeps the
 * two clickable views so unbind can detach their listeners. unbind clears every bound field and
 * both listeners, and may run only once.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;

public class AuthorizationTureActivity_ViewBinding implements Unbinder {
  private AuthorizationTureActivity target;

  private View viewAuthTureTv;

  private View viewAuthProcotolTv;

  /**
   * With no explicit root, views are looked up under the window's decor view, so this must run
   * after setContentView.
   */
  public AuthorizationTureActivity_ViewBinding(AuthorizationTureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthorizationTureActivity_ViewBinding(final AuthorizationTureActivity target,
      View source) {
    this.target = target;

    View view;
    target.merchantTitleHv = Utils.findRequiredViewAsType(source, R.id.merchant_title_hv, "field 'merchantTitleHv'", HeadView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.authLl = Utils.findRequiredViewAsType(source, R.id.auth_ll, "field 'authLl'", LinearLayout.class);
    target.authSelectIv = Utils.findRequiredViewAsType(source, R.id.auth_select_iv, "field 'authSelectIv'", CheckBox.class);
    // The plain view is kept, not just the cast field, because the same instance gets the click
    // listener and is cleared in unbind.
    view = Utils.findRequiredView(source, R.id.auth_procotol_tv, "field 'authProcotolTv' and method 'onViewClicked'");
    target.authProcotolTv = Utils.castView(view, R.id.auth_procotol_tv, "field 'authProcotolTv'", TextView.class);
    viewAuthProcotolTv = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so rapid taps do
    // not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.authLl2 = Utils.findRequiredViewAsType(source, R.id.auth_ll2, "field 'authLl2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auth_ture_tv, "field 'authTureTv' and method 'onViewClicked'");
    target.authTureTv = Utils.castView(view, R.id.auth_ture_tv, "field 'authTureTv'", TextView.class);
    viewAuthTureTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AuthorizationTureActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantTitleHv = null;
    target.goodsNameTv = null;
    target.goodsPriceTv = null;
    target.authLl = null;
    target.authSelectIv = null;
    target.authProcotolTv = null;
    target.authLl2 = null;
    target.authTureTv = null;

    // The listeners are removed from the kept views so they no longer reach the activity after
    // unbinding.
    viewAuthProcotolTv.setOnClickListener(null);
    viewAuthProcotolTv = null;
    viewAuthTureTv.setOnClickListener(null);
    viewAuthTureTv = null;
  }
}
