/*
 * Wires each view of the subject item layout into the holder's fields by id, and clears those
 * fields again on unbind. The constructor needs a view inflated from that layout, and unbind may
 * run only once.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeSubjectAdapter$SubjectItemViewHolder_ViewBinding implements Unbinder {
  private HomeSubjectAdapter.SubjectItemViewHolder target;

  public HomeSubjectAdapter$SubjectItemViewHolder_ViewBinding(HomeSubjectAdapter.SubjectItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated type. A
    // layout change that drops or retypes a view therefore fails here, when the holder is created.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
    target.moreRl = Utils.findRequiredViewAsType(source, R.id.more_rl, "field 'moreRl'", RelativeLayout.class);
    // These three are bound as plain View, so no type check applies to them.
    target.spaceV = Utils.findRequiredView(source, R.id.space_v, "field 'spaceV'");
    target.topLineV = Utils.findRequiredView(source, R.id.top_line_v, "field 'topLineV'");
    target.bottomLineV = Utils.findRequiredView(source, R.id.bottom_line_v, "field 'bottomLineV'");
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", RoundedImageView.class);
    target.subHomeLl = Utils.findRequiredViewAsType(source, R.id.sub_home_ll, "field 'subHomeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeSubjectAdapter.SubjectItemViewHolder target = this.target;
    // A second unbind finds target already nulled and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.subTitleTv = null;
    target.moreTv = null;
    target.moreRl = null;
    target.spaceV = null;
    target.topLineV = null;
    target.bottomLineV = null;
    target.imgIv = null;
    target.subHomeLl = null;

    this.target = null;
  }
}
