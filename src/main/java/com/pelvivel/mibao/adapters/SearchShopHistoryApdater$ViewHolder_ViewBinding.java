/*
 * Connects a search-history row's holder to its inflated view. The constructor looks up the text
 * view and the delete view by id and stores them in the holder. Delete clicks go through a
 * debouncing listener to the holder's setOnDeleteClick. unbind reverses this once, nulling the
 * fields and removing the listener.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class SearchShopHistoryApdater$ViewHolder_ViewBinding implements Unbinder {
  private SearchShopHistoryApdater.ViewHolder holder;

  private View rootView;

  public SearchShopHistoryApdater$ViewHolder_ViewBinding(final SearchShopHistoryApdater.ViewHolder holder, View source) {
    this.holder = holder;

    holder.searchHistoryTv = Utils.findRequiredViewAsType(source, R.id.search_history_tv, "field 'searchHistoryTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.delete_history_tv, "field 'deleteHistoryTv' and method 'setOnDeleteClick'");
    holder.deleteHistoryTv = Utils.castView(view, R.id.delete_history_tv, "field 'deleteHistoryTv'", TextView.class);
    // Kept so unbind can clear the click listener set on the delete view.
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        holder.setOnDeleteClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchShopHistoryApdater.ViewHolder holder = this.holder;
    // A second unbind call finds the holder already null and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.searchHistoryTv = null;
    holder.deleteHistoryTv = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
