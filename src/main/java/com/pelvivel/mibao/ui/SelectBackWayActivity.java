/*
 * Lets the user choose how to return an order. Express opens a return details screen with the
 * order id, position and skip key, then closes this screen; drop-in opens a code entry screen for
 * the order and stays open. On creation it binds the layout, wires the header back icon, and loads
 * the shop named by the SHOP_ID extra into the binding while a loading dialog shows. It listens on
 * the default EventBus from onCreate to onDestroy and finishes when one fixed code string is
 * posted.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.MibaoApi;
import com.pelvivel.mibao.beans.ShopInfo2;
import com.pelvivel.mibao.databinding.ActivitySelectBackWayBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 归还方式
 */

public class SelectBackWayActivity extends BaseActivity {

    /**
     * Extra keys shared by startSelectBackWayActivity and the reads in onCreate and loadShopInfo.
     */
    public static final String SHOP_ID = "SelectBackWayActivity.1";
    public static final String ORDER_ID = "ORDER_ID";

    public static void startSelectBackWayActivity(Activity ac, int orderId, int position,
                                                  String offlineOrderSkipKey, int shopId) {
        Bundle bd = new Bundle();
        bd.putInt(ORDER_ID, orderId);
        bd.putInt("POSITION", position);
        bd.putString("SKIP_KEY", offlineOrderSkipKey);
        bd.putInt(SHOP_ID, shopId);
        RedirectUtils.startActivity(ac, SelectBackWayActivity.class, bd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onCloseEvent can fire only between the
        // two.
        EventBus.getDefault().register(this);

        ActivitySelectBackWayBinding bind = DataBindingUtil.setContentView(this, R.layout.activity_select_back_way);
        // Kept in a field because loadShopInfo's callback sets the loaded shop on it, so it must
        // be assigned before loadShopInfo runs.
        this.binding = bind;
        ((HeadView) findViewById(R.id.title_hv)).setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode backTypeMode, View itemView) {
                // Only the return icon closes the screen; other back modes are ignored.
                if (backTypeMode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
        final int orderid = getIntBundle(ORDER_ID);
        findViewById(R.id.select_express).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReturnPhoneInfoActivity.startActivity(getActivity(), orderid,
                        getIntBundle("POSITION"),
                        getStringBundle("SKIP_KEY"));
                RedirectUtils.finishActivity(getActivity());
            }
        });
        findViewById(R.id.select_drop_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WriteCodeActivity.startWriteCodeActivity(getActivity(),
                        String.valueOf(getIntBundle(ORDER_ID)));
            }
        });
        loadShopInfo();
    }

    private ActivitySelectBackWayBinding binding;
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Closes the loading dialog opened in loadShopInfo when the request completes, separately from
     * onSuccessful, which binds nothing for a null result.
     */
    private MibaoApi shopInfoRequester = new MibaoApi() {
        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
            loadingDialog.dismiss();
        }
    };

    /**
     * Receives every String posted to the default EventBus, on the main thread, and finishes only
     * on an exact match with the fixed code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(String code) {
        if (TextUtils.equals("65deee0987b14026b56e57d05dc73064", code)) {
            RedirectUtils.finishActivity(SelectBackWayActivity.this);
        }
    }

    private void loadShopInfo() {
        loadingDialog.showDialog(this, "请稍候", null);
        shopInfoRequester.requestShopInfo(getActivity(), getIntBundle(SHOP_ID), new OnSuccessfulListener<ShopInfo2>() {
            @Override
            public void onSuccessful(ShopInfo2 data, String msg, Object extra) {
                // The response wraps the shop in its data field; the binding is updated only when
                // both the response and the inner shop are non-null.
                if (data != null) {
                    ShopInfo2 info = data.getData();
                    if (info != null) {
                        binding.setInfo(info);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
