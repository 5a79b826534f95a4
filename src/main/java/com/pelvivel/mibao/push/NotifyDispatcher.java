/*
 * Base for notifiers that turn a scheme link into an IntentItem and pass it, with the notification
 * properties, to a callback. dispatch parses the link and asks GoNavigator to route it for the
 * host package. If the navigator cannot route it, the callback gets an item for the host package's
 * ui.Main class instead. IntentNotifier implements the three message handlers by calling dispatch.
 */
package com.pelvivel.mibao.push;

import android.net.Uri;
import android.text.TextUtils;

import com.cloud.basicfun.jumps.IntentItem;
import com.cloud.basicfun.notifications.NotifyProperties;
import com.cloud.core.Action;
import com.cloud.core.Action0;
import com.cloud.core.Action2;
import com.pelvivel.mibao.MibaoApplication;
import com.pelvivel.mibao.config.MibaoSchemeConfig;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.GoNavigator;

/**
 * 通知消息调度器
 */
public abstract class NotifyDispatcher {

    /**
     * 调度处理进入
     *
     * @param scheme 地址链接
     * @param properties 属性
     * @param onDispatch 回调
     */
    protected void dispatch(String scheme, final NotifyProperties properties, final Action2<IntentItem, NotifyProperties> onDispatch) {
        // A null callback or an empty link does nothing, so a push without a scheme produces no
        // notification.
        if (onDispatch != null && !TextUtils.isEmpty(scheme)) {

            final Uri uri = Uri.parse(scheme);
            final String packageName = CommonHelper.getHostPackageName();//宿主包名

            GoNavigator.getInstance().getIntentByScheme(MibaoApplication.getInstance(), uri, new MibaoSchemeConfig(), packageName,
                    new Action<IntentItem>() { //处理路由
                        @Override
                        public void call(IntentItem intentItem) {
                            // The same properties object is passed through, so settings made in
                            // the callback affect the notification that gets built.
                            onDispatch.call(intentItem, properties);
                        }
                    }, new Action0() { // 不能处理内容，使用默认的
                        @Override
                        public void call() {
                            IntentItem intentItem = new IntentItem();
                            // Example: a host package com.example gives com.example.ui.Main.
                            String instanceName = String.format("%s.ui.Main", CommonHelper.getHostPackageName());
                            intentItem.setClassFullName(instanceName); //进入到主界面
                            onDispatch.call(intentItem, properties);
                        }
                    }, null);
        }
    }

    /**
     * 普通的信息到达
     */
    public abstract void onAlertMessage(String schemeUrl, NotifyProperties properties);

    /**
     * 图片的消息到达
     */
    public abstract void onImageMessage(String schemeUrl, NotifyProperties properties);

    /**
     * 大图的消息到达
     */
    public abstract void onLargerImageMessage(String schemeUrl, NotifyProperties properties);
}
