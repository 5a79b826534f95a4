/*
 * Builds a chat screen on top of BaseChatFragment. It supplies the logged-in user's identity and
 * portrait, fetches the chat peer's details, binds image messages and shows a connection tip.
 * onViewCreated registers with EventBus, reads targetId from the arguments and sets this as
 * ChatManager's connection listener; onDestroyView undoes both. Remote messages arrive as EventBus
 * events and are passed on only when the event key and target id match. The connection callbacks
 * start and stop a text executor that writes into the tip view, so getTipView must run before
 * them.
 */
package com.pelvivel.mibao.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.CycleTextExecutor;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.core.utils.ValidUtils;
import com.cloud.im.beans.ChatUserInfo;
import com.cloud.im.beans.ConversationMessage;
import com.cloud.im.beans.ImageMessage2;
import com.cloud.im.chat.BaseChatFragment;
import com.cloud.im.components.RxChatItemView;
import com.cloud.im.enums.MessageDirection;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.beans.UserInfo2;
import com.pelvivel.mibao.callbacks.ConnectionCallback;
import com.pelvivel.mibao.utils.ChatManager;
import com.pelvivel.mibao.utils.CommonHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends BaseChatFragment implements ConnectionCallback {
    private AccountRepository chatPresenter = new AccountRepository();
    /**
     * Stays empty until onViewCreated fills it from the arguments.
     */
    private String targetId = "";
    /**
     * Set only by getTipView; the executor and both connection callbacks dereference it.
     */
    private TextView connectTipView = null;
    private CycleTextExecutor connectingExecutor = new CycleTextExecutor() {
        @Override
        protected void onDoingExecutor(String oldMsg, String addMsg) {
            // Each executor step writes the base text plus the added suffix into the tip view.
            connectTipView.setText(oldMsg + addMsg);
        }
    };

    @Override
    public ChatUserInfo getCurrUserInfo() {
        com.pelvivel.mibao.cache.UserInfo2 loginUserInfo = UserCacheManager.getDefault().getCacheUserInfo(getContext());

        ChatUserInfo userInfo = new ChatUserInfo();
        // The cached user id gets a U prefix, so user id 42 becomes U42.
        userInfo.setUserId(String.format("U%s", loginUserInfo.getUserId()));

        // The display name falls back from nickname to username to account, taking the first
        // non-empty one.
        if (!TextUtils.isEmpty(loginUserInfo.getNickname())) {
            userInfo.setUserName(loginUserInfo.getNickname());
        } else {
            if (!TextUtils.isEmpty(loginUserInfo.getUsername())) {
                userInfo.setUserName(loginUserInfo.getUsername());
            } else {
                userInfo.setUserName(loginUserInfo.getAccount());
            }
        }

        // The portrait URI comes from the cached litpic value after CommonHelper formats it as an
        // image URL.
        userInfo.setPortraitUri(Uri.parse(CommonHelper.getRawImgUrlFormat(loginUserInfo.getLitpic())));
        return userInfo;
    }

    @Override
    public View getTipView() {
        View tipView = View.inflate(getContext(), R.layout.message_connect_tip_view, null);
        connectTipView = (TextView) tipView.findViewById(R.id.connect_tip_tv);
        return tipView;
    }

    public String getTitle() {
        // Reads the inherited cache using the current targetId as the key.
        return readCache(targetId);
    }

    @Override
    public void getUserInfo(final String targetId, final int position) {
        //取出目标ID中的数字部分
        final String userId = ValidUtils.matche("[\\d]+", targetId);
        //请求对方的IM用户信息
        chatPresenter.getIMUserInfo(getContext(), userId, position,
                new OnSuccessfulListener<List<UserInfo2>>() {
                    @Override
                    public void onSuccessful(List<UserInfo2> infoList, String tag) {
                        // A null or empty result list produces no callback, so that row keeps
                        // whatever it had.
                        if (!ObjectJudge.isNullOrEmpty(infoList)) {
                            UserInfo2 info2 = infoList.get(0);
                            ChatUserInfo chatUserInfo = new ChatUserInfo();
                            // Only the first entry is used, and its id gets an M prefix, so id 7
                            // becomes M7.
                            chatUserInfo.setUserId(String.valueOf(String.format("M%s", info2.getId())));
                            chatUserInfo.setUserName(info2.getName());
                            chatUserInfo.setPortraitUri(Uri.parse(info2.getHeadImageUrl()));
                            onUserInfoCall(chatUserInfo, ConvertUtils.toInt(tag));
                        }
                    }
                });
    }

    @Override
    public void onBindCurrUserPortrait(RoundedImageView imageView) {
        com.pelvivel.mibao.cache.UserInfo2 loginUserInfo = UserCacheManager.getDefault().getCacheUserInfo(getContext());
        // Loads the cached litpic as a circular image, using the default round icon and the same
        // size arguments as onBindPortrait.
        GlideProcess.load(getContext(),
                ImgRuleType.GeometricCircleForWidth,
                loginUserInfo.getLitpic(),
                R.mipmap.def_round_icon_2,
                PixelUtils.dip2px(getContext(), 42),
                0,
                PixelUtils.dip2px(getContext(), 21),
                imageView);
    }

    @Override
    public void onBindListImage(RxChatItemView holder, MessageDirection direction, ImageMessage2 messageData) {
        // Received images load from the remote URI; any other direction loads from the local URI.
        String imageUrl = direction == MessageDirection.RECEIVE ?
                messageData.getRemoteUri().toString() : messageData.getLocalUri().toString();
        // The holder's image is reset before the load, and Glide loads into the view it returns.
        RoundedImageView imageView = holder.resetImage().getImageView();
        Glide.with(getContext()).load(imageUrl).into(imageView);
    }

    @Override
    public void onBindPortrait(RoundedImageView imageView, String targetId) {
        // Passes targetId as the image source, with the same default icon and size arguments as
        // onBindCurrUserPortrait.
        GlideProcess.load(getContext(),
                ImgRuleType.GeometricCircleForWidth,
                targetId,
                R.mipmap.def_round_icon_2,
                PixelUtils.dip2px(getContext(), 42),
                0,
                PixelUtils.dip2px(getContext(), 21),
                imageView);
    }

    @Override
    public void onConnected() {
        // The executor is stopped before the tip is hidden.
        connectingExecutor.stop();
        connectTipView.setVisibility(View.GONE);
    }

    @Override
    public void onConnecting() {
        // Starts cycling the connecting text with a dots suffix and shows the tip.
        connectingExecutor.start("连接中请稍候", "...");
        connectTipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayVoice(Uri voice) {
        startPlay(voice);
    }

    /**
     * EventBus delivers this on the main thread, so onReceiveMessage can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRemoteMessage(FlagEvent<ConversationMessage> event) {
        if (TextUtils.equals(event.getKey(), "a47036bb532a407db891bf42d1474e2a")) {
            ConversationMessage message = event.getData();
            // A message is handled only when its id is positive and it belongs to the conversation
            // opened with targetId.
            if (message.getMessageId() > 0 && TextUtils.equals(message.getTargetId(), targetId)) {
                onReceiveMessage(message);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws when an already registered subscriber registers again, so the check
        // guards against that when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The conversation's target id comes from the fragment arguments under a fixed key.
        targetId = getStringBundle("64d9918d88e04473bce249fe4a2e1e26");
        ChatManager.getInstance().setOnRongConnectListener(this);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clearing the listener stops connection callbacks from reaching this fragment once its
        // tip view is gone.
        ChatManager.getInstance().setOnRongConnectListener(null);
        super.onDestroyView();
    }
}
