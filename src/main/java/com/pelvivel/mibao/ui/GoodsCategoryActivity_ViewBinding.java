/*
 * Connects a GoodsCategoryActivity to its views. The constructor looks up head_ttv and
 * goods_category_fl in the given root (the window's decor view by default) and stores them, typed,
 * in the activity's fields. unbind clears them again, and a second call throws because the first
 * call nulls the stored target.
 */
package com.pelvivel.mibao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.themes.TextThemeView;

public class GoodsCategoryActivity_ViewBinding implements Unbinder {
  private GoodsCategoryActivity target;

  @UiThread
  public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target, View source) {
    this.target = target;

    target.headTtv = Utils.findRequiredViewAsType(source, R.id.head_ttv, "field 'headTtv'", TextThemeView.class);
    target.goodsCategoryFl = Utils.findRequiredViewAsType(source, R.id.goods_category_fl, "field 'goodsCategoryFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTtv = null;
    target.goodsCategoryFl = null;
  }
}
