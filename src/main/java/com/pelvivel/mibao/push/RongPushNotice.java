/*
 * Handles RongCloud push notifications in place of the SDK's own display. On arrival it notifies
 * ChatManager with the target id and content. It then stores a ChatTarget pairing the cached
 * user's id with the target id through the conversation-relation DAO, and has ChatManager publish
 * the chat status. Clicks return false.
 */
package com.pelvivel.mibao.push;

import android.content.Context;

import com.cloud.core.Action;
import com.pelvivel.mibao.MibaoApplication;
import com.pelvivel.mibao.beans.ChatTarget;
import com.pelvivel.mibao.daos.DaoAccess;
import com.pelvivel.mibao.daos.UserConversationRelationDao;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.utils.ChatManager;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 处理融云的消息信息
 */
public class RongPushNotice extends PushMessageReceiver {//融云的推送消息接收

    /**
     * 消息到达
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        ChatManager.getInstance().notice(pushNotificationMessage.getTargetId(),pushNotificationMessage.getPushContent());

        final ChatTarget chatTarget = new ChatTarget();
        // A cached user must exist here, because its id is read without a check.
        chatTarget.setUserId(UserCacheManager.getDefault().getCacheUserInfo(MibaoApplication.getInstance()).getUserId()); //用户编号
        chatTarget.setTargetId(pushNotificationMessage.getTargetId()); //目标编号

        DaoAccess.getInstance().getUserConversationRelationDao(new Action<UserConversationRelationDao>() {
            @Override
            public void call(UserConversationRelationDao userConversationRelationDao) {
                // The write happens inside the DAO callback, which may run after this method has
                // already returned true.
                userConversationRelationDao.insertOrReplaceInTx(chatTarget);
            }
        });

        ChatManager.getInstance().noticeMessageTagStatus(); //发布聊天的状态
        return true; //不使用融云提供的消息信息
    }

    /**
     * 消息点击
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
