// Stand-in for RongCloud's push SDK (io.rong.push), which is not served.
package io.rong.push.notification;

/** Stand-in for RongCloud's io.rong.push.notification.PushNotificationMessage: the conversation and text of a push. */
public class PushNotificationMessage {
    private final String targetId;
    private final String pushContent;

    public PushNotificationMessage(String targetId, String pushContent) {
        this.targetId = targetId;
        this.pushContent = pushContent;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushContent() {
        return pushContent;
    }
}
