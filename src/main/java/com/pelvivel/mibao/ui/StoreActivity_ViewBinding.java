/*
 * Connects StoreActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each view by id, checks its type and stores it in the activity field. For the
 * five clickable ids it also attaches a debouncing listener that forwards to onViewClicked, and it
 * keeps those views here so unbind can detach them. unbind clears every field and listener and may
 * run only once.
 */
package com.pelvivel.mibao.ui;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.resources.magicindicator.MagicIndicator;
import com.cloud.resources.refresh.SmartRefreshLayout;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.icons.IconTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  private View communicationLlView;

  private View communicationItvView;

  private View storeAttentionItvView;

  private View storeSearchItvView;

  private View backIvView;

  public StoreActivity_ViewBinding(StoreActivity target) {
    // With no root given, views are searched under the window's decor view, so binding works only
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is missing or the view has another type, so a
    // layout mismatch shows up at bind time.
    target.storeBg = Utils.findRequiredViewAsType(source, R.id.store_bg, "field 'storeBg'", ImageView.class);
    target.storeSrl = Utils.findRequiredViewAsType(source, R.id.store_srl, "field 'storeSrl'", SmartRefreshLayout.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.rentingNumberTv = Utils.findRequiredViewAsType(source, R.id.renting_number_tv, "field 'rentingNumberTv'", TextView.class);
    // The view is looked up once, cast for the field and kept for unbind, then given its click
    // listener.
    view = Utils.findRequiredView(source, R.id.communication_ll, "field 'communicationLl' and method 'onViewClicked'");
    target.communicationLl = Utils.castView(view, R.id.communication_ll, "field 'communicationLl'", LinearLayout.class);
    communicationLlView = view;
    // Rapid repeated clicks are filtered out. Each click forwards the clicked view, and
    // onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.storeInfoRl = Utils.findRequiredViewAsType(source, R.id.store_info_rl, "field 'storeInfoRl'", RelativeLayout.class);
    target.storeAvatar = Utils.findRequiredViewAsType(source, R.id.store_avatar, "field 'storeAvatar'", RoundedImageView.class);
    target.storeTitleTv = Utils.findRequiredViewAsType(source, R.id.store_title_tv, "field 'storeTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.communication_itv, "field 'communicationItv' and method 'onViewClicked'");
    target.communicationItv = Utils.castView(view, R.id.communication_itv, "field 'communicationItv'", IconTextView.class);
    communicationItvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.storeMic = Utils.findRequiredViewAsType(source, R.id.store_mic, "field 'storeMic'", MagicIndicator.class);
    target.storeAbl = Utils.findRequiredViewAsType(source, R.id.store_abl, "field 'storeAbl'", AppBarLayout.class);
    target.storeVp = Utils.findRequiredViewAsType(source, R.id.store_vp, "field 'storeVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.store_attention_itv, "field 'storeAttentionItv' and method 'onViewClicked'");
    target.storeAttentionItv = Utils.castView(view, R.id.store_attention_itv, "field 'storeAttentionItv'", IconTextView.class);
    storeAttentionItvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_search_itv, "field 'storeSearchItv' and method 'onViewClicked'");
    target.storeSearchItv = Utils.castView(view, R.id.store_search_itv, "field 'storeSearchItv'", IconTextView.class);
    storeSearchItvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // back_iv has no field in the activity; only its listener is attached, and the view is kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeBg = null;
    target.storeSrl = null;
    target.storeNameTv = null;
    target.rentingNumberTv = null;
    target.communicationLl = null;
    target.storeInfoRl = null;
    target.storeAvatar = null;
    target.storeTitleTv = null;
    target.communicationItv = null;
    target.storeMic = null;
    target.storeAbl = null;
    target.storeVp = null;
    target.storeAttentionItv = null;
    target.storeSearchItv = null;

    // Removing the listeners drops each view's reference back to the activity through the
    // forwarding lambdas.
    communicationLlView.setOnClickListener(null);
    communicationLlView = null;
    communicationItvView.setOnClickListener(null);
    communicationItvView = null;
    storeAttentionItvView.setOnClickListener(null);
    storeAttentionItvView = null;
    storeSearchItvView.setOnClickListener(null);
    storeSearchItvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
