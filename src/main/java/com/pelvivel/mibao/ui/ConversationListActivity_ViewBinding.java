/*
 * Finds the conversation list screen's header and frame layout by id and stores them in
 * ConversationListActivity's fields, throwing if either is absent or has another type. unbind
 * nulls both fields.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;

public class ConversationListActivity_ViewBinding implements Unbinder {
  private ConversationListActivity target;

  public ConversationListActivity_ViewBinding(ConversationListActivity target) {
    // Binds against the window's decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ConversationListActivity_ViewBinding(ConversationListActivity target, View source) {
    this.target = target;

    target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
    target.conversationListFl = Utils.findRequiredViewAsType(source, R.id.conversation_list_fl, "field 'conversationListFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ConversationListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headHv = null;
    target.conversationListFl = null;
  }
}
