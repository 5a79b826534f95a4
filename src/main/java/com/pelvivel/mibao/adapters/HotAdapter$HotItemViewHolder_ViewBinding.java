/*
 * Binds the hot item layout's container, four image views and four frames into the holder, and
 * routes a click on any frame to the holder's onItemClick. The extra view fields let unbind detach
 * those click listeners, and unbind may run only once.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class HotAdapter$HotItemViewHolder_ViewBinding implements Unbinder {
  private HotAdapter.HotItemViewHolder target;

  /**
   * Frames are held here as well as in the holder because unbind nulls the holder fields before it
   * removes the listeners.
   */
  private View img1FlView;

  private View img2FlView;

  private View img3FlView;

  private View img4FlView;

  public HotAdapter$HotItemViewHolder_ViewBinding(final HotAdapter.HotItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgRl = Utils.findRequiredViewAsType(source, R.id.img_rl, "field 'imgRl'", RelativeLayout.class);
    target.img1Iv = Utils.findRequiredViewAsType(source, R.id.img1_iv, "field 'img1Iv'", ImageView.class);
    target.img2Iv = Utils.findRequiredViewAsType(source, R.id.img2_iv, "field 'img2Iv'", ImageView.class);
    target.img3Iv = Utils.findRequiredViewAsType(source, R.id.img3_iv, "field 'img3Iv'", ImageView.class);
    target.img4Iv = Utils.findRequiredViewAsType(source, R.id.img4_iv, "field 'img4Iv'", ImageView.class);
    // The description names both the field and the method, so a missing frame id throws with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.img1_fl, "field 'img1Fl' and method 'onItemClick'");
    target.img1Fl = Utils.castView(view, R.id.img1_fl, "field 'img1Fl'", FrameLayout.class);
    img1FlView = view;
    // ButterKnife's debouncing listener ignores further clicks on bound views until a re-enable
    // posted to the main thread has run. The tapped frame itself is passed on, so onItemClick can
    // read its tag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2_fl, "field 'img2Fl' and method 'onItemClick'");
    target.img2Fl = Utils.castView(view, R.id.img2_fl, "field 'img2Fl'", FrameLayout.class);
    img2FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3_fl, "field 'img3Fl' and method 'onItemClick'");
    target.img3Fl = Utils.castView(view, R.id.img3_fl, "field 'img3Fl'", FrameLayout.class);
    img3FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4_fl, "field 'img4Fl' and method 'onItemClick'");
    target.img4Fl = Utils.castView(view, R.id.img4_fl, "field 'img4Fl'", FrameLayout.class);
    img4FlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotAdapter.HotItemViewHolder target = this.target;
    // Calling unbind twice throws, because target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgRl = null;
    target.img1Iv = null;
    target.img2Iv = null;
    target.img3Iv = null;
    target.img4Iv = null;
    target.img1Fl = null;
    target.img2Fl = null;
    target.img3Fl = null;
    target.img4Fl = null;

    // Removing the listeners drops their references to the holder, which would otherwise stay
    // reachable through the frames.
    img1FlView.setOnClickListener(null);
    img1FlView = null;
    img2FlView.setOnClickListener(null);
    img2FlView = null;
    img3FlView.setOnClickListener(null);
    img3FlView = null;
    img4FlView.setOnClickListener(null);
    img4FlView = null;

    this.target = null;
  }
}
