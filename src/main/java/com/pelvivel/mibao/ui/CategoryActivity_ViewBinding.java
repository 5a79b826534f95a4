/*
 * Binds the views of a CategoryActivity from a root view into the activity's fields, and sends
 * clicks on the return text and on the search bar to the activity's onClick. unbind reverses this.
 * The constructor looks up each view by id and fails if it is missing or has the wrong type. It
 * keeps the two clickable views in its own fields so that unbind can remove their listeners after
 * the activity's fields are nulled. A binding can be unbound only once.
 */
package com.pelvivel.mibao.ui;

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

public class CategoryActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private CategoryActivity target;

    private View categoryReturnTvView;
    private View searchBarLlView;

    public CategoryActivity_ViewBinding(CategoryActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
        this.target = target;

        View view;
        // The view is kept in the local variable so the same instance can be stored below and
        // given a listener. The description string goes into the error raised when the id is
        // missing or the cast fails.
        target.categoryReturnTv = Utils.castView(view = Utils.findRequiredView(source, R.id.category_return_tv, "field 'categoryReturnTv' and method 'onClick'"), R.id.category_return_tv, "field 'categoryReturnTv'", TextView.class);
        categoryReturnTvView = view;
        // The debouncing listener drops clicks that arrive before it resets, so a rapid double tap
        // runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.searchZoomIv = Utils.findRequiredViewAsType(source, R.id.search_zoom_iv, "field 'searchZoomIv'", ImageView.class);
        target.searchContentTv = Utils.findRequiredViewAsType(source, R.id.search_content_tv, "field 'searchContentTv'", TextView.class);
        target.searchBarLl = Utils.castView(view = Utils.findRequiredView(source, R.id.search_bar_ll, "field 'searchBarLl' and method 'onClick'"), R.id.search_bar_ll, "field 'searchBarLl'", LinearLayout.class);
        searchBarLlView = view;
        // Both clickable views share the activity's single onClick, which has to tell them apart
        // by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.categoryXlv = Utils.findRequiredViewAsType(source, R.id.category_xlv, "field 'categoryXlv'", XRefreshListView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryReturnTv = null;
        target.searchZoomIv = null;
        target.searchContentTv = null;
        target.searchBarLl = null;
        target.categoryXlv = null;
        target.fragmentContainer = null;

        // Listeners are detached through the stored view references, not the activity fields,
        // because those fields were just set to null above.
        categoryReturnTvView.setOnClickListener(null);
        categoryReturnTvView = null;
        searchBarLlView.setOnClickListener(null);
        searchBarLlView = null;
    }
}
