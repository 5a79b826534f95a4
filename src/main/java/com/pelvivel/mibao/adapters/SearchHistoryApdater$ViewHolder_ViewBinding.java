/*
 * Binds SearchHistoryApdater.ViewHolder to its layout. It looks up both TextViews and routes
 * clicks on delete_history_tv to setOnDeleteClick through a debouncing listener that filters rapid
 * repeat taps. The delete view is kept so unbind can remove its click listener. A second unbind
 * throws.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class SearchHistoryApdater$ViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryApdater.ViewHolder target;

  private View deleteView;

  public SearchHistoryApdater$ViewHolder_ViewBinding(final SearchHistoryApdater.ViewHolder target,
      View source) {
    this.target = target;

    target.searchHistoryTv = Utils.findRequiredViewAsType(source, R.id.search_history_tv, "field 'searchHistoryTv'", TextView.class);
    View view;
    // One lookup serves both the deleteHistoryTv field and the click target, so the error message
    // names both.
    view = Utils.findRequiredView(source, R.id.delete_history_tv, "field 'deleteHistoryTv' and method 'setOnDeleteClick'");
    target.deleteHistoryTv = Utils.castView(view, R.id.delete_history_tv, "field 'deleteHistoryTv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnDeleteClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchHistoryApdater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHistoryTv = null;
    target.deleteHistoryTv = null;

    // The listener holds the target, so it is cleared here to drop that reference.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
