/*
 * Binds the activity's view fields to their layout views and routes submit clicks to
 * OnSubmitClick. It uses a DebouncingOnClickListener, which ignores rapid repeat taps. unbind
 * nulls those fields and removes the click listener again.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.piceditors.ImageEditorView;
import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.InputEditText;

public class LeaseEvaluateActivity_ViewBinding implements Unbinder {
  private LeaseEvaluateActivity target;

  private View submitView;

  public LeaseEvaluateActivity_ViewBinding(LeaseEvaluateActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LeaseEvaluateActivity_ViewBinding(final LeaseEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
    target.totalityRatingRb = Utils.findRequiredViewAsType(source, R.id.totality_rating_rb, "field 'totalityRatingRb'", RatingBar.class);
    target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'feedbackEt'", InputEditText.class);
    // The submit view is kept in submitView so unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.lease_submit, "field 'leaseSubmit' and method 'OnSubmitClick'");
    target.leaseSubmit = Utils.castView(view, R.id.lease_submit, "field 'leaseSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnSubmitClick(clickedView);
      }
    });
    target.picChoosePsev = Utils.findRequiredViewAsType(source, R.id.pic_choose_psev, "field 'picChoosePsev'", ImageEditorView.class);
  }

  @Override
  public void unbind() {
    LeaseEvaluateActivity target = this.target;
    // A second unbind call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headHv = null;
    target.totalityRatingRb = null;
    target.feedbackEt = null;
    target.leaseSubmit = null;
    target.picChoosePsev = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
