/*
 * Turns scheme links into system notifications. Each of the three handlers passes its link to the
 * inherited dispatch, which resolves the link to an IntentItem. The handler's callback then sets
 * the notification type (normal, carryImg or bigImg) and builds a notification whose intent opens
 * the resolved class. No notification is built for an empty link, because dispatch skips it.
 */
package com.pelvivel.mibao.push;

import android.content.Intent;

import com.cloud.basicfun.jumps.IntentItem;
import com.cloud.basicfun.notifications.NotifyProperties;
import com.cloud.basicfun.notifications.NotifyType;
import com.cloud.basicfun.notifications.RxNotification;
import com.cloud.core.Action2;
import com.pelvivel.mibao.MibaoApplication;

/**
 * 使用Intent进行处理
 */
public class IntentNotifier extends NotifyDispatcher {

    private void showNotification(IntentItem intentItem, NotifyProperties properties) {
        MibaoApplication application = MibaoApplication.getInstance();
        Intent intent = new Intent();
        // The intent names its target by full class name and carries the item's bundle as extras,
        // so tapping the notification opens that screen with those values.
        intent.setClassName(application, intentItem.getClassFullName());
        intent.putExtras(intentItem.getBundle());
        RxNotification.getInstance().buildNotify(application, properties, intent);
    }

    @Override
    public void onAlertMessage(String schemeUrl, NotifyProperties properties) {
        dispatch(schemeUrl, properties, new Action2<IntentItem, NotifyProperties>() {
            @Override
            public void call(IntentItem intentItem, NotifyProperties properties) {
                // The type is set inside the callback, on the same properties object that was
                // handed to dispatch.
                properties.setNotifyType(NotifyType.normal);
                showNotification(intentItem, properties);
            }
        });
    }

    @Override
    public void onImageMessage(String schemeUrl, NotifyProperties properties) {
        dispatch(schemeUrl, properties, new Action2<IntentItem, NotifyProperties>() {
            @Override
            public void call(IntentItem intentItem, NotifyProperties properties) {
                properties.setNotifyType(NotifyType.carryImg);
                showNotification(intentItem, properties);
            }
        });
    }

    @Override
    public void onLargerImageMessage(String schemeUrl, NotifyProperties properties) {
        dispatch(schemeUrl, properties, new Action2<IntentItem, NotifyProperties>() {
            @Override
            public void call(IntentItem intentItem, NotifyProperties properties) {
                properties.setNotifyType(NotifyType.bigImg);
                showNotification(intentItem, properties);
            }
        });
    }

}
