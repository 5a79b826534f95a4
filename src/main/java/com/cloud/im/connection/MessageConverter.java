package com.cloud.im.connection;

import android.text.TextUtils;

import com.cloud.im.beans.BaseMessageContent;
import com.cloud.im.beans.ConversationMessage;
import com.cloud.im.beans.ImageMessage2;
import com.cloud.im.beans.LocationMessage2;
import com.cloud.im.beans.PushMessage;
import com.cloud.im.beans.TextMessage2;
import com.cloud.im.beans.UserInfo2;
import com.cloud.im.beans.VoiceBean;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * Converts between the Rong Cloud SDK message types and this library's own beans, in both
 * directions. The "Rx" methods go from SDK to bean, and the others go from bean to SDK.
 */
public class MessageConverter {

    /**
     * User info is attached only when getUserInfo returns non-null, which means both the id and
     * the name are non-empty. Otherwise the command carries no sender info.
     */
    public static CommandMessage getCommandMessage(PushMessage message) {
        CommandMessage msg = CommandMessage.obtain(message.getName(), message.getData());
        UserInfo info = getUserInfo(message.getUserInfo());
        if (info != null)
            msg.setUserInfo(info);
        return msg;
    }

    public static ImageMessage getImageMessage(ImageMessage2 rxImageMessage) {
        ImageMessage msg = ImageMessage.obtain(rxImageMessage.getThumUri(), rxImageMessage.getLocalUri(), rxImageMessage.getIsOriginalImage());
        msg.setRemoteUri(rxImageMessage.getRemoteUri());
        msg.setBase64(rxImageMessage.getBase64());
        msg.setExtra(rxImageMessage.getExtra());
        // Unlike getCommandMessage, this passes the result on even when it is null, which happens
        // when the id or name is empty.
        UserInfo info = getUserInfo(rxImageMessage.getUserInfo());
        msg.setUserInfo(info);
        return msg;
    }

    public static LocationMessage getLocationMessage(LocationMessage2 rxLocationMessage) {
        LocationMessage msg = LocationMessage.obtain(rxLocationMessage.getLat(), rxLocationMessage.getLng(), rxLocationMessage.getPoi(),
                rxLocationMessage.getImgUri());
        msg.setBase64(rxLocationMessage.getBase64());
        msg.setExtra(rxLocationMessage.getExtra());
        msg.setUserInfo(getUserInfo(rxLocationMessage.getUserInfo()));
        return msg;
    }

    /**
     * User info always comes back as a non-null UserInfo2, even when the SDK message carries none.
     */
    public static ImageMessage2 getRxImageMessage(ImageMessage imageMessage) {
        ImageMessage2 rxImageMessage = new ImageMessage2();
        rxImageMessage.setThumUri(imageMessage.getThumUri());
        rxImageMessage.setLocalUri(imageMessage.getLocalUri());
        rxImageMessage.setRemoteUri(imageMessage.getRemoteUri());
        rxImageMessage.setIsUpLoadExp(imageMessage.isUpLoadExp());
        rxImageMessage.setBase64(imageMessage.getBase64());
        rxImageMessage.setIsOriginalImage(imageMessage.isFull());
        rxImageMessage.setExtra(imageMessage.getExtra());
        rxImageMessage.setUserInfo(getRxUserInfo(imageMessage.getUserInfo()));
        return rxImageMessage;
    }

    public static LocationMessage2 getRxLocationMessage(LocationMessage locationMessage) {
        LocationMessage2 message = new LocationMessage2();
        message.setLat(locationMessage.getLat());
        message.setLng(locationMessage.getLng());
        message.setPoi(locationMessage.getPoi());
        message.setBase64(locationMessage.getBase64());
        message.setImgUri(locationMessage.getImgUri());
        message.setExtra(locationMessage.getExtra());
        message.setUserInfo(getRxUserInfo(locationMessage.getUserInfo()));
        return message;
    }

    /**
     * Enums are mapped through RongConverter. A null SDK content still yields a non-null content
     * (see getRxMessageContent).
     */
    public static ConversationMessage getRxMessage(Message message) {
        ConversationMessage rxMessage = new ConversationMessage();
        rxMessage.setConversationType(RongConverter.getRxConversationType(message.getConversationType()));
        rxMessage.setTargetId(message.getTargetId());
        rxMessage.setMessageId(message.getMessageId());
        rxMessage.setMessageDirection(RongConverter.getRxMessageDirection(message.getMessageDirection()));
        rxMessage.setSentStatus(RongConverter.getRxSentStatus(message.getSentStatus()));
        rxMessage.setReceivedTime(message.getReceivedTime());
        rxMessage.setSentTime(message.getSentTime());
        BaseMessageContent content = getRxMessageContent(message.getContent());
        rxMessage.setMessageContent(content);
        rxMessage.setExtra(message.getExtra());
        rxMessage.setSenderUserId(message.getSenderUserId());
        rxMessage.setReceivedStatus(RongConverter.getRxReceivedStatus(message.getReceivedStatus()));
        return rxMessage;
    }

    public static BaseMessageContent getRxMessageContent(MessageContent messageContent) {
        // Default result for null input and for content types not listed below, with an empty name
        // and data. Only the CommandMessage branch fills this object in. The other branches
        // replace it with a new bean that sets its own user info, so the user info set below
        // survives only for commands and unknown types.
        BaseMessageContent content = BaseMessageContent.obtain("", "");
        if (messageContent != null) {
            content.setUserInfo(getRxUserInfo(messageContent.getUserInfo()));
            if (messageContent instanceof CommandMessage) {
                CommandMessage command = (CommandMessage) messageContent;
                // Empty strings are skipped, so the default "" stays rather than being overwritten
                // with null.
                if (!TextUtils.isEmpty(command.getData()))
                    content.setData(command.getData());
                if (!TextUtils.isEmpty(command.getName()))
                    content.setName(command.getName());
            } else if (messageContent instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) messageContent;
                content = getRxTextMessage(textMessage);
            } else if (messageContent instanceof ImageMessage) {
                ImageMessage imageMessage = (ImageMessage) messageContent;
                content = getRxImageMessage(imageMessage);
            } else if (messageContent instanceof LocationMessage) {
                LocationMessage locationMessage = (LocationMessage) messageContent;
                content = getRxLocationMessage(locationMessage);
            } else if (messageContent instanceof VoiceMessage) {
                VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                content = getRxVoiceMessage(voiceMessage);
            }
        }
        return content;
    }

    public static TextMessage2 getRxTextMessage(TextMessage textMessage) {
        TextMessage2 rxTextMessage = TextMessage2.obtain(textMessage.getContent());
        rxTextMessage.setExtra(textMessage.getExtra());
        rxTextMessage.setUserInfo(getRxUserInfo(textMessage.getUserInfo()));
        return rxTextMessage;
    }

    /**
     * Never returns null. A null input gives an empty UserInfo2, and an empty id, an empty name or
     * a null portrait leaves that field unset, so callers can read it without a null check.
     */
    public static UserInfo2 getRxUserInfo(UserInfo userInfo) {
        UserInfo2 userInfo2 = new UserInfo2();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getUserId()))
                userInfo2.setUserId(userInfo.getUserId());
            if (!TextUtils.isEmpty(userInfo.getName()))
                userInfo2.setUserName(userInfo.getName());
            if (userInfo.getPortraitUri() != null)
                userInfo2.setPortraitUri(userInfo.getPortraitUri());
        }
        return userInfo2;
    }

    public static VoiceBean getRxVoiceMessage(VoiceMessage voiceMessage) {
        VoiceBean rxVoiceMsg = new VoiceBean();
        rxVoiceMsg.setUri(voiceMessage.getUri());
        rxVoiceMsg.setDuration(voiceMessage.getDuration());
        rxVoiceMsg.setBase64(voiceMessage.getBase64());
        rxVoiceMsg.setExtra(voiceMessage.getExtra());
        rxVoiceMsg.setUserInfo(getRxUserInfo(voiceMessage.getUserInfo()));
        return rxVoiceMsg;
    }

    public static TextMessage getTextMessage(TextMessage2 rxTextMessage) {
        TextMessage msg = TextMessage.obtain(rxTextMessage.getContent());
        msg.setExtra(rxTextMessage.getExtra());
        msg.setUserInfo(getUserInfo(rxTextMessage.getUserInfo()));
        return msg;
    }

    /**
     * Returns null unless both the id and the name are non-empty, while the portrait may be null.
     * The argument itself must not be null, because it is dereferenced at once. Values from
     * getRxUserInfo satisfy this, since that method never returns null.
     */
    public static UserInfo getUserInfo(UserInfo2 rxUserInfo) {
        if (TextUtils.isEmpty(rxUserInfo.getUserId()) || TextUtils.isEmpty(rxUserInfo.getUserName()))
            return null;
        return new UserInfo(rxUserInfo.getUserId(), rxUserInfo.getUserName(), rxUserInfo.getPortraitUri());
    }

    public static VoiceMessage getVoiceMessage(VoiceBean voiceBean) {
        // Only the uri and duration go through obtain. Base64, extra and user info are copied
        // afterwards.
        VoiceMessage rxVoiceMsg = VoiceMessage.obtain(voiceBean.getUri(), voiceBean.getDuration());
        rxVoiceMsg.setBase64(voiceBean.getBase64());
        rxVoiceMsg.setExtra(voiceBean.getExtra());
        rxVoiceMsg.setUserInfo(getUserInfo(voiceBean.getUserInfo()));
        return rxVoiceMsg;
    }
}
