/*
 * Binds BaseMain's content frame and four footer radio buttons by id, failing when a view is
 * missing or has the wrong type, and clears those fields on unbind. No click listeners are
 * attached, so unbind only nulls the fields. A second unbind finds the target already cleared and
 * throws.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class BaseMain_ViewBinding implements Unbinder {
  private BaseMain target;

  public BaseMain_ViewBinding(BaseMain target) {
    // The one-argument form searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseMain_ViewBinding(BaseMain target, View source) {
    this.target = target;

    target.idMainContent = Utils.findRequiredViewAsType(source, R.id.id_main_content, "field 'idMainContent'", FrameLayout.class);
    target.footerMainTab1 = Utils.findRequiredViewAsType(source, R.id.footer_main_tab1, "field 'footerMainTab1'", RadioButton.class);
    target.footerMainTab2 = Utils.findRequiredViewAsType(source, R.id.footer_main_tab2, "field 'footerMainTab2'", RadioButton.class);
    target.footerMainTab3 = Utils.findRequiredViewAsType(source, R.id.footer_main_tab3, "field 'footerMainTab3'", RadioButton.class);
    target.footerMainTab4 = Utils.findRequiredViewAsType(source, R.id.footer_main_tab4, "field 'footerMainTab4'", RadioButton.class);
  }

  @Override
  public void unbind() {
    BaseMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idMainContent = null;
    target.footerMainTab1 = null;
    target.footerMainTab2 = null;
    target.footerMainTab3 = null;
    target.footerMainTab4 = null;
  }
}
