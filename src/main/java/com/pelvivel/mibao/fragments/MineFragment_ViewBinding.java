/*
 * Connects the views of the user-center layout to MineFragment. The constructor looks up each view
 * by id inside the given root, casts it to its declared class and stores it in the fragment's
 * field. For clickable views it also installs a listener that calls the matching no-argument
 * fragment handler. Views that received a listener are also kept in this object's own fields, so
 * unbind can later detach every listener. The object is built once after the layout exists, and
 * unbind may then be called at most once, after which the fragment's bound fields are null again.
 */
package com.pelvivel.mibao.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.resources.refresh.SmartRefreshLayout;
import com.pelvivel.mibao.R;
import com.gongwen.marqueen.MarqueeView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a second unbind call sees null and
   * throws.
   */
  private MineFragment target;

  /**
   * Each of these keeps a view that received a click listener, separately from the fragment's
   * fields, so unbind can call setOnClickListener(null) on it after the fragment's fields have
   * been cleared.
   */
  private View certCvView;
  private View portraitRivView;
  private View nowCertRlView;
  private View certFinishIvView;
  private View signInRlView;
  private View signInFinishTvView;
  private View allOrderLlView;
  private View mineCouponsLlView;
  private View inviteFriendsLlView;
  private View mineCustomServiceLlView;
  private View mineSelledPurchasingLlView;
  private View mineSelledLeaseLlView;
  private View mineSelledLlView;
  private View mineCollectionTvView;
  private View helpCenterTvView;
  private View aboutUsTvView;
  private View feedbackTvView;
  /**
   * The only view here that has a handler but no matching fragment field, so this reference is the
   * only way unbind reaches it.
   */
  private View mineCreditTvView;

  /**
   * source must be the inflated root that contains every id used below. A missing id makes
   * findRequiredView throw, and a view of another class makes castView throw, with the quoted
   * field and method names in the message. So every id listed here must exist in the layout this
   * fragment inflates.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Lookup, cast and listener are done as separate steps, not with findRequiredViewAsType,
    // because the same view object is needed both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.cert_cv, "field 'certCv' and method 'onCertCvClicked'");
    target.certCv = Utils.castView(view, R.id.cert_cv, "field 'certCv'", CardView.class);
    certCvView = view;
    // The debouncing listener ignores further clicks on any debounced view until the re-enable it
    // posts has run on the main thread. A quick double tap therefore calls onCertCvClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCertCvClicked();
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so they have no View field here and
    // unbind only nulls the fragment field.
    target.certEmptyRl = Utils.findRequiredViewAsType(source, R.id.cert_empty_rl, "field 'certEmptyRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.portrait_riv, "field 'portraitRiv' and method 'onPortraitRivClicked'");
    target.portraitRiv = Utils.castView(view, R.id.portrait_riv, "field 'portraitRiv'", RoundedImageView.class);
    portraitRivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPortraitRivClicked();
      }
    });
    target.userInfoTv = Utils.findRequiredViewAsType(source, R.id.user_info_tv, "field 'userInfoTv'", TextView.class);
    // Clicks on the nowCertRl container reach onNowCertTvClicked. nowCertTv, bound just below,
    // gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.now_cert_rl, "field 'nowCertRl' and method 'onNowCertTvClicked'");
    target.nowCertRl = Utils.castView(view, R.id.now_cert_rl, "field 'nowCertRl'", RelativeLayout.class);
    nowCertRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNowCertTvClicked();
      }
    });
    target.nowCertTv = Utils.findRequiredViewAsType(source, R.id.now_cert_tv, "field 'nowCertTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cert_finish_iv, "field 'certFinishIv' and method 'onCertFinishClicked'");
    target.certFinishIv = Utils.castView(view, R.id.cert_finish_iv, "field 'certFinishIv'", ImageView.class);
    certFinishIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCertFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_rl, "field 'signInRl' and method 'onSignInRlClicked'");
    target.signInRl = Utils.castView(view, R.id.sign_in_rl, "field 'signInRl'", RelativeLayout.class);
    signInRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignInRlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_finish_tv, "field 'signInFinishTv' and method 'onSignInFinishClicked'");
    target.signInFinishTv = Utils.castView(view, R.id.sign_in_finish_tv, "field 'signInFinishTv'", TextView.class);
    signInFinishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignInFinishClicked();
      }
    });
    target.userInfoRl = Utils.findRequiredViewAsType(source, R.id.user_info_rl, "field 'userInfoRl'", RelativeLayout.class);
    // The three order status text views are display-only here, and no click handler is attached to
    // them.
    target.orderOngoingTv = Utils.findRequiredViewAsType(source, R.id.order_ongoing_tv, "field 'orderOngoingTv'", TextView.class);
    target.orderFinishTv = Utils.findRequiredViewAsType(source, R.id.order_finish_tv, "field 'orderFinishTv'", TextView.class);
    target.orderCancelTv = Utils.findRequiredViewAsType(source, R.id.order_cancel_tv, "field 'orderCancelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_order_ll, "field 'allOrderLl' and method 'onAllOrderLlClicked'");
    target.allOrderLl = Utils.castView(view, R.id.all_order_ll, "field 'allOrderLl'", LinearLayout.class);
    allOrderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllOrderLlClicked();
      }
    });
    target.orderCv = Utils.findRequiredViewAsType(source, R.id.order_cv, "field 'orderCv'", CardView.class);
    // The marquee is only located and type-checked here. Its contents are left to the fragment.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.mineCouponsTitleTv = Utils.findRequiredViewAsType(source, R.id.mine_coupons_title_tv, "field 'mineCouponsTitleTv'", TextView.class);
    target.mineCouponsSubtitleTv = Utils.findRequiredViewAsType(source, R.id.mine_coupons_subtitle_tv, "field 'mineCouponsSubtitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_coupons_ll, "field 'mineCouponsLl' and method 'onMineCouponsIvClicked'");
    target.mineCouponsLl = Utils.castView(view, R.id.mine_coupons_ll, "field 'mineCouponsLl'", LinearLayout.class);
    mineCouponsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMineCouponsIvClicked();
      }
    });
    target.inviteFriendsTitleTv = Utils.findRequiredViewAsType(source, R.id.invite_friends_title_tv, "field 'inviteFriendsTitleTv'", TextView.class);
    target.inviteFriendsSubtitleTv = Utils.findRequiredViewAsType(source, R.id.invite_friends_subtitle_tv, "field 'inviteFriendsSubtitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_friends_ll, "field 'inviteFriendsLl' and method 'onInviteFriendsIvClicked'");
    target.inviteFriendsLl = Utils.castView(view, R.id.invite_friends_ll, "field 'inviteFriendsLl'", LinearLayout.class);
    inviteFriendsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInviteFriendsIvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_custom_service_ll, "field 'mineCustomServiceLl' and method 'onMineCustomServiceLlClicked'");
    target.mineCustomServiceLl = Utils.castView(view, R.id.mine_custom_service_ll, "field 'mineCustomServiceLl'", LinearLayout.class);
    mineCustomServiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMineCustomServiceLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_selled_purchasing_ll, "field 'mineSelledPurchasingLl' and method 'onMineSelledPurchasingLlClicked'");
    target.mineSelledPurchasingLl = Utils.castView(view, R.id.mine_selled_purchasing_ll, "field 'mineSelledPurchasingLl'", LinearLayout.class);
    mineSelledPurchasingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMineSelledPurchasingLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_selled_lease_ll, "field 'mineSelledLeaseLl' and method 'onMineSelledLeaseLlClicked'");
    target.mineSelledLeaseLl = Utils.castView(view, R.id.mine_selled_lease_ll, "field 'mineSelledLeaseLl'", LinearLayout.class);
    mineSelledLeaseLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMineSelledLeaseLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_selled_ll, "field 'mineSelledLl' and method 'onMineSelledLlClicked'");
    target.mineSelledLl = Utils.castView(view, R.id.mine_selled_ll, "field 'mineSelledLl'", LinearLayout.class);
    mineSelledLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMineSelledLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection_tv, "field 'mineCollectionTv' and method 'onMineCollectionTvClicked'");
    target.mineCollectionTv = Utils.castView(view, R.id.mine_collection_tv, "field 'mineCollectionTv'", TextView.class);
    mineCollectionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMineCollectionTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_center_tv, "field 'helpCenterTv' and method 'onHelpCenterTvClicked'");
    target.helpCenterTv = Utils.castView(view, R.id.help_center_tv, "field 'helpCenterTv'", TextView.class);
    helpCenterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHelpCenterTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_tv, "field 'aboutUsTv' and method 'onAboutUsTvClicked'");
    target.aboutUsTv = Utils.castView(view, R.id.about_us_tv, "field 'aboutUsTv'", TextView.class);
    aboutUsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAboutUsTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "field 'feedbackTv' and method 'onFeedbackTvClicked'");
    target.feedbackTv = Utils.castView(view, R.id.feedback_tv, "field 'feedbackTv'", TextView.class);
    feedbackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFeedbackTvClicked();
      }
    });
    // The refresh layout must be exactly this SmartRefreshLayout class in the layout, or the cast
    // inside findRequiredViewAsType throws.
    target.mineVrll = Utils.findRequiredViewAsType(source, R.id.mine_vrll, "field 'mineVrll'", SmartRefreshLayout.class);
    // Only a method is named in the description, so no fragment field is assigned. The view is
    // kept only so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.mine_credit_tv, "method 'onMineCreditClicked'");
    mineCreditTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMineCreditClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails at once instead of calling setOnClickListener on views whose references
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling these fields lets the fragment instance outlive its views without keeping them
    // reachable.
    target.certCv = null;
    target.certEmptyRl = null;
    target.portraitRiv = null;
    target.userInfoTv = null;
    target.nowCertRl = null;
    target.nowCertTv = null;
    target.certFinishIv = null;
    target.signInRl = null;
    target.signInFinishTv = null;
    target.userInfoRl = null;
    target.orderOngoingTv = null;
    target.orderFinishTv = null;
    target.orderCancelTv = null;
    target.allOrderLl = null;
    target.orderCv = null;
    target.marqueeView = null;
    target.mineCouponsTitleTv = null;
    target.mineCouponsSubtitleTv = null;
    target.mineCouponsLl = null;
    target.inviteFriendsTitleTv = null;
    target.inviteFriendsSubtitleTv = null;
    target.inviteFriendsLl = null;
    target.mineCustomServiceLl = null;
    target.mineSelledPurchasingLl = null;
    target.mineSelledLeaseLl = null;
    target.mineSelledLl = null;
    target.mineCollectionTv = null;
    target.helpCenterTv = null;
    target.aboutUsTv = null;
    target.feedbackTv = null;
    target.mineVrll = null;

    // Listeners are removed because each anonymous listener captures target. Left attached, they
    // would keep the fragment reachable from the view tree.
    certCvView.setOnClickListener(null);
    certCvView = null;
    portraitRivView.setOnClickListener(null);
    portraitRivView = null;
    nowCertRlView.setOnClickListener(null);
    nowCertRlView = null;
    certFinishIvView.setOnClickListener(null);
    certFinishIvView = null;
    signInRlView.setOnClickListener(null);
    signInRlView = null;
    signInFinishTvView.setOnClickListener(null);
    signInFinishTvView = null;
    allOrderLlView.setOnClickListener(null);
    allOrderLlView = null;
    mineCouponsLlView.setOnClickListener(null);
    mineCouponsLlView = null;
    inviteFriendsLlView.setOnClickListener(null);
    inviteFriendsLlView = null;
    mineCustomServiceLlView.setOnClickListener(null);
    mineCustomServiceLlView = null;
    mineSelledPurchasingLlView.setOnClickListener(null);
    mineSelledPurchasingLlView = null;
    mineSelledLeaseLlView.setOnClickListener(null);
    mineSelledLeaseLlView = null;
    mineSelledLlView.setOnClickListener(null);
    mineSelledLlView = null;
    mineCollectionTvView.setOnClickListener(null);
    mineCollectionTvView = null;
    helpCenterTvView.setOnClickListener(null);
    helpCenterTvView = null;
    aboutUsTvView.setOnClickListener(null);
    aboutUsTvView = null;
    feedbackTvView.setOnClickListener(null);
    feedbackTvView = null;
    // mineCreditTv is detached here even though the fragment never held it as a field.
    mineCreditTvView.setOnClickListener(null);
    mineCreditTvView = null;
  }
}
