/*
 * Wires SearchActivity to its layout. The constructor finds each required view by id, casts it to
 * the field's type, stores it on the activity, and attaches click listeners that forward to the
 * two handlers. unbind reverses this by nulling every field and detaching both listeners, and it
 * can succeed only once.
 */
package com.pelvivel.mibao.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.resources.flows.FlowItemsView;
import com.cloud.resources.search.SearchBoxView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.TopBarView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View searchTvView;

  private View clearSearchTvView;

  /**
   * Binds against the activity's decor view, so setContentView must already have run.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, with an error that names the field and handler. The view is also
    // kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'setOnSearchClick'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before setOnSearchClick runs, which adds
    // to the activity's own double-click check on the other handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnSearchClick(v);
      }
    });
    target.searchSbv = Utils.findRequiredViewAsType(source, R.id.search_sbv, "field 'searchSbv'", SearchBoxView.class);
    target.searchKindFeil = Utils.findRequiredViewAsType(source, R.id.search_kind_feil, "field 'searchKindFeil'", FlowItemsView.class);
    target.searchRecordLv = Utils.findRequiredViewAsType(source, R.id.search_record_lv, "field 'searchRecordLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.clear_search_tv, "field 'clearSearchTv' and method 'setOnClearSearchRecordClick'");
    target.clearSearchTv = Utils.castView(view, R.id.clear_search_tv, "field 'clearSearchTv'", TextView.class);
    clearSearchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClearSearchRecordClick(v);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.searchFontTv = Utils.findRequiredViewAsType(source, R.id.search_font_tv, "field 'searchFontTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTv = null;
    target.searchSbv = null;
    target.searchKindFeil = null;
    target.searchRecordLv = null;
    target.clearSearchTv = null;
    target.topBar = null;
    target.searchFontTv = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
    clearSearchTvView.setOnClickListener(null);
    clearSearchTvView = null;
  }
}
