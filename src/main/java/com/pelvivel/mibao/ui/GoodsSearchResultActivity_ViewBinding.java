/*
 * Wires a GoodsSearchResultActivity to its layout. The search text view is stored in the activity,
 * and four views get debouncing click listeners that forward to onViewClicked, where the view id
 * picks the action. Those views are kept in fields so that unbind can detach their listeners.
 * unbind clears the field and listeners, and throws if called twice.
 */
package com.pelvivel.mibao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class GoodsSearchResultActivity_ViewBinding implements Unbinder {
  private GoodsSearchResultActivity target;

  private View searchTv;
  private View priceUpDownTv;
  private View newProductTv;
  private View createTimeTv;

  @UiThread
  public GoodsSearchResultActivity_ViewBinding(GoodsSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchResultActivity_ViewBinding(final GoodsSearchResultActivity target,
      View source) {
    this.target = target;

    target.searchSbv = Utils.findRequiredViewAsType(source, R.id.search_sbv, "field 'searchSbv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchTv = view;
    // DebouncingOnClickListener drops a click that follows too closely on one it has just handled,
    // so rapid taps do not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_up_down_tv, "method 'onViewClicked'");
    priceUpDownTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_product_tv, "method 'onViewClicked'");
    newProductTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_time_tv, "method 'onViewClicked'");
    createTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchSbv = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the unbound activity.
    searchTv.setOnClickListener(null);
    searchTv = null;
    priceUpDownTv.setOnClickListener(null);
    priceUpDownTv = null;
    newProductTv.setOnClickListener(null);
    newProductTv = null;
    createTimeTv.setOnClickListener(null);
    createTimeTv = null;
  }
}
