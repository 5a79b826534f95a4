/*
 * Connects RepairInfoActivity's annotated fields to the views in its layout and routes three
 * clickable views to its onViewClicked. The constructor looks up each id in the given root, casts
 * it to the field's type, and stores the clickable views so that unbind can detach their
 * listeners. unbind then nulls every bound field on the activity and removes those listeners; it
 * can run only once per binding.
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
import com.cloud.resources.flows.FlowItemsView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.InputEditText;

public class RepairInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private RepairInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from these three views after the activity's
   * fields are cleared.
   */
  private View selectAddressLl;

  private View commitRepairInfoTv;

  private View selectExpressageLl;

  /**
   * Binds against the window's decor view, so it must be created after setContentView has
   * installed the layout.
   */
  public RepairInfoActivity_ViewBinding(RepairInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails when an id is absent from source or the view has the wrong type,
   * and the quoted field name appears in the message.
   */
  public RepairInfoActivity_ViewBinding(final RepairInfoActivity target, View source) {
    this.target = target;

    View view;
    target.repairInfoTitleHv = Utils.findRequiredViewAsType(source, R.id.repair_info_title_hv, "field 'repairInfoTitleHv'", HeadView.class);
    target.goodsImgIv = Utils.findRequiredViewAsType(source, R.id.goods_img_iv, "field 'goodsImgIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.goodsPropertyTv = Utils.findRequiredViewAsType(source, R.id.goods_property_tv, "field 'goodsPropertyTv'", FlowItemsView.class);
    target.goodsDetaisItemLl = Utils.findRequiredViewAsType(source, R.id.goods_detais_item_ll, "field 'goodsDetaisItemLl'", LinearLayout.class);
    target.contactNameTv = Utils.findRequiredViewAsType(source, R.id.contact_name_tv, "field 'contactNameTv'", TextView.class);
    target.contactPhoneTv = Utils.findRequiredViewAsType(source, R.id.contact_phone_tv, "field 'contactPhoneTv'", TextView.class);
    target.contactAddressTv = Utils.findRequiredViewAsType(source, R.id.contact_address_tv, "field 'contactAddressTv'", TextView.class);
    target.selectContactorTv = Utils.findRequiredViewAsType(source, R.id.select_contactor_tv, "field 'selectContactorTv'", TextView.class);
    target.selectPhoneTv = Utils.findRequiredViewAsType(source, R.id.select_phone_tv, "field 'selectPhoneTv'", TextView.class);
    target.peopleInfoLl = Utils.findRequiredViewAsType(source, R.id.people_info_ll, "field 'peopleInfoLl'", LinearLayout.class);
    target.defFontTv = Utils.findRequiredViewAsType(source, R.id.def_font_tv, "field 'defFontTv'", TextView.class);
    target.selectAddressTv = Utils.findRequiredViewAsType(source, R.id.select_address_tv, "field 'selectAddressTv'", TextView.class);
    // Clickable views are first found as a plain View so the same reference can receive the
    // listener and be stored locally.
    view = Utils.findRequiredView(source, R.id.select_address_ll, "field 'selectAddressLl' and method 'onViewClicked'");
    target.selectAddressLl = Utils.castView(view, R.id.select_address_ll, "field 'selectAddressLl'", RelativeLayout.class);
    selectAddressLl = view;
    // The debounced listener forwards each accepted click to onViewClicked, which switches on the
    // view id; the same pattern repeats for the next two views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineAddressLl = Utils.findRequiredViewAsType(source, R.id.mine_address_ll, "field 'mineAddressLl'", LinearLayout.class);
    target.exaddressIdEt = Utils.findRequiredViewAsType(source, R.id.exaddress_id_et, "field 'exaddressIdEt'", InputEditText.class);
    view = Utils.findRequiredView(source, R.id.commit_repair_info_tv, "field 'commitRepairInfoTv' and method 'onViewClicked'");
    target.commitRepairInfoTv = Utils.castView(view, R.id.commit_repair_info_tv, "field 'commitRepairInfoTv'", TextView.class);
    commitRepairInfoTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.exaddressNameTv = Utils.findRequiredViewAsType(source, R.id.exaddress_name_tv, "field 'exaddressNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_expressage_ll, "field 'selectExpressageLl' and method 'onViewClicked'");
    target.selectExpressageLl = Utils.castView(view, R.id.select_expressage_ll, "field 'selectExpressageLl'", RelativeLayout.class);
    selectExpressageLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.freightEt = Utils.findRequiredViewAsType(source, R.id.freight_et, "field 'freightEt'", InputEditText.class);
  }

  @Override
  public void unbind() {
    RepairInfoActivity target = this.target;
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.repairInfoTitleHv = null;
    target.goodsImgIv = null;
    target.goodsNameTv = null;
    target.goodsPriceTv = null;
    target.goodsPropertyTv = null;
    target.goodsDetaisItemLl = null;
    target.contactNameTv = null;
    target.contactPhoneTv = null;
    target.contactAddressTv = null;
    target.selectContactorTv = null;
    target.selectPhoneTv = null;
    target.peopleInfoLl = null;
    target.defFontTv = null;
    target.selectAddressTv = null;
    target.selectAddressLl = null;
    target.mineAddressLl = null;
    target.exaddressIdEt = null;
    target.commitRepairInfoTv = null;
    target.exaddressNameTv = null;
    target.selectExpressageLl = null;
    target.freightEt = null;

    // Listeners are detached through the locally kept views, since the activity fields pointing at
    // them were just nulled.
    selectAddressLl.setOnClickListener(null);
    selectAddressLl = null;
    commitRepairInfoTv.setOnClickListener(null);
    commitRepairInfoTv = null;
    selectExpressageLl.setOnClickListener(null);
    selectExpressageLl = null;
  }
}
