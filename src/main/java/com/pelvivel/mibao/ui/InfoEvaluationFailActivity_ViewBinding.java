/*
 * Wires the @BindView fields and the @OnClick handler of InfoEvaluationFailActivity to the layout.
 * It keeps the two clickable views so that unbind can remove their listeners.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;

public class InfoEvaluationFailActivity_ViewBinding implements Unbinder {
  private InfoEvaluationFailActivity target;

  private View goHomeView;
  private View returnGoodsDetailsView;

  public InfoEvaluationFailActivity_ViewBinding(InfoEvaluationFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoEvaluationFailActivity_ViewBinding(final InfoEvaluationFailActivity target,
      View source) {
    this.target = target;

    View view;
    target.evaluationFailTitleHv = Utils.findRequiredViewAsType(source, R.id.evaluation_fail_title_hv, "field 'evaluationFailTitleHv'", HeadView.class);
    target.evaluateInfoTv = Utils.findRequiredViewAsType(source, R.id.evaluate_info_tv, "field 'evaluateInfoTv'", TextView.class);
    // The view is looked up once, cast for the field and given the click listener, so the field
    // and the handler use the same view.
    view = Utils.findRequiredView(source, R.id.go_home_tv, "field 'goHomeTv' and method 'onClick'");
    target.goHomeTv = Utils.castView(view, R.id.go_home_tv, "field 'goHomeTv'", TextView.class);
    goHomeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same pattern for the return button; both buttons go to the single onClick, which switches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.return_goods_details_tv, "field 'returnGoodsDetailsTv' and method 'onClick'");
    target.returnGoodsDetailsTv = Utils.castView(view, R.id.return_goods_details_tv, "field 'returnGoodsDetailsTv'", TextView.class);
    returnGoodsDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoEvaluationFailActivity target = this.target;
    // target is nulled straight after this check, so a repeated unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluationFailTitleHv = null;
    target.evaluateInfoTv = null;
    target.goHomeTv = null;
    target.returnGoodsDetailsTv = null;
    target.btnLl = null;

    // Listeners are taken off the kept views so those views no longer call into the activity after
    // unbind.
    goHomeView.setOnClickListener(null);
    goHomeView = null;
    returnGoodsDetailsView.setOnClickListener(null);
    returnGoodsDetailsView = null;
  }
}
