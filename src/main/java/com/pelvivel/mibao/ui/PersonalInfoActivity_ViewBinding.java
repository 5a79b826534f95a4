/*
 * Attaches PersonalInfoActivity's fifteen view fields from a root view and routes clicks on seven
 * of them to the activity's handlers. For each clickable view, the constructor assigns the field,
 * keeps the view in its own field and sets a debouncing listener. unbind later nulls every field
 * and detaches those seven listeners. Every lookup is required, so a layout missing any id fails
 * at construction time with the field named.
 */
package com.pelvivel.mibao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private PersonalInfoActivity target;

  /**
   * This and the six view fields below are kept only so unbind can remove their click listeners.
   */
  private View viewBack;

  private View viewPortrait;

  private View viewGender;

  private View viewPassword;

  private View viewAddress;

  private View viewSetting;

  private View viewLogout;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Searches the window's decor view, so the activity must call setContentView before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fields with no click handler are only found and cast; a view of the wrong type fails here
    // too.
    target.personalLl = Utils.findRequiredViewAsType(source, R.id.personal_ll, "field 'personalLl'", LinearLayout.class);
    // A clickable view is found once, and the same view serves as both the field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onBackClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Back, address, setting and logout handlers take no argument, while portrait, gender and
        // password receive the clicked view.
        target.onBackClicked();
      }
    });
    target.portraitRiv = Utils.findRequiredViewAsType(source, R.id.portrait_riv, "field 'portraitRiv'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.portrait_ll, "field 'portraitLl' and method 'onPortraitClick'");
    target.portraitLl = Utils.castView(view, R.id.portrait_ll, "field 'portraitLl'", LinearLayout.class);
    viewPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked row lets the portrait popup anchor itself to it.
        target.onPortraitClick(v);
      }
    });
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'nickTv'", TextView.class);
    target.nickLl = Utils.findRequiredViewAsType(source, R.id.nick_ll, "field 'nickLl'", LinearLayout.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gender_ll, "field 'genderLl' and method 'onGenderClick'");
    target.genderLl = Utils.castView(view, R.id.gender_ll, "field 'genderLl'", LinearLayout.class);
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderClick(v);
      }
    });
    // Phone, nickname and row containers are bound for display only; none of them gets a click
    // listener.
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phoneNumberTv'", TextView.class);
    target.phoneNumberLl = Utils.findRequiredViewAsType(source, R.id.phone_number_ll, "field 'phoneNumberLl'", LinearLayout.class);
    target.passwordStateTv = Utils.findRequiredViewAsType(source, R.id.password_state_tv, "field 'passwordStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.password_ll, "field 'passwordLl' and method 'onPasswordClick'");
    target.passwordLl = Utils.castView(view, R.id.password_ll, "field 'passwordLl'", LinearLayout.class);
    viewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onAddressLlClicked'");
    target.addressLl = Utils.castView(view, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tv, "field 'settingTv' and method 'onSettingTvClicked'");
    target.settingTv = Utils.castView(view, R.id.setting_tv, "field 'settingTv'", TextView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onLogoutTvClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    viewLogout = view;
    // As with the other listeners, debouncing filters rapid repeat clicks, so a fast double tap
    // cannot run logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutTvClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second call throws instead of clearing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as used even if a later step
    // fails.
    this.target = null;

    // All fifteen fields are nulled so that the activity stops holding views after unbinding.
    target.personalLl = null;
    target.backTv = null;
    target.portraitRiv = null;
    target.portraitLl = null;
    target.nickTv = null;
    target.nickLl = null;
    target.genderTv = null;
    target.genderLl = null;
    target.phoneNumberTv = null;
    target.phoneNumberLl = null;
    target.passwordStateTv = null;
    target.passwordLl = null;
    target.addressLl = null;
    target.settingTv = null;
    target.logoutTv = null;

    // Each listener holds the activity, so all seven are removed in turn before their view
    // references are dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPortrait.setOnClickListener(null);
    viewPortrait = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewPassword.setOnClickListener(null);
    viewPassword = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
