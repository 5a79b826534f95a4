/*
 * Binds the group header views and the name/value parameter views of one goods-parameter row from
 * the source view into the holder, with an exception naming the field if any id is missing. unbind
 * releases all five references and nulls the target, and a second unbind throws
 * IllegalStateException.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class GoodsParamaterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsParamaterAdapter.ViewHolder target;

  public GoodsParamaterAdapter$ViewHolder_ViewBinding(GoodsParamaterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'groupNameTv'", TextView.class);
    target.groupNameLl = Utils.findRequiredViewAsType(source, R.id.group_name_ll, "field 'groupNameLl'", LinearLayout.class);
    target.parameterNameTv = Utils.findRequiredViewAsType(source, R.id.parameter_name_tv, "field 'parameterNameTv'", TextView.class);
    target.parameterValueTv = Utils.findRequiredViewAsType(source, R.id.parameter_value_tv, "field 'parameterValueTv'", TextView.class);
    target.goodsParameterItemRl = Utils.findRequiredViewAsType(source, R.id.goods_parameter_item_rl, "field 'goodsParameterItemRl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsParamaterAdapter.ViewHolder target = this.target;
    // A null target here means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNameTv = null;
    target.groupNameLl = null;
    target.parameterNameTv = null;
    target.parameterValueTv = null;
    target.goodsParameterItemRl = null;
  }
}
