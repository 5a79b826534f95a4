/*
 * Lists chat conversations, keeping only those whose target is among the current user's stored
 * chat targets with ids beginning "M", and shows a connection tip while connecting.
 * loadConversationList fetches conversations from the message service and reads the local relation
 * table for the cached user. It keeps one conversation per matching target id, keyed and ordered
 * by that id, then hands the map to the base fragment and refreshes. User info is resolved by
 * extracting digits from the id, requesting the account, and returning a ChatUserInfo whose id is
 * given the "M" prefix again. Between onViewCreated and onDestroyView, the fragment is an EventBus
 * subscriber and the chat manager's connection listener. An event with the fixed key reloads the
 * list.
 */
package com.pelvivel.mibao.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.Action;
import com.cloud.core.CycleTextExecutor;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.DisplayPeriodTimeType;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.DateUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.core.utils.ValidUtils;
import com.cloud.im.beans.ChatUserInfo;
import com.cloud.im.beans.ContactIds;
import com.cloud.im.beans.Conversation2;
import com.cloud.im.api.ResultCallback;
import com.cloud.im.chat.BaseConversationListFragment;
import com.cloud.im.provider.MessageServiceProvider;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ChatTarget;
import com.pelvivel.mibao.cache.UserInfo2;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.daos.DaoAccess;
import com.pelvivel.mibao.daos.UserConversationRelationDao;
import com.pelvivel.mibao.callbacks.ConnectionCallback;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.ui.ChatActivity;
import com.pelvivel.mibao.utils.ChatManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class MessageListFragment extends BaseConversationListFragment implements ConnectionCallback {
    private AccountRepository userInfoService = new AccountRepository();
    /**
     * Null until getTipView runs; the executor callback, onConnected and onConnecting all
     * dereference it.
     */
    private TextView connectTipTv = null;
    private CycleTextExecutor connectTipExecutor = new CycleTextExecutor() {
        @Override
        protected void onDoingExecutor(String text, String rule) {
            // Each executor step shows the base text followed by the rule string.
            connectTipTv.setText(text + rule);
        }
    };

    private void loadConversationList() {
        MessageServiceProvider.getInstance().getConversationList(getContext(), new ResultCallback<List<Conversation2>>() {
            @Override
            public void onCompleted(boolean result, List<Conversation2> conversationList, ContactIds contactIds) {
                if (result) {
                    // Filled inside the DAO callback and read right after
                    // getUserConversationRelationDao returns, so only ids added by then take part
                    // in the filter.
                    final List<String> targetIds = new ArrayList<>();
                    DaoAccess.getInstance().getUserConversationRelationDao(new Action<UserConversationRelationDao>() {
                        @Override
                        public void call(UserConversationRelationDao dao) {
                            UserInfo2 userInfo = UserCacheManager.getDefault().getCacheUserInfo(getContext());
                            QueryBuilder<ChatTarget> queryBuilder = dao.queryBuilder();
                            queryBuilder.where(UserConversationRelationDao.Properties.UserId.eq(userInfo.getUserId()));
                            List<ChatTarget> conversationRelationList = queryBuilder.list();
                            if (!ObjectJudge.isNullOrEmpty(conversationRelationList)) {
                                for (ChatTarget relation : conversationRelationList) {
                                    // Only "M" targets are kept, matching the "M" prefix
                                    // getUserInfo puts on user ids.
                                    if (relation.getTargetId().startsWith("M")) {
                                        targetIds.add(relation.getTargetId());
                                    }
                                }
                            }

                        }
                    });

                    // Example: conversations for "M2", "M10", "M2" with both ids stored give two
                    // entries, "M10" then "M2" (string order), and "M2" maps to the first one
                    // seen.
                    Map<String, Conversation2> conversationMap = new TreeMap<>();
                    for (Conversation2 conversation : conversationList) {
                        // The containsKey check keeps the first conversation for an id; put alone
                        // would keep the last.
                        if (targetIds.contains(conversation.getTargetId()) && !conversationMap.containsKey(conversation.getTargetId())) {
                            conversationMap.put(conversation.getTargetId(), conversation);
                        }
                    }
                    setConversationList(conversationMap);
                    refresh();
                }
            }
        });
    }

    @Override
    public void bindMessageTime(TextView messageTimeTv, long time) {
        messageTimeTv.setText(DateUtils.getDisplayPeriodTime(time, DisplayPeriodTimeType.MMDDHHMM));
    }

    @Override
    public void bindPortrait(RoundedImageView view, String portraitUri) {
        // Loads the portrait as a circle with def_round_icon_2 as the fallback, converting the 42
        // dp and 21 dp values to pixels for the current screen density.
        GlideProcess.load(getContext(), ImgRuleType.GeometricCircleForWidth, portraitUri, R.mipmap.def_round_icon_2, PixelUtils.dip2px(getContext(), 42), 0, PixelUtils.dip2px(getContext(), 21), view);
    }

    @Override
    public View getTipView() {
        View connectTipView = View.inflate(getContext(), R.layout.message_connect_tip_view, null);
        // Cached here for the connection callbacks to use.
        connectTipTv = (TextView) connectTipView.findViewById(R.id.connect_tip_tv);
        return connectTipView;
    }

    @Override
    public void getUserInfo(String userId, final int requestCode) {
        // Applies the one-or-more-digits pattern to userId; the request uses that result instead
        // of the raw id.
        String id = ValidUtils.matche("[\\d]+", userId);
        userInfoService.getIMUserInfo(getContext(), id, requestCode, new OnSuccessfulListener<List<com.pelvivel.mibao.beans.UserInfo2>>() {
            @Override
            public void onSuccessful(List<com.pelvivel.mibao.beans.UserInfo2> data, String flag) {
                // A null or empty result reports nothing back to the base fragment.
                if (!ObjectJudge.isNullOrEmpty(data)) {
                    com.pelvivel.mibao.beans.UserInfo2 acountUserInfo = data.get(0);
                    ChatUserInfo userInfo = new ChatUserInfo();
                    // Only the first account is used, and the "M" prefix is added back so the id
                    // matches the conversation target ids.
                    userInfo.setUserId(String.format("M%s", acountUserInfo.getId()));
                    userInfo.setUserName(acountUserInfo.getName());
                    userInfo.setPortraitUri(Uri.parse(acountUserInfo.getHeadImageUrl()));

                    // The flag is converted to the int code passed to onUserInfoCall; requestCode
                    // was handed to getIMUserInfo above.
                    onUserInfoCall(userInfo, ConvertUtils.toInt(flag));
                }
            }
        });
    }

    @Override
    public void onClearUnreadMessageCountSuccess(Conversation2 conversation) {
        //未读信息状态通知
        ChatManager.getInstance().noticeMessageTagStatus();
    }

    @Override
    public void onConnected() {
        // The cycling text is stopped before the tip is hidden.
        connectTipExecutor.stop();
        connectTipTv.setVisibility(View.GONE);
    }

    @Override
    public void onConnecting() {
        // Starts cycling "connecting, please wait" with the "..." rule and shows the tip.
        connectTipExecutor.start("连接中请稍候", "...");
        connectTipTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(Conversation2 conversation) {
        String targetId = conversation.getTargetId();
        ChatActivity.startChatActivity(getActivity(), targetId, getDisplayName(conversation));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Connection state now drives the tip view; cleared again in onDestroyView.
        ChatManager.getInstance().setOnRongConnectListener(this);
        loadConversationList();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clearing the listener keeps the chat manager from calling into a destroyed view.
        ChatManager.getInstance().setOnRongConnectListener(null);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshConversationList(FlagEvent<String> event) {
        // Only events with this exact key reload the list; other FlagEvent<String> events are
        // ignored.
        if (TextUtils.equals(event.getKey(), "47b03b9a1d444294bd4483a62c81f511")) {
            loadConversationList();
        }
    }
}
