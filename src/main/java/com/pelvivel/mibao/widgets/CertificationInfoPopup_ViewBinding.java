/*
 * Connects CertificationInfoPopup's view fields to the views in its inflated layout, and clears
 * them again. The constructor looks up each required view by id and assigns it, already cast, to
 * the matching field. unbind drops the target first and then nulls those fields, so each binder
 * instance supports one bind and one unbind.
 */
package com.pelvivel.mibao.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.icons.IconTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class CertificationInfoPopup_ViewBinding implements Unbinder {
    private CertificationInfoPopup target;

    public CertificationInfoPopup_ViewBinding(CertificationInfoPopup target, View source) {
        // The target is kept so that unbind knows whose fields to clear and can detect a repeated
        // call.
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. The quoted field name goes into that error message.
        target.portraitRiv = Utils.findRequiredViewAsType(source, R.id.portrait_rv, "field 'portraitRiv'", RoundedImageView.class);
        target.realNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'realNameTv'", TextView.class);
        target.idCardTv = Utils.findRequiredViewAsType(source, R.id.id_card_tv, "field 'idCardTv'", TextView.class);
        target.workPlaceTv = Utils.findRequiredViewAsType(source, R.id.work_place_tv, "field 'workPlaceTv'", TextView.class);
        target.occupationTv = Utils.findRequiredViewAsType(source, R.id.occupation_tv, "field 'occupationTv'", TextView.class);
        target.companyPhoneTv = Utils.findRequiredViewAsType(source, R.id.company_phone_tv, "field 'companyPhoneTv'", TextView.class);
        target.certPopupCloseTv = Utils.findRequiredViewAsType(source, R.id.cert_popup_close_tv, "field 'certPopupCloseTv'", IconTextView.class);
    }

    @Override
    public void unbind() {
        CertificationInfoPopup target = this.target;
        // A second unbind finds target already null and fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even a partly finished unbind counts as done.
        this.target = null;

        target.portraitRiv = null;
        target.realNameTv = null;
        target.idCardTv = null;
        target.workPlaceTv = null;
        target.occupationTv = null;
        target.companyPhoneTv = null;
        target.certPopupCloseTv = null;
    }
}
