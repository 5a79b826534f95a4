/*
 * Connects the feedback screen's header and content text view to CommitFeedBackActivity's fields
 * by id, throwing when a view is absent or has another type. unbind clears those fields again.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;

public class CommitFeedBackActivity_ViewBinding implements Unbinder {
  private CommitFeedBackActivity target;

  public CommitFeedBackActivity_ViewBinding(CommitFeedBackActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommitFeedBackActivity_ViewBinding(CommitFeedBackActivity target, View source) {
    this.target = target;

    target.commitFeedbackTitleHv = Utils.findRequiredViewAsType(source, R.id.commit_feedback_title_hv, "field 'commitFeedbackTitleHv'", HeadView.class);
    target.commitFeedbackContentTv = Utils.findRequiredViewAsType(source, R.id.commit_feedback_content_tv, "field 'commitFeedbackContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommitFeedBackActivity target = this.target;
    // Prevents unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commitFeedbackTitleHv = null;
    target.commitFeedbackContentTv = null;
  }
}
