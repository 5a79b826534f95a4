/*
 * Looks up the guide_vp pager and the dot_container layout in the given root, which is the
 * window's decor view unless another is passed, and stores them in the activity's fields. unbind
 * nulls its own target first, then the two fields, and throws if called again, so each binding
 * clears the activity only once.
 */
package com.pelvivel.mibao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    target.guideVp = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'guideVp'", ViewPager.class);
    target.dotContainer = Utils.findRequiredViewAsType(source, R.id.dot_container, "field 'dotContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideVp = null;
    target.dotContainer = null;
  }
}
