/*
 * Posts refresh events on the default EventBus from one place, either as plain string events or as
 * FlagEvents. refreshRemainEvaluatedList and refreshOrderList also call loginRefresh, so
 * subscribers of the login events update as well.
 */
package com.pelvivel.mibao.utils;

import android.content.Context;

import com.cloud.basicfun.beans.FlagEvent;
import com.pelvivel.mibao.MibaoApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 所有通知刷新消息的事件，集中一处管理
 */
public class RefreshEvents {
    /**
     * 登录后的相关刷新事件
     */
    public static void loginRefresh(Context context) {
        // The context argument is not used.
        EventBus.getDefault().post("410ddd0c3e2649379e70b59e7a95f337");

        EventBus.getDefault().post("5D672CBDC615E82880A9FBDC43DAD774");
    }

    public static void refreshRemainEvaluatedList() {
        // 待评价列表
        EventBus.getDefault().post("0b9c56a23fe1421086a5f404f9a10eea");
        loginRefresh(MibaoApplication.getInstance());
    }

    public static void refreshOrderList(int pos) {
        FlagEvent eve = new FlagEvent();
        eve.setKey("4fc0f85ed53c459da0e5d5ae3a837874");
        // The list position travels with the event so subscribers know which list to refresh.
        eve.setDataPosition(pos);
        EventBus.getDefault().post(eve);
        loginRefresh(MibaoApplication.getInstance());
    }
    public static void refreshOrderDetail() {
        EventBus.getDefault().post("b1f2a3e0ba2244b999330f63e97570db");
    }
}
