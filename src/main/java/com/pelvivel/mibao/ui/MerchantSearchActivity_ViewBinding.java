/*
 * Fills MerchantSearchActivity's three bound view fields from its layout and sends clicks on the
 * search label to setOnSearchClick through a debouncing listener. unbind nulls the fields, removes
 * the listener and throws if it is called twice.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.resources.search.SearchBoxView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.TopBarView;

public class MerchantSearchActivity_ViewBinding implements Unbinder {
  private MerchantSearchActivity target;

  private View searchTvView;

  public MerchantSearchActivity_ViewBinding(MerchantSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSearchActivity_ViewBinding(final MerchantSearchActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups throw if a view is missing or is not of the expected class.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.searchSbv = Utils.findRequiredViewAsType(source, R.id.search_sbv, "field 'searchSbv'", SearchBoxView.class);
    // search_tv is both a field and a click target, so it is found once, cast for the field and
    // kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'setOnSearchClick'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnSearchClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable, so its fields can still be cleared after
    // this.target is nulled.
    MerchantSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.searchSbv = null;
    target.searchTv = null;

    // Removing the listener stops the label from holding a reference to the activity after unbind.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
