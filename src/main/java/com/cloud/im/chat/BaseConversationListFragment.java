package com.cloud.im.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.basicfun.BaseFragment;
import com.cloud.core.cache.RxCache;
import com.cloud.im.R;
import com.cloud.im.animator.NoAlphaItemAnimator;
import com.cloud.im.api.CompletionCallback;
import com.cloud.im.beans.Conversation2;
import com.cloud.im.beans.ImageMessage2;
import com.cloud.im.beans.BaseMessageContent;
import com.cloud.im.beans.TextMessage2;
import com.cloud.im.beans.UserInfo2;
import com.cloud.im.provider.MessageServiceProvider;
import com.cloud.resources.refresh.XRefreshRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * 全量下来对话列表之后，会话项顺序不能改变
 */
public abstract class BaseConversationListFragment extends BaseFragment implements ConversationListCallback {

    private XRefreshRecyclerView refreshRecyclerView = null;
    private ConversationAdapter adapter = null;

    /**
     * Keyed by target id; a TreeMap iterates in key order.
     */
    private Map<String, Conversation2> conversations = new TreeMap<>();
    /**
     * Position to target id, filled from 0 upward, so keys always run 0..size-1 and line up with
     * adapter positions.
     */
    private Map<Integer, String> indexToTargetId = new TreeMap<>(new Comparator<Integer>() {
        @Override
        public int compare(Integer integer, Integer t1) {
            return integer.compareTo(t1);
        }
    });

    /**
     * Reverse of indexToTargetId; the two must be cleared and filled together or onBindViewHolder
     * and notifyItemChanged will point at different rows.
     */
    private Map<String, Integer> targetIdToIndex = new HashMap<>();
    private String portraitCacheKeyPrefix = "e57016af4ce4427fa8f925219328135f";
    private String nickCacheKeyPrefix = "68fef2b642724a6c989882c7cf4d0030";
    private String infoCacheKeyPrefix = "ee04e30b4abd419bbe644a2f71e9c8a8";

    /**
     * Target ids whose fetched info lacked a portrait or a name; onBindViewHolder binds these from
     * the cache only, so getUserInfo is not called again for them. Entries are added but never
     * removed here.
     */
    private List<String> pendingTargetIds = new ArrayList<>();

    public abstract View getTipView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.rx_conversation_list_view, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.refreshRecyclerView = view.findViewById(R.id.conversation_list_rv);
        this.refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        this.refreshRecyclerView.getRecyclerView().setItemAnimator(new NoAlphaItemAnimator());
        this.refreshRecyclerView.setPullLoadEnable(false);
        this.refreshRecyclerView.setPullRefreshEnable(false);
        this.adapter = new ConversationAdapter();
        this.refreshRecyclerView.setAdapter(this.adapter);

        View tipView = getTipView();
        if (null != tipView) {
            RelativeLayout rootView = view.findViewById(R.id.rx_tip_container_rl);
            rootView.removeAllViews();
            rootView.addView(tipView);
        }
    }

    /**
     * A position of 0 is treated as "unknown" and looked up from targetIdToIndex, so a real row 0
     * goes through the same lookup. The lookup unboxes, so it throws if the user id has no row.
     */
    public void onUserInfoCall(UserInfo2 userInfo, int position) {
        if (applyUserInfo(userInfo)) {
            if (position == 0) {
                position = targetIdToIndex.get(userInfo.getUserId());
            }
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * The position passed is the index in this list, not the adapter row; only index 0 is then
     * remapped through targetIdToIndex. indexOf returns the first match, so duplicate entries
     * share the index of the first.
     */
    public void onUserInfoCall(List<UserInfo2> userInfoList) {
        for(UserInfo2 userInfo : userInfoList){
            onUserInfoCall(userInfo, userInfoList.indexOf(userInfo));
        }
    }

    /**
     * Returns true only when userInfo is non-null, has a user id and that id is a known
     * conversation key; otherwise nothing is changed or cached.
     */
    private boolean applyUserInfo(UserInfo2 userInfo) {
        boolean ret = false;
        if (null != userInfo && !TextUtils.isEmpty(userInfo.getUserId()) && conversations.containsKey(userInfo.getUserId())) {
            Conversation2 conversation = conversations.get(userInfo.getUserId());
            conversation.setUserNick(userInfo.getUserName());
            conversation.setSenderUserName(userInfo.getUserName());
            conversation.setPortraitUrl(userInfo.getPortraitUri().toString());
            conversation.getLatestMessage().setUserInfo(userInfo);
            //更新到本地数据库
            MessageServiceProvider.getInstance().updateConversationInfo(getContext(), conversation.getConversationType(),
                    conversation.getTargetId(), userInfo.getUserName(), conversation.getPortraitUrl());
            //缓存到本地，头像和昵称10分钟失效，绑定标记30分钟失效
            String cacheKey = portraitCacheKeyPrefix + conversation.getTargetId();
            // The three cache entries share their key suffix with bindConversationItem,
            // onBindViewHolder and getDisplayName; changing a prefix makes those readers miss.
            RxCache.setCacheData(getContext(), cacheKey, conversation.getPortraitUrl(), 10L, TimeUnit.MINUTES);
            cacheKey = nickCacheKeyPrefix + conversation.getTargetId();
            RxCache.setCacheData(getContext(), cacheKey, userInfo.getUserName(), 10L, TimeUnit.MINUTES);
            cacheKey = infoCacheKeyPrefix + conversation.getTargetId();
            RxCache.setCacheData(getContext(), cacheKey, "true", 30L, TimeUnit.MINUTES);
            //信息不完整时记录下来，之后只使用缓存
            if (TextUtils.isEmpty(conversation.getPortraitUrl()) || TextUtils.isEmpty(userInfo.getUserName())) {
                pendingTargetIds.add(conversation.getTargetId());
            }
            ret = true;
        }
        return ret;
    }

    public void refresh() {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty map is ignored and the previous list stays shown. This does not notify the
     * adapter; call refresh() afterwards.
     */
    public void setConversationList(Map<String, Conversation2> conversationsInfo) {
        if (null == conversationsInfo || conversationsInfo.size() == 0)
            return;

        this.indexToTargetId.clear();
        this.targetIdToIndex.clear();
        this.conversations.clear();

        for (Map.Entry<String, Conversation2> entry : conversationsInfo.entrySet()) {
            // Index equals the count of entries added so far, e.g. the third entry gets index 2.
            int index = this.indexToTargetId.size();
            this.indexToTargetId.put(index, entry.getKey());
            this.targetIdToIndex.put(entry.getKey(), index);
            this.conversations.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Copies fields onto the stored object rather than replacing it, so the row keeps its
     * position. Ignored before the view is created or for an unknown target id.
     */
    public void updateConversation(String targetId, Conversation2 conversation) {
        if (null != adapter && this.conversations.containsKey(targetId)) {
            Conversation2 savedConversation = this.conversations.get(targetId);
            savedConversation.setUnreadMessageCount(conversation.getUnreadMessageCount());
            savedConversation.setPortraitUrl(conversation.getPortraitUrl());
            savedConversation.setSenderUserName(conversation.getSenderUserName());
            savedConversation.setUserNick(conversation.getUserNick());
            savedConversation.setConversationTitle(conversation.getConversationTitle());
            savedConversation.setConversationType(conversation.getConversationType());
            savedConversation.setDraft(conversation.getDraft());
            savedConversation.setIsNotify(conversation.getIsNotify());
            savedConversation.setIsTop(conversation.getIsTop());
            savedConversation.setLatestMessage(conversation.getLatestMessage());
            savedConversation.setLatestMessageId(conversation.getLatestMessageId());
            savedConversation.setMemberCount(conversation.getMemberCount());
            savedConversation.setMentionedCount(conversation.getMentionedCount());
            savedConversation.setNotificationStatus(conversation.getNotificationStatus());
            savedConversation.setObjectName(conversation.getObjectName());
            savedConversation.setReceivedStatus(conversation.getReceivedStatus());
            savedConversation.setReceivedTime(conversation.getReceivedTime());
            savedConversation.setSenderUserId(conversation.getSenderUserId());
            savedConversation.setSentStatus(conversation.getSentStatus());
            savedConversation.setSentTime(conversation.getSentTime());
            // The target id is overwritten from the incoming object while the maps stay keyed by
            // the old targetId argument.
            savedConversation.setTargetId(conversation.getTargetId());
            int position = this.targetIdToIndex.get(targetId);
            adapter.notifyItemChanged(position);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout = null;
        public RoundedImageView avatarView = null;
        public TextView nameView = null;
        public TextView contentView = null;
        public TextView timeView = null;
        public TextView unreadCountView = null;

        public ItemViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.conversation_item_rl);
            avatarView = itemView.findViewById(R.id.chat_avatar_riv);
            nameView = itemView.findViewById(R.id.chat_user_name_tv);
            contentView = itemView.findViewById(R.id.chat_content_tv);
            timeView = itemView.findViewById(R.id.chat_time_tv);
            unreadCountView = itemView.findViewById(R.id.chat_record_num_tv);
        }
    }

    /**
     * With no cached portrait and no nick, or with only one of them and no "true" binding mark,
     * user info is fetched; otherwise cached values are shown even if one is empty.
     */
    private void bindConversationItem(ItemViewHolder holder, Conversation2 conversation, int position) {
        String key = portraitCacheKeyPrefix + conversation.getTargetId();
        String savedPortraitUrl = RxCache.getCacheData(getContext(), key);
        key = nickCacheKeyPrefix + conversation.getTargetId();
        String savedUserNick = RxCache.getCacheData(getContext(), key);
        key = infoCacheKeyPrefix + conversation.getTargetId();
        String isInfoBinding = RxCache.getCacheData(getContext(), key);
        if (TextUtils.isEmpty(savedPortraitUrl) && TextUtils.isEmpty(savedUserNick)) {
            //获取用户信息和userNick
            getUserInfo(conversation.getTargetId(), position);
        } else if ((!TextUtils.isEmpty(savedPortraitUrl) && !TextUtils.isEmpty(savedUserNick))
                || TextUtils.equals(isInfoBinding, "true")) {
            //使用缓存信息
            bindPortrait(holder.avatarView, savedPortraitUrl);
            holder.nameView.setText(savedUserNick);
        } else {//不存在某一部分信息
            //获取联系人信息
            getUserInfo(conversation.getTargetId(), position);
        }
    }

    private class ConversationAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.rx_conversation_list_item_view, parent, false);
            ItemViewHolder holder = new ItemViewHolder(rootView);
            //每一个会话项的点击事件
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is set in onBindViewHolder, so it always holds the target id of the
                    // row bound last to this holder.
                    String targetId = String.valueOf(view.getTag());
                    final Conversation2 conversation2 = conversations.get(targetId);
                    onItemClick(conversation2);
                    if (conversation2.getUnreadMessageCount() > 0) {
                        MessageServiceProvider.getInstance().clearMessagesUnreadStatus(getContext(), conversation2.getConversationType(),
                                conversation2.getTargetId(), new CompletionCallback() {
                                    @Override
                                    public void onCompleted(boolean isOK) {
                                        if (isOK) {
                                            //更新消息
                                            conversation2.setUnreadMessageCount(0);
                                            // Position is looked up when the callback runs, not
                                            // when clicked.
                                            int position = targetIdToIndex.get(targetId);
                                            adapter.notifyItemChanged(position);
                                            //修改未读消息数量
                                            onClearUnreadMessageCountSuccess(conversation2);
                                        }
                                    }
                                });
                    } else {
                        onClearUnreadMessageCountSuccess(conversation2);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Relies on indexToTargetId covering 0..getItemCount()-1; a gap gives a null id and a
            // null conversation.
            String targetId = indexToTargetId.get(position);
            Conversation2 conversation = conversations.get(targetId);
            holder.itemLayout.setTag(targetId);
            BaseMessageContent message = conversation.getLatestMessage();
            if (message instanceof TextMessage2) {
                TextMessage2 textMessage = (TextMessage2) message;
                holder.contentView.setText(textMessage.getContent());
            } else if (message instanceof ImageMessage2) {
                // Other message types leave the previous text in a recycled holder.
                holder.contentView.setText("图片");
            }
            //绑定头像和昵称
            if (TextUtils.isEmpty(conversation.getTargetId()) || pendingTargetIds.contains(conversation.getTargetId())) {
                String cacheKey = portraitCacheKeyPrefix + conversation.getTargetId();
                String portraitUri = RxCache.getCacheData(getContext(), cacheKey);
                if (!TextUtils.isEmpty(portraitUri)) {
                    bindPortrait(holder.avatarView, portraitUri);
                }
                cacheKey = nickCacheKeyPrefix + conversation.getTargetId();
                String userNick = RxCache.getCacheData(getContext(), cacheKey);
                if (!TextUtils.isEmpty(userNick)) {
                    holder.nameView.setText(userNick);
                }
            } else {//待绑定
                bindConversationItem(holder, conversation, position);
            }
            bindMessageTime(holder.timeView, conversation.getReceivedTime());
            // Counts of 100 or more show "99+"; zero or negative hide the badge but keep its
            // space.
            if (conversation.getUnreadMessageCount() < 100) {
                if (conversation.getUnreadMessageCount() > 0) {
                    holder.unreadCountView.setVisibility(View.VISIBLE);
                    holder.unreadCountView.setText(String.valueOf(conversation.getUnreadMessageCount()));
                } else {
                    holder.unreadCountView.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.unreadCountView.setVisibility(View.VISIBLE);
                holder.unreadCountView.setText("99+");
            }
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }

    /**
     * Prefers the cached nick, then the conversation's nick, then the sender name; may return an
     * empty or null name.
     */
    protected String getDisplayName(Conversation2 item) {
        String nickKey = nickCacheKeyPrefix + item.getTargetId();
        String name = RxCache.getCacheData(getContext(), nickKey);
        if (TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(item.getUserNick())) {
                name = item.getUserNick();
            } else {
                name = item.getSenderUserName();
            }
        }
        return name;
    }
}
