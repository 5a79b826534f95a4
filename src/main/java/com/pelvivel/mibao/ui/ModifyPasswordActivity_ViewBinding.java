/*
 * Connects ModifyPasswordActivity's annotated fields to views found under a root view and routes
 * save-button clicks to onSaveClick. Construction fills every field at once, and unbind later
 * clears them and detaches the click listener. The two are meant to be called in that order, once
 * each.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.InputEditText;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View saveBtnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'oldPasswordEt'", InputEditText.class);
    target.oldPasswordLl = Utils.findRequiredViewAsType(source, R.id.old_password_ll, "field 'oldPasswordLl'", LinearLayout.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", InputEditText.class);
    target.newPasswordLl = Utils.findRequiredViewAsType(source, R.id.new_password_ll, "field 'newPasswordLl'", LinearLayout.class);
    target.confirmNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_new_password_et, "field 'confirmNewPasswordEt'", InputEditText.class);
    target.confirmNewPasswordLl = Utils.findRequiredViewAsType(source, R.id.confirm_new_password_ll, "field 'confirmNewPasswordLl'", LinearLayout.class);
    // The save view is looked up once and then used three ways: cast into the field, kept for
    // unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onSaveClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // A debouncing listener drops a repeat click that arrives in the same frame, so a double tap
    // cannot submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
  }

  /**
   * Can be used only once: it clears target first, so a second call throws instead of touching
   * released views.
   */
  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headHv = null;
    target.oldPasswordEt = null;
    target.oldPasswordLl = null;
    target.newPasswordEt = null;
    target.newPasswordLl = null;
    target.confirmNewPasswordEt = null;
    target.confirmNewPasswordLl = null;
    target.saveBtn = null;

    // Detaching the listener stops a late click from reaching an activity whose fields are already
    // null.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
