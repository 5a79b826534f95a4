/*
 * Callback hooks for a conversation list: binding avatar and timestamp views, requesting user info
 * for a row position, handling item taps, and reacting once unread counts clear.
 */
package com.cloud.im.chat;

import android.widget.TextView;

import com.cloud.im.beans.Conversation2;
import com.makeramen.roundedimageview.RoundedImageView;

public interface ConversationListCallback {
    public void bindPortrait(RoundedImageView avatarView, String portraitUrl);
    public void getUserInfo(String targetId, int position);
    public void bindMessageTime(TextView timeView, long msgTimeStamp);
    public void onItemClick(Conversation2 conversation2);
    public void onClearUnreadMessageCountSuccess(Conversation2 conversation2);
}
