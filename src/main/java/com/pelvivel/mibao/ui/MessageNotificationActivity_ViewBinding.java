/*
 * Connects MessageNotificationActivity's title bar and refresh list fields to views found by id
 * under a source view, by default the window's decor view. unbind clears the target reference and
 * both fields. There are no listeners to detach here. A second unbind call throws.
 */
package com.pelvivel.mibao.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;

public class MessageNotificationActivity_ViewBinding implements Unbinder {
  private MessageNotificationActivity target;

  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target, View source) {
    this.target = target;

    target.merchantTitleHv = Utils.findRequiredViewAsType(source, R.id.merchant_title_hv, "field 'merchantTitleHv'", HeadView.class);
    target.messageNotificationXlv = Utils.findRequiredViewAsType(source, R.id.message_notification_xlv, "field 'messageNotificationXlv'", XRefreshListView.class);
  }

  @Override
  public void unbind() {
    MessageNotificationActivity target = this.target;
    // A cleared target marks an earlier unbind, so repeating the call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantTitleHv = null;
    target.messageNotificationXlv = null;
  }
}
