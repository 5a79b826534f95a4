/*
 * ButterKnife binder for RenewApplyListFragment. The constructor finds the list view and the
 * empty-state layout in the given root, assigns them to the fragment's fields and sends clicks on
 * the empty layout to onClick. unbind reverses this a single time.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;

public class RenewApplyListFragment_ViewBinding implements Unbinder {
  private RenewApplyListFragment target;

  private View listEmptyView;

  public RenewApplyListFragment_ViewBinding(final RenewApplyListFragment target, View source) {
    this.target = target;

    View view;
    // The lookups throw an exception naming the field if an id is missing or its view has the
    // wrong type.
    target.renewApplyListSrlv = Utils.findRequiredViewAsType(source, R.id.renew_apply_list_srlv, "field 'renewApplyListSrlv'", XRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.list_empty, "field 'listEmpty' and method 'onClick'");
    target.listEmpty = Utils.castView(view, R.id.list_empty, "field 'listEmpty'", LinearLayout.class);
    listEmptyView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so several quick taps cause one
    // refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RenewApplyListFragment target = this.target;
    // A null target marks the bindings as cleared, so a repeated unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.renewApplyListSrlv = null;
    target.listEmpty = null;

    listEmptyView.setOnClickListener(null);
    listEmptyView = null;
  }
}
