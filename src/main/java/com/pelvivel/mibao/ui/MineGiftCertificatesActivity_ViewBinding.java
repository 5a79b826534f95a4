/*
 * Connects MineGiftCertificatesActivity's four view fields to views under a given root. Taps on
 * the usage-description view are routed to onUseDesClick through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the root. Each lookup is required, so a
 * missing view or a wrong type fails at bind time with the quoted field name in the message.
 * unbind clears the fields and the click listener and may run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.pelvivel.mibao.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.magicindicator.MagicIndicator;
import com.pelvivel.mibao.R;

public class MineGiftCertificatesActivity_ViewBinding implements Unbinder {
  private MineGiftCertificatesActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields are cleared.
   */
  private View useDesTvView;

  public MineGiftCertificatesActivity_ViewBinding(MineGiftCertificatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineGiftCertificatesActivity_ViewBinding(final MineGiftCertificatesActivity target,
      View source) {
    this.target = target;

    View view;
    target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
    target.giftCertificatesMic = Utils.findRequiredViewAsType(source, R.id.gift_certificates_mic, "field 'giftCertificatesMic'", MagicIndicator.class);
    // One lookup serves both the field and the click binding, so the error description names both.
    view = Utils.findRequiredView(source, R.id.use_des_tv, "field 'useDesTv' and method 'onUseDesClick'");
    target.useDesTv = Utils.castView(view, R.id.use_des_tv, "field 'useDesTv'", TextView.class);
    useDesTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUseDesClick(clicked);
      }
    });
    target.giftCertificatesVp = Utils.findRequiredViewAsType(source, R.id.gift_certificates_vp, "field 'giftCertificatesVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineGiftCertificatesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headHv = null;
    target.giftCertificatesMic = null;
    target.useDesTv = null;
    target.giftCertificatesVp = null;

    useDesTvView.setOnClickListener(null);
    useDesTvView = null;
  }
}
