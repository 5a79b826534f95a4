/*
 * Binds OccupationPopup's three view fields to views under source and routes clicks on confirm_tv
 * to onConfirmClicked through a debouncing listener. Every lookup is required, so a missing id or
 * a wrong view type fails during binding. unbind clears target first and throws on a second call,
 * then nulls the fields and removes the click listener.
 */
package com.pelvivel.mibao.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class OccupationPopup_ViewBinding implements Unbinder {
  private OccupationPopup target;

  private View confirmView;

  @UiThread
  public OccupationPopup_ViewBinding(final OccupationPopup target, View source) {
    this.target = target;

    View view;
    target.occupationRv = Utils.findRequiredViewAsType(source, R.id.occupation_rv, "field 'occupationRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onConfirmClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    // The confirm view is kept here so unbind can still remove its listener after target.confirmTv
    // is cleared.
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClicked();
      }
    });
    target.popupAnimLl = Utils.findRequiredViewAsType(source, R.id.popup_anim_ll, "field 'popupAnimLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OccupationPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.occupationRv = null;
    target.confirmTv = null;
    target.popupAnimLl = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
