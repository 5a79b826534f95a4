/*
 * Receives JPush broadcasts for arrived messages and notifications, and routes them by a command
 * read from the cmt field of the extras. For sso, the command string is posted on EventBus
 * straight away. For notice and silent, a NoticePushTask or a FinishOrderPushTask runs on a pooled
 * executor. Any other action or command is ignored.
 */
package com.pelvivel.mibao.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cloud.core.ObjectJudge;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.ThreadPoolUtils;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息推送内部拦截处理器
 */
public class JPushReceiver extends BroadcastReceiver {

    /**
     * 获取推送的系统级别
     */
    private String  getCommand(Bundle bundle){
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String command;
        if (TextUtils.isEmpty(extras)) {
            command = "";
        } else {
            HashMap map = JsonUtils.parseT(extras, HashMap.class);
            // An empty map or a missing cmt key gives an empty command, which matches no case in
            // the switch below.
            command = !ObjectJudge.isNullOrEmpty(map) && map.containsKey("cmt") ? (String) map.get("cmt") : "";
        }
        if(command==null) command = "";
        // Trimming and lower-casing lets, for example, " Notice " match the notice case.
        command = command.trim().toLowerCase();

        return command;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String fixedConst1 = "cn.jpush.android.intent.MESSAGE_RECEIVED";
        String fixedConst2 = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";

        if (fixedConst1.equals(intent.getAction()) || fixedConst2.equals(intent.getAction())) {
            // The tasks parse JSON, and the notice task may download images, so this work runs off
            // the receiver's thread.
            ExecutorService executor = ThreadPoolUtils.fixThread();
            Bundle bundle = intent.getExtras(); //消息内容
            String command = getCommand(bundle);
            switch (command){
                case "sso"://接收到sso更新的消息
                    EventBus.getDefault().post(command);
                    break;
                case "notice"://通知栏信息
                    executor.execute(new NoticePushTask(context,bundle));
                    break;
                case "silent"://执行完成订单信息
                    executor.execute(new FinishOrderPushTask(context,bundle));
                    break;
                default:
                    break;
            }

        }
    }
}
