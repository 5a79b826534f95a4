/*
 * Binds the coupon list fragment's list view and empty text, and forwards clicks on the empty
 * text, together with the clicked view, to onEmptyClick. The empty text view is also held here so
 * unbind can remove its listener. unbind may run only once, and it nulls both fragment fields.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;

public class MineGiftCertificatesListFragment_ViewBinding implements Unbinder {
  private MineGiftCertificatesListFragment target;

  private View emptyTvView;

  public MineGiftCertificatesListFragment_ViewBinding(final MineGiftCertificatesListFragment target,
      View source) {
    this.target = target;

    // The list gets no listener, so it is only looked up and cast. A missing id or a view of
    // another type throws.
    target.giftCertificatesListSrlv = Utils.findRequiredViewAsType(source, R.id.gift_certificates_list_srlv, "field 'giftCertificatesListSrlv'", XRefreshListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.empty_tv, "field 'emptyTv' and method 'onEmptyClick'");
    target.emptyTv = Utils.castView(view, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    // Kept so unbind can detach the listener, which captures the fragment.
    emptyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEmptyClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineGiftCertificatesListFragment target = this.target;
    // A second unbind throws rather than touching the already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftCertificatesListSrlv = null;
    target.emptyTv = null;

    emptyTvView.setOnClickListener(null);
    emptyTvView = null;
  }
}
