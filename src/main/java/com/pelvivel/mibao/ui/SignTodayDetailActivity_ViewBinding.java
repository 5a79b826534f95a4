/*
 * Wires SignTodayDetailActivity's annotated fields and its click handler to views in a given root,
 * and undoes that wiring on unbind. The constructor looks up each required view by id and assigns
 * it to the target's field. It also keeps the gift button so the click listener it attaches can be
 * removed later. unbind nulls every field and that listener, and it may run only once per binding.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;

public class SignTodayDetailActivity_ViewBinding implements Unbinder {
  private SignTodayDetailActivity target;

  private View checkGiftView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public SignTodayDetailActivity_ViewBinding(SignTodayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignTodayDetailActivity_ViewBinding(final SignTodayDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view is not a HeadView, so a layout missing any of these ids fails during binding.
    target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
    // One lookup serves both the checkGiftBtn field and the onCheckGiftClick binding; the
    // description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.check_gift_btn, "field 'checkGiftBtn' and method 'onCheckGiftClick'");
    target.checkGiftBtn = Utils.castView(view, R.id.check_gift_btn, "field 'checkGiftBtn'", Button.class);
    // Kept separately from target.checkGiftBtn because unbind clears that field but still has to
    // detach the listener from this view.
    checkGiftView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's frame has
    // passed, so a fast double tap opens the gift screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckGiftClick(clickedView);
      }
    });
    target.signDesTv = Utils.findRequiredViewAsType(source, R.id.sign_des_tv, "field 'signDesTv'", TextView.class);
    target.signPrizesStatusOneTv = Utils.findRequiredViewAsType(source, R.id.sign_prizes_status_one_tv, "field 'signPrizesStatusOneTv'", TextView.class);
    // The dash split lines are only bound as plain View, so they need no type cast.
    target.signDashSplitLineOneV = Utils.findRequiredView(source, R.id.sign_dash_split_line_one_v, "field 'signDashSplitLineOneV'");
    target.signPrizesStatusTwoTv = Utils.findRequiredViewAsType(source, R.id.sign_prizes_status_two_tv, "field 'signPrizesStatusTwoTv'", TextView.class);
    target.signDashSplitLineTwoV = Utils.findRequiredView(source, R.id.sign_dash_split_line_two_v, "field 'signDashSplitLineTwoV'");
    target.signPrizesStatusThreeTv = Utils.findRequiredViewAsType(source, R.id.sign_prizes_status_three_tv, "field 'signPrizesStatusThreeTv'", TextView.class);
    target.signDashSplitLineThreeV = Utils.findRequiredView(source, R.id.sign_dash_split_line_three_v, "field 'signDashSplitLineThreeV'");
    target.signPrizesStatusOneName = Utils.findRequiredViewAsType(source, R.id.sign_prizes_status_one_name, "field 'signPrizesStatusOneName'", TextView.class);
    target.signPrizesStatusOneRule = Utils.findRequiredViewAsType(source, R.id.sign_prizes_status_one_rule, "field 'signPrizesStatusOneRule'", TextView.class);
    target.signPrizesStatusTwoName = Utils.findRequiredViewAsType(source, R.id.sign_prizes_status_two_name, "field 'signPrizesStatusTwoName'", TextView.class);
    target.signPrizesStatusTwoRule = Utils.findRequiredViewAsType(source, R.id.sign_prizes_status_two_rule, "field 'signPrizesStatusTwoRule'", TextView.class);
    target.signPrizesStatusThreeName = Utils.findRequiredViewAsType(source, R.id.sign_prizes_status_three_name, "field 'signPrizesStatusThreeName'", TextView.class);
    target.signPrizesStatusThreeRule = Utils.findRequiredViewAsType(source, R.id.sign_prizes_status_three_rule, "field 'signPrizesStatusThreeRule'", TextView.class);
  }

  @Override
  public void unbind() {
    SignTodayDetailActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops holding the activity even if a later step
    // throws.
    this.target = null;

    target.headHv = null;
    target.checkGiftBtn = null;
    target.signDesTv = null;
    target.signPrizesStatusOneTv = null;
    target.signDashSplitLineOneV = null;
    target.signPrizesStatusTwoTv = null;
    target.signDashSplitLineTwoV = null;
    target.signPrizesStatusThreeTv = null;
    target.signDashSplitLineThreeV = null;
    target.signPrizesStatusOneName = null;
    target.signPrizesStatusOneRule = null;
    target.signPrizesStatusTwoName = null;
    target.signPrizesStatusTwoRule = null;
    target.signPrizesStatusThreeName = null;
    target.signPrizesStatusThreeRule = null;

    // The anonymous listener captures target, so removing it stops the button from keeping the
    // activity reachable.
    checkGiftView.setOnClickListener(null);
    checkGiftView = null;
  }
}
