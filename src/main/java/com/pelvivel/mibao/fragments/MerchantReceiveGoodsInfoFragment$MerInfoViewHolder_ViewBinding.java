/*
 * Looks up five text views by resource id in a source view and stores them in a holder's fields,
 * then clears those fields on unbind. Unbind works once: it nulls the target first, so a second
 * call throws.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class MerchantReceiveGoodsInfoFragment$MerInfoViewHolder_ViewBinding implements Unbinder {
  private MerchantReceiveGoodsInfoFragment.MerInfoViewHolder target;

  public MerchantReceiveGoodsInfoFragment$MerInfoViewHolder_ViewBinding(MerchantReceiveGoodsInfoFragment.MerInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not a TextView, and the quoted field
    // name appears in that error.
    target.merBusinessmanNameTv = Utils.findRequiredViewAsType(source, R.id.mer_businessman_name_tv, "field 'merBusinessmanNameTv'", TextView.class);
    target.merReceivingAddressTv = Utils.findRequiredViewAsType(source, R.id.mer_receiving_address_tv, "field 'merReceivingAddressTv'", TextView.class);
    target.merContactTv = Utils.findRequiredViewAsType(source, R.id.mer_contact_tv, "field 'merContactTv'", TextView.class);
    target.merContactTelTv = Utils.findRequiredViewAsType(source, R.id.mer_contact_tel_tv, "field 'merContactTelTv'", TextView.class);
    target.tipMerchantTv = Utils.findRequiredViewAsType(source, R.id.tip_merchant_tv, "field 'tipMerchantTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantReceiveGoodsInfoFragment.MerInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the null check above.
    this.target = null;

    target.merBusinessmanNameTv = null;
    target.merReceivingAddressTv = null;
    target.merContactTv = null;
    target.merContactTelTv = null;
    target.tipMerchantTv = null;
  }
}
