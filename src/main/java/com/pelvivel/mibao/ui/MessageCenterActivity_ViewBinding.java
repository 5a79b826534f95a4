/*
 * Connects MessageCenterActivity's view fields to views found by id under a source view, and sends
 * clicks on three rows (message notification, online service, merchant chat) to the activity's one
 * onClick method. The constructor looks up each required view and casts it to the field's type.
 * For the clickable rows it also keeps its own reference so unbind can detach their listeners.
 * unbind nulls the target reference first, then every field and listener, so a second call throws
 * instead of running twice.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null here to detect that bindings
   * were already cleared.
   */
  private MessageCenterActivity target;

  /**
   * Kept apart from the activity's field because unbind nulls that field before it removes this
   * view's click listener.
   */
  private View messageNotificationView;

  private View onlineServiceView;

  private View merChatView;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.merchantTitleHv = Utils.findRequiredViewAsType(source, R.id.merchant_title_hv, "field 'merchantTitleHv'", HeadView.class);
    target.imgRl = Utils.findRequiredViewAsType(source, R.id.img_rl, "field 'imgRl'", RelativeLayout.class);
    // findRequiredView throws if the id is absent. The description names both the field and the
    // method, so the error message covers both uses of this view.
    view = Utils.findRequiredView(source, R.id.message_notification_rl, "field 'messageNotificationRl' and method 'onClick'");
    target.messageNotificationRl = Utils.castView(view, R.id.message_notification_rl, "field 'messageNotificationRl'", RelativeLayout.class);
    messageNotificationView = view;
    // The debouncing listener forwards to doClick. All three rows call the same target.onClick,
    // which gets the clicked view v and must tell the rows apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityImgRl = Utils.findRequiredViewAsType(source, R.id.activity_img_rl, "field 'activityImgRl'", RelativeLayout.class);
    target.activityMibaoRl = Utils.findRequiredViewAsType(source, R.id.activity_mibao_rl, "field 'activityMibaoRl'", RelativeLayout.class);
    target.onlineImgRl = Utils.findRequiredViewAsType(source, R.id.online_img_rl, "field 'onlineImgRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.online_service_rl, "field 'onlineServiceRl' and method 'onClick'");
    target.onlineServiceRl = Utils.castView(view, R.id.online_service_rl, "field 'onlineServiceRl'", RelativeLayout.class);
    onlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.merChatImgRl = Utils.findRequiredViewAsType(source, R.id.mer_chat_img_rl, "field 'merChatImgRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mer_chat_rl, "field 'merChatRl' and method 'onClick'");
    target.merChatRl = Utils.castView(view, R.id.mer_chat_rl, "field 'merChatRl'", RelativeLayout.class);
    merChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the three rows above, this view and the other plain lookups get no listener and need
    // no cleanup beyond nulling the field.
    target.chatRecordNumTv = Utils.findRequiredViewAsType(source, R.id.chat_record_num_tv, "field 'chatRecordNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second unbind fails loudly here rather than calling setOnClickListener on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantTitleHv = null;
    target.imgRl = null;
    target.messageNotificationRl = null;
    target.activityImgRl = null;
    target.activityMibaoRl = null;
    target.onlineImgRl = null;
    target.onlineServiceRl = null;
    target.merChatImgRl = null;
    target.merChatRl = null;
    target.chatRecordNumTv = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity through the
    // captured target.
    messageNotificationView.setOnClickListener(null);
    messageNotificationView = null;
    onlineServiceView.setOnClickListener(null);
    onlineServiceView = null;
    merChatView.setOnClickListener(null);
    merChatView = null;
  }
}
