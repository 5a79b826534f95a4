package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.utils.ChatManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.merchant_title_hv)
    HeadView merchantTitleHv;
    @BindView(R.id.mer_chat_rl)
    RelativeLayout merChatRl;
    @BindView(R.id.message_notification_rl)
    RelativeLayout messageNotificationRl;
    @BindView(R.id.online_service_rl)
    RelativeLayout onlineServiceRl;
    @BindView(R.id.activity_mibao_rl)
    RelativeLayout activityMibaoRl;
    @BindView(R.id.chat_record_num_tv)
    TextView chatRecordNumTv;
    @BindView(R.id.mer_chat_img_rl)
    RelativeLayout merChatImgRl;
    @BindView(R.id.img_rl)
    RelativeLayout imgRl;
    @BindView(R.id.online_img_rl)
    RelativeLayout onlineImgRl;
    @BindView(R.id.activity_img_rl)
    RelativeLayout activityImgRl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        merchantTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode typeMode, View v) {
                if (HeadView.HeadBackTypeMode.returnIcon == typeMode) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
        ChatManager.getInstance().noticeMessageTagStatus();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @OnClick({R.id.mer_chat_rl, R.id.message_notification_rl, R.id.online_service_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mer_chat_rl:
                RedirectUtils.startActivity(getActivity(), ConversationListActivity.class);
                break;
            case R.id.message_notification_rl:
                RedirectUtils.startActivity(getActivity(), MessageNotificationActivity.class);
                break;
            case R.id.online_service_rl:
                H5WebViewActivity.startActivityForUrl(getActivity(), H5WebViewActivity.class, "https://a1.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID", "客服");
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageUnCountNotice(FlagEvent<Boolean> event) {
        if (TextUtils.equals(event.getKey(), "87cf299e9ddf42828a0ef8a8189a0348")) {
            if (event.getData()) {
                chatRecordNumTv.setVisibility(View.VISIBLE);
            } else {
                chatRecordNumTv.setVisibility(View.GONE);
            }
        }
    }

}
