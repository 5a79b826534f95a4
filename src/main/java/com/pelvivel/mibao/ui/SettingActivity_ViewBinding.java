/*
 * Connects SettingActivity's annotated fields and click handlers to its layout. The
 * single-argument constructor uses the window's decor view as the root; the two-argument one looks
 * up each required view by id, assigns it to the activity's field, and, for the six clickable
 * rows, attaches a debouncing listener that forwards to the matching on...Click method. Those six
 * views are also kept here so that unbind can detach their listeners after it has cleared the
 * activity's fields.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View aboutLlView;
  private View feedbackLlView;
  private View clearCacheLlView;
  private View contactTellLlView;
  private View appVersionLlView;
  private View logoutBtnView;

  /**
   * Uses the whole window as the search root, so it has to be called after setContentView.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has the wrong type, so a layout without
   * any of these ids fails at bind time rather than later.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Fields without a click handler are only looked up and cast; no listener or local reference
    // is kept for them.
    target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.about_ll, "field 'aboutLl' and method 'onAboutClick'");
    target.aboutLl = Utils.castView(view, R.id.about_ll, "field 'aboutLl'", LinearLayout.class);
    aboutLlView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_ll, "field 'feedbackLl' and method 'onFeedbackClick'");
    target.feedbackLl = Utils.castView(view, R.id.feedback_ll, "field 'feedbackLl'", LinearLayout.class);
    feedbackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick(p0);
      }
    });
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'cacheSizeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_cache_ll, "field 'clearCacheLl' and method 'onClearCacheClick'");
    target.clearCacheLl = Utils.castView(view, R.id.clear_cache_ll, "field 'clearCacheLl'", LinearLayout.class);
    clearCacheLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCacheClick(p0);
      }
    });
    target.contactTelTv = Utils.findRequiredViewAsType(source, R.id.contact_tel_tv, "field 'contactTelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_tell_ll, "field 'contactTellLl' and method 'onContactTelClick'");
    target.contactTellLl = Utils.castView(view, R.id.contact_tell_ll, "field 'contactTellLl'", LinearLayout.class);
    contactTellLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactTelClick(p0);
      }
    });
    // The public-number text and row are bound but get no listener, so tapping them does nothing.
    target.publicNumberTv = Utils.findRequiredViewAsType(source, R.id.public_number_tv, "field 'publicNumberTv'", TextView.class);
    target.publicNumberLl = Utils.findRequiredViewAsType(source, R.id.public_number_ll, "field 'publicNumberLl'", LinearLayout.class);
    target.appVersionTv = Utils.findRequiredViewAsType(source, R.id.app_version_tv, "field 'appVersionTv'", TextView.class);
    target.versionRemindMarkV = Utils.findRequiredView(source, R.id.version_remind_mark_v, "field 'versionRemindMarkV'");
    target.currVersionRightIv = Utils.findRequiredViewAsType(source, R.id.curr_version_right_iv, "field 'currVersionRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.app_version_ll, "field 'appVersionLl' and method 'onAppVersionClick'");
    target.appVersionLl = Utils.castView(view, R.id.app_version_ll, "field 'appVersionLl'", LinearLayout.class);
    appVersionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppVersionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'onLogoutClick'");
    target.logoutBtn = Utils.castView(view, R.id.logout_btn, "field 'logoutBtn'", Button.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick(p0);
      }
    });
    target.feedbackView = Utils.findRequiredView(source, R.id.feedback_view, "field 'feedbackView'");
  }

  /**
   * Uses target as a one-shot flag: the first call clears it, and any later call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headHv = null;
    target.aboutLl = null;
    target.feedbackLl = null;
    target.cacheSizeTv = null;
    target.clearCacheLl = null;
    target.contactTelTv = null;
    target.contactTellLl = null;
    target.publicNumberTv = null;
    target.publicNumberLl = null;
    target.appVersionTv = null;
    target.versionRemindMarkV = null;
    target.currVersionRightIv = null;
    target.appVersionLl = null;
    target.logoutBtn = null;
    target.feedbackView = null;

    // Listeners are detached from the retained views so they stop holding references back to the
    // activity.
    aboutLlView.setOnClickListener(null);
    aboutLlView = null;
    feedbackLlView.setOnClickListener(null);
    feedbackLlView = null;
    clearCacheLlView.setOnClickListener(null);
    clearCacheLlView = null;
    contactTellLlView.setOnClickListener(null);
    contactTellLlView = null;
    appVersionLlView.setOnClickListener(null);
    appVersionLlView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
  }
}
