/*
 * Binds the certification screen's views from a root view into CertificationActivity's fields. It
 * wires three clickable views, the front shoot, back shoot and confirm views, to the activity's
 * handler methods, and unbind undoes all of it. A lookup fails with an error naming the field if
 * the id is absent or the view has another type. The three clickable views are also held here so
 * unbind can remove their listeners after the activity fields are nulled. A second unbind is
 * rejected.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;

public class CertificationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the already-cleared marker.
     */
    private CertificationActivity target;

    private View shotFrontLlView;
    private View shotBackLlView;
    private View confirmTvView;

    public CertificationActivity_ViewBinding(CertificationActivity target) {
        // Searches the window's decor view, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
        this.target = target;

        View view;
        // Plain fields use findRequiredViewAsType, which finds and casts in one step. The
        // clickable ones below use findRequiredView plus castView so the raw view can be kept for
        // later listener removal.
        target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
        target.idCardShotTip = Utils.findRequiredViewAsType(source, R.id.id_card_shot_tip, "field 'idCardShotTip'", TextView.class);
        target.certTitleTv = Utils.findRequiredViewAsType(source, R.id.cert_title_tv, "field 'certTitleTv'", TextView.class);
        target.cardFrontIv = Utils.findRequiredViewAsType(source, R.id.card_front_iv, "field 'cardFrontIv'", ImageView.class);
        target.shotFrontTv = Utils.findRequiredViewAsType(source, R.id.shot_front_tv, "field 'shotFrontTv'", TextView.class);
        target.shotFrontLl = Utils.castView(view = Utils.findRequiredView(source, R.id.shot_front_ll, "field 'shotFrontLl' and method 'onShotFrontLlClicked'"), R.id.shot_front_ll, "field 'shotFrontLl'", LinearLayout.class);
        shotFrontLlView = view;
        // The debounced listener calls a handler that takes no view argument, since that handler
        // serves only this one view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShotFrontLlClicked();
            }
        });
        target.cardBackIv = Utils.findRequiredViewAsType(source, R.id.card_back_iv, "field 'cardBackIv'", ImageView.class);
        target.shotBackTv = Utils.findRequiredViewAsType(source, R.id.shot_back_tv, "field 'shotBackTv'", TextView.class);
        target.shotBackLl = Utils.castView(view = Utils.findRequiredView(source, R.id.shot_back_ll, "field 'shotBackLl' and method 'onShotBackLlClicked'"), R.id.shot_back_ll, "field 'shotBackLl'", LinearLayout.class);
        shotBackLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShotBackLlClicked();
            }
        });
        target.shotTipTv = Utils.findRequiredViewAsType(source, R.id.shot_tip_tv, "field 'shotTipTv'", TextView.class);
        target.cardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'cardNameTv'", TextView.class);
        target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_tv, "field 'cardNumberTv'", TextView.class);
        target.frontTipTv = Utils.findRequiredViewAsType(source, R.id.front_tip_tv, "field 'frontTipTv'", TextView.class);
        target.idCardFrontRl = Utils.findRequiredViewAsType(source, R.id.id_card_front_rl, "field 'idCardFrontRl'", RelativeLayout.class);
        target.cardAddressTv = Utils.findRequiredViewAsType(source, R.id.card_address_tv, "field 'cardAddressTv'", TextView.class);
        target.cardLimitTv = Utils.findRequiredViewAsType(source, R.id.card_limit_tv, "field 'cardLimitTv'", TextView.class);
        target.backTipTv = Utils.findRequiredViewAsType(source, R.id.back_tip_tv, "field 'backTipTv'", TextView.class);
        target.idCardBackRl = Utils.findRequiredViewAsType(source, R.id.id_card_back_rl, "field 'idCardBackRl'", RelativeLayout.class);
        // Confirm is bound the same way as the shoot buttons. The activity decides when it is
        // enabled.
        target.confirmTv = Utils.castView(view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onConfirmTvClicked'"), R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        confirmTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmTvClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CertificationActivity target = this.target;
        // Bindings can be cleared only once. A repeated call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headHv = null;
        target.idCardShotTip = null;
        target.certTitleTv = null;
        target.cardFrontIv = null;
        target.shotFrontTv = null;
        target.shotFrontLl = null;
        target.cardBackIv = null;
        target.shotBackTv = null;
        target.shotBackLl = null;
        target.shotTipTv = null;
        target.cardNameTv = null;
        target.cardNumberTv = null;
        target.frontTipTv = null;
        target.idCardFrontRl = null;
        target.cardAddressTv = null;
        target.cardLimitTv = null;
        target.backTipTv = null;
        target.idCardBackRl = null;
        target.confirmTv = null;

        // Listeners are removed through the views kept here, because the activity fields now hold
        // null.
        shotFrontLlView.setOnClickListener(null);
        shotFrontLlView = null;
        shotBackLlView.setOnClickListener(null);
        shotBackLlView = null;
        confirmTvView.setOnClickListener(null);
        confirmTvView = null;
    }
}
