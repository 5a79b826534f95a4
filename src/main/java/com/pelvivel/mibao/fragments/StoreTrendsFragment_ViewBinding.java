/*
 * Binds the NestedScrollView with id trend_sc into StoreTrendsFragment's trendSc field and sets it
 * back to null on unbind. The lookup fails if the id is missing or the view is of another class.
 */
package com.pelvivel.mibao.fragments;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class StoreTrendsFragment_ViewBinding implements Unbinder {
    private StoreTrendsFragment target;

    public StoreTrendsFragment_ViewBinding(StoreTrendsFragment target, View source) {
        this.target = target;


          target.trendSc = Utils.findRequiredViewAsType(source, R.id.trend_sc, "field 'trendSc'", NestedScrollView.class);
      }

    @Override
    public void unbind() {
        StoreTrendsFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

          target.trendSc = null;
      }
  }
