/*
 * Connects SettingPasswordActivity's annotated fields and its two click handlers to its layout.
 * Every view is looked up by id and assigned to the activity. The eye icon and confirm button also
 * get debouncing listeners that forward to onCheckPassClick and onConfirmClick, and those two
 * views are kept so that unbind can detach the listeners after it nulls the fields.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.InputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  private SettingPasswordActivity target;

  private View checkPassIvView;
  private View confirmBtnView;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view has the wrong type.
   */
  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.inviteCodeEt = Utils.findRequiredViewAsType(source, R.id.invite_code_et, "field 'inviteCodeEt'", InputEditText.class);
    target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
    target.portraitRiv = Utils.findRequiredViewAsType(source, R.id.portrait_riv, "field 'portraitRiv'", RoundedImageView.class);
    target.phoneCodePassEt = Utils.findRequiredViewAsType(source, R.id.phone_code_pass_et, "field 'phoneCodePassEt'", InputEditText.class);
    // The same view is both stored in checkPassIv and passed to onCheckPassClick, where its tag
    // carries the visibility state.
    view = Utils.findRequiredView(source, R.id.check_pass_iv, "field 'checkPassIv' and method 'onCheckPassClick'");
    target.checkPassIv = Utils.castView(view, R.id.check_pass_iv, "field 'checkPassIv'", ImageView.class);
    checkPassIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckPassClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onConfirmClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
    // Looked up only; its icon is switched by the password text watcher rather than by a click.
    target.phoneCodePassIv = Utils.findRequiredViewAsType(source, R.id.phone_code_pass_iv, "field 'phoneCodePassIv'", ImageView.class);
  }

  /**
   * Throws on a second call, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    SettingPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteCodeEt = null;
    target.headHv = null;
    target.portraitRiv = null;
    target.phoneCodePassEt = null;
    target.checkPassIv = null;
    target.confirmBtn = null;
    target.phoneCodePassIv = null;

    // Detaching the listeners stops the retained views from calling back into the unbound
    // activity.
    checkPassIvView.setOnClickListener(null);
    checkPassIvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
