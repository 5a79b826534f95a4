/*
 * Looks up the chat screen's header and frame layout by id and assigns them to ChatActivity's
 * fields, throwing if either is missing or has the wrong type. unbind nulls both fields and may
 * run only once.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headHv = null;
    target.chatLayout = null;
  }
}
