/*
 * Binds the seven views of the renewal/buyout screen into the activity's fields and sends
 * apply-button taps through a debouncing listener to onViewClicked. The one-argument constructor
 * searches the window's decor view. unbind clears every field and the listener, and throws if run
 * twice.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;

public class WhatRenewActivity_ViewBinding implements Unbinder {
    private WhatRenewActivity target;

    private View applyRenewBtnView;

    public WhatRenewActivity_ViewBinding(WhatRenewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WhatRenewActivity_ViewBinding(final WhatRenewActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing or the view has another
        // type, and names the field in the message.
        target.whatRenewTitleHv = Utils.findRequiredViewAsType(source, R.id.what_renew_title_hv, "field 'whatRenewTitleHv'", HeadView.class);
        target.whatFontTv = Utils.findRequiredViewAsType(source, R.id.what_font_tv, "field 'whatFontTv'", TextView.class);
        target.whatContentFontTv = Utils.findRequiredViewAsType(source, R.id.what_content_font_tv, "field 'whatContentFontTv'", TextView.class);
        target.renewProcessImg = Utils.findRequiredViewAsType(source, R.id.renew_process_img, "field 'renewProcessImg'", ImageView.class);
        // The apply button is both a field and a click target. It is found once as a plain View,
        // cast for the field, and kept in applyRenewBtnView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.apply_renew_btn, "field 'applyRenewBtn' and method 'onViewClicked'");
        target.applyRenewBtn = Utils.castView(view, R.id.apply_renew_btn, "field 'applyRenewBtn'", Button.class);
        applyRenewBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.noTipCb = Utils.findRequiredViewAsType(source, R.id.no_tip_cb, "field 'noTipCb'", CheckBox.class);
        target.buyoutTopIv = Utils.findRequiredViewAsType(source, R.id.buyout_top_iv, "field 'buyoutTopIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable so its fields can be cleared after
        // this.target is nulled, and the nulled field is what makes a second call fail.
        WhatRenewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.whatRenewTitleHv = null;
        target.whatFontTv = null;
        target.whatContentFontTv = null;
        target.renewProcessImg = null;
        target.applyRenewBtn = null;
        target.noTipCb = null;
        target.buyoutTopIv = null;

        applyRenewBtnView.setOnClickListener(null);
        applyRenewBtnView = null;
    }
}
