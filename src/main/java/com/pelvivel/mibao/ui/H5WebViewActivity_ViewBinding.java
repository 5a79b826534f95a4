/*
 * Connects the @BindView fields of H5WebViewActivity to their layout ids and clears them again on
 * unbind.
 */
package com.pelvivel.mibao.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.components.H5WebView;

public class H5WebViewActivity_ViewBinding implements Unbinder {
  private H5WebViewActivity target;

  public H5WebViewActivity_ViewBinding(H5WebViewActivity target) {
    // Without an explicit root view, lookups run over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public H5WebViewActivity_ViewBinding(H5WebViewActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here, naming the quoted
    // field.
    target.h5TitleHv = Utils.findRequiredViewAsType(source, R.id.h5_title_hv, "field 'h5TitleHv'", HeadView.class);
    target.headSplitLineV = Utils.findRequiredView(source, R.id.head_split_line_v, "field 'headSplitLineV'");
    target.h5Wv = Utils.findRequiredViewAsType(source, R.id.h5_wv, "field 'h5Wv'", H5WebView.class);
  }

  @Override
  public void unbind() {
    H5WebViewActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.h5TitleHv = null;
    target.headSplitLineV = null;
    target.h5Wv = null;
  }
}
