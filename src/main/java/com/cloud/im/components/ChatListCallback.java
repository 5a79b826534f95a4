/*
 * Lets the host supply data to the chat message list and react to its events: it provides the
 * current user, binds portraits, image contents and per-row user info, and is told when the list
 * is touched, a voice message is tapped, older history is requested or a message arrives.
 */
package com.cloud.im.components;

import android.net.Uri;

import com.cloud.im.beans.ConversationMessage;
import com.cloud.im.beans.ImageMessage2;
import com.cloud.im.beans.UserInfo2;
import com.cloud.im.enums.MessageDirection;
import com.makeramen.roundedimageview.RoundedImageView;

public interface ChatListCallback {

    /**
     * 自已的信息
     */
    UserInfo2 getCurrUserInfo();
    /**
     * 绑定自已的头像
     */
    void onBindCurrUserPortrait(RoundedImageView ivPortrait);

    /**
     * 绑定用户信息
     * @param userId 用户id
     * @param position 行索引
     */
    void getUserInfo(String userId, int position);

    /**
     * 绑定用户头像
     */
    void onBindPortrait(RoundedImageView ivPortrait, String strPortUrl);

    /**
     * 绑定图片信息
     */
    void onBindListImage(RxChatItemView itemView, MessageDirection direction, ImageMessage2 msgContent);

    /**
     * 列表手势按钮改变，用于隐藏边输入面板
     */
    void onListActionDown();

    /**
     * 点击播放语音信息
     */
    void onPlayVoice(Uri uri);

    /**
     * 接受加载更多的历史数据
     */
    void onLoadMore();

    /**
     * 接收消息列表
     */
    void onReceiveMessage(ConversationMessage message);
}
