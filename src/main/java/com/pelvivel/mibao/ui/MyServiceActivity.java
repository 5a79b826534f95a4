/*
 * Customer-service screen with two options: one calls the service phone number, the other opens an
 * online chat page in H5WebViewActivity. Both text views share one click handler, which picks the
 * action by view id. The header's return icon closes the screen.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;

/**
 * 我的服务
 */
public class MyServiceActivity extends BaseActivity {

    @BindView(R.id.merchant_title_hv)
    HeadView merchantTitleHv;
    @BindView(R.id.service_phone_tv)
    TextView servicePhoneTv;
    @BindView(R.id.online_service_tv)
    TextView onlineServiceTv;

    public static void startActivity(Activity fromAct) {
        RedirectUtils.startActivity(fromAct, MyServiceActivity.class);
    }

    /**
     * The layout must be set before binding, since ButterKnife looks up views in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_service);
        ButterKnife.bind(this);
        initHeadView();
    }

    private void initHeadView() {
        merchantTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode type, View v) {
                if (HeadView.HeadBackTypeMode.returnIcon == type) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
    }

    /**
     * One handler serves both views; a click from any other id does nothing.
     */
    @OnClick({R.id.service_phone_tv, R.id.online_service_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_phone_tv:
                // The fixed number is passed to RedirectUtils.callTel.
                RedirectUtils.callTel(getActivity(), "400-000-0000");
                break;
            case R.id.online_service_tv:
                // Opens the chat page in the in-app web view, with the given text as its title.
                H5WebViewActivity.startActivityForUrl(getActivity(),H5WebViewActivity.class,"https://a1.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID","蜜宝");

                break;
        }
    }
}
