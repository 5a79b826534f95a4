/*
 * Binds CategoryFragment's view fields and its search bar click handler to the views found under a
 * given root. The constructor looks up each view by id and assigns it to the target's field. The
 * search bar also gets a click listener that forwards to the target's onClick. unbind clears every
 * field and that listener, and a second call throws.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CategoryFragment target;

  /**
   * Held so unbind can detach the click listener it attached.
   */
  private View searchBarLlView;

  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.categoryReturnTv = Utils.findRequiredViewAsType(source, R.id.category_return_tv, "field 'categoryReturnTv'", TextView.class);
    target.categoryXlv = Utils.findRequiredViewAsType(source, R.id.category_xlv, "field 'categoryXlv'", XRefreshListView.class);
    target.searchZoomIv = Utils.findRequiredViewAsType(source, R.id.search_zoom_iv, "field 'searchZoomIv'", ImageView.class);
    target.searchContentTv = Utils.findRequiredViewAsType(source, R.id.search_content_tv, "field 'searchContentTv'", TextView.class);
    // Looked up once as a plain View because it serves both as the field value and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.search_bar_ll, "field 'searchBarLl' and method 'onClick'");
    target.searchBarLl = Utils.castView(view, R.id.search_bar_ll, "field 'searchBarLl'", LinearLayout.class);
    searchBarLlView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryReturnTv = null;
    target.categoryXlv = null;
    target.searchZoomIv = null;
    target.searchContentTv = null;
    target.searchBarLl = null;
    target.fragmentContainer = null;

    searchBarLlView.setOnClickListener(null);
    searchBarLlView = null;
  }
}
