/*
 * Connects ThematicFragment's list and sliding view fields to views in an inflated layout and
 * clears them again. unbind works once, because target records whether bindings are still live.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.core.widgets.SildingLoadFinishView;
import com.pelvivel.mibao.R;

// Generated code from Butter Knife. Do not modify!
public class ThematicFragment_ViewBinding implements Unbinder {
  private ThematicFragment target;

  public ThematicFragment_ViewBinding(ThematicFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not the expected type.
    target.thematicListlv = Utils.findRequiredViewAsType(source, R.id.thematic_list_lv, "field 'thematicListlv'", ListView.class);
    target.thematicSlfv = Utils.findRequiredViewAsType(source, R.id.thematic_slfv, "field 'thematicSlfv'", SildingLoadFinishView.class);
  }

  @Override
  public void unbind() {
    ThematicFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thematicListlv = null;
    target.thematicSlfv = null;
  }
}
