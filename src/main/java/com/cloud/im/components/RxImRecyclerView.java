/*
 * A pull-to-refresh chat list that keeps conversation messages in a LinkedList shown by an inner
 * RecyclerView adapter, newest last after sorting by sent time. Callers feed messages through
 * addMessage or addAllMessages, which skip duplicates by message id or task tag and note senders
 * lacking a portrait, then call refresh or notifyItemChanged so the adapter rebinds rows. During
 * binding the adapter picks left or right layout, resolves portraits through a per-user path cache
 * or asks the ChatListCallback for user info, and hands image and voice content to callbacks.
 * Pulling down runs onRefresh, which asks the callback for older messages; image preview data and
 * voice animation state are served from the same message list.
 */
package com.cloud.im.components;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.core.ObjectJudge;
import com.cloud.im.R;
import com.cloud.im.animator.NoAlphaItemAnimator;
import com.cloud.im.beans.TextMessage2;
import com.cloud.im.beans.UserInfo2;
import com.cloud.im.beans.VoiceBean;
import com.cloud.im.enums.ItemLayoutType;
import com.cloud.im.enums.MessageDirection;
import com.cloud.im.provider.ContactServiceProvider;
import com.cloud.resources.refresh.SmartRefreshLayout;
import com.cloud.resources.refresh.api.RefreshLayout;
import com.cloud.resources.refresh.listener.OnRefreshListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 聊天List，承载聊天消息
 */

public class RxImRecyclerView extends SmartRefreshLayout implements PreviewImageProvider,OnRefreshListener{

    /**
     * 列表 ID
     */
    private int            listViewId         = 0x7B90E497;
    /**
     * 头像 Tag Key
     */
    private int            portraitTagKey     = 0x65A33A53;
    /**
     * 监听回调
     */
    private ChatListCallback listener           = null;
    /**
     * 标识是否正在加载更多
     */
    private boolean        loadingMore        = false;
    /**
     * 消息
     */
    private LinkedList<com.cloud.im.beans.ConversationMessage> messages = new LinkedList<>();
    /**
     * 消息ID
     */
    private List<String>   messageIds         = new ArrayList<>();
    /**
     * 适配器
     */
    private MessageAdapter adapter            = null;
    /**
     * 列表
     */
    private RecyclerView   recyclerView          = null;
    /**
     * 任务标签
     */
    private List<String>   taskTags           = new ArrayList<>();
    /**
     * Asked during binding to handle a pending image task, only for image messages whose task tag
     * has been registered through addTaskTag.
     */
    private ImageTaskListener taskListener    = null;
    /**
     * 用户头像路径
     */
    private HashMap<String, String> portraitPaths = new HashMap<>();
    /**
     * 缺失头像的用户列表
     */
    private List<String>     missingPortraitUsers = new ArrayList<>();
    /**
     * 语音播放回调
     */
    private HashMap<String, PlaybackListener> voicePlayers  = new HashMap<>();

    //记录的屏幕中的最后一个位置。
    private int      firstVisiblePosition     = 0;
    //屏幕中可见项的总个数
    private int      visibleItemCount         = 0;

    /**
     * Building the views here means the header and list exist as soon as the layout is inflated.
     */
    public RxImRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Sets the rebound duration used by the refresh layout base class.
        setReboundDuration(500);
        // Children must be added before any lookup by listViewId, since findViewByPosition and the
        // scroll methods resolve the list through findViewById.
        setupViews();

        // This view is its own refresh listener, so a pull-down ends up in onRefresh.
        setOnRefreshListener(this);
    }

    /**
     * 添加列表
     */
    private void setupViews() {
        // The header is added before the list, so it comes first in child order.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        RxMListHeader listHeader = new RxMListHeader(getContext());
        listHeader.setLayoutParams(layoutParams);
        addView(listHeader);

        View listView = createRecyclerView();
        addView(listView);
    }

    /**
     * 记录缺失头像的用户
     */
    private void bindUserPortrait(com.cloud.im.beans.BaseMessageContent messageContent) {
        // A user counts as missing a portrait when the portrait Uri is null, is the Uri.EMPTY
        // instance itself, or has an empty path. Each user id is stored at most once, and
        // bindPortraitOrFetch later takes it off this list.
        UserInfo2 userInfo = messageContent.getUserInfo();
        if(userInfo.getPortraitUri() != null && userInfo.getPortraitUri() != Uri.EMPTY) {
            if(TextUtils.isEmpty(userInfo.getPortraitUri().getPath())) {
                if(!missingPortraitUsers.contains(userInfo.getUserId())) {
                    missingPortraitUsers.add(userInfo.getUserId());
                }
            }
        } else {
            if(!missingPortraitUsers.contains(userInfo.getUserId())) {
                missingPortraitUsers.add(userInfo.getUserId());
            }
        }
    }

    /**
     * 绑定头像
     */
    private void bindPortrait(RoundedImageView portraitView, String userId, UserInfo2 userInfo) {
        // A cached path is always rebound to the view. Without a cache entry, the Uri from the
        // message is used and stored, but only when it differs from the path already tagged on the
        // view, so recycled views that show the same user are not rebound.
        if(portraitPaths.containsKey(userId)) {
            String portraitPath = portraitPaths.get(userId);
            if(!TextUtils.isEmpty(portraitPath)) {
                String tag = String.valueOf(portraitView.getTag(portraitTagKey));
                portraitView.setTag(portraitTagKey, portraitPath);
                if(listener != null) {
                    listener.onBindPortrait(portraitView, portraitPath);
                }
            }

        } else {
            if(userInfo.getPortraitUri() != null && userInfo.getPortraitUri() != Uri.EMPTY) {
                String path = userInfo.getPortraitUri().toString();
                if(!TextUtils.isEmpty(path)) {
                    // The view tag holds the last bound path; String.valueOf turns a missing tag
                    // into "null", which never equals a real path.
                    if(!TextUtils.equals(String.valueOf(portraitView.getTag(portraitTagKey)), path)) {
                        portraitPaths.put(userId, path);

                        portraitView.setTag(portraitTagKey, path);
                        if(listener != null) {
                            listener.onBindPortrait(portraitView, path);
                        }
                    }
                }
            }
        }
    }

    /**
     * 绑定头像
     */
    private void bindPortraitOrFetch(RoundedImageView portraitView, String userId, UserInfo2 userInfo, int position, boolean isOwn) {
        // Empty user ids are ignored, so their rows get no portrait binding here.
        if(!TextUtils.isEmpty(userId)) {
            // For a user marked as missing, the mark is taken off first, so the fetch is tried
            // once per marking. It then uses a non-empty cached path if there is one, otherwise
            // loadPortrait, which may ask the callback for user info.
            if(missingPortraitUsers.contains(userId)) {
                if(missingPortraitUsers.contains(userId)) {
                    missingPortraitUsers.remove(userId);
                }

                // An empty cached path, which setCacheUserPortrait never stores, is treated like
                // no cache.
                if(portraitPaths.containsKey(userId)) {
                    String portraitPath = portraitPaths.get(userId);
                    if(TextUtils.isEmpty(portraitPath)) {
                        loadPortrait(portraitView, userId, userInfo, position, isOwn);

                    } else {
                        String tag = String.valueOf(portraitView.getTag(portraitTagKey));
                        portraitView.setTag(portraitTagKey, portraitPath);
                        if(listener != null) {
                            listener.onBindPortrait(portraitView, portraitPath);
                        }
                    }

                } else {
                    loadPortrait(portraitView, userId, userInfo, position, isOwn);
                }

            } else {
                bindPortrait(portraitView, userId, userInfo);
            }
        }
    }

    /**
     * 创建列表
     */
    private RecyclerView createRecyclerView() {
        // Fills the parent; the refresh header added earlier sits above it inside the refresh
        // layout.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setBackgroundColor(Color.TRANSPARENT);

        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setVerticalScrollBarEnabled(true);

        recyclerView.setItemAnimator(new NoAlphaItemAnimator());
        recyclerView.setId(listViewId);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and this layout cannot scroll further up, the load-more
                // flag is cleared.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && !RxImRecyclerView.this.canScrollVertically(-1)) {
                    loadingMore = false;
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if(layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // The field named firstVisiblePosition receives the last visible position, and
                    // getFirstItemPosition returns it as is.
                    firstVisiblePosition = linearManager.findLastVisibleItemPosition();
                    int lastVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                    // The count is the difference between last and first visible positions; for
                    // example, positions 3 to 7 give 4.
                    visibleItemCount = Math.abs( firstVisiblePosition - lastVisibleItemPosition);
                }
            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is reported, for example so the callback can react when the
                // user touches the list.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (listener != null) {
                        listener.onListActionDown();
                    }
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls.
                return false;
            }
        });

        // A vertical LinearLayoutManager, which the scroll listener's instanceof check relies on.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageAdapter();
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * 加载头像
     */
    private void loadPortrait(RoundedImageView portraitView, String userId, UserInfo2 userInfo, int position, boolean isOwn) {
        // With no portrait Uri on another user's message, the callback is asked to fetch user info
        // for this user and row position. For the current user, or when a Uri exists, its string
        // form is bound and cached unless the view already shows it.
        if((userInfo.getPortraitUri() == null || userInfo.getPortraitUri() == Uri.EMPTY) && !isOwn) {
            if(listener != null) {
                listener.getUserInfo(userId, position);
            }

        } else {
            String path = userInfo.getPortraitUri().toString();
            // An empty path is still bound for the current user; for others it triggers a
            // user-info request instead.
            if(!TextUtils.isEmpty(path) || isOwn) {
                if(!TextUtils.equals(String.valueOf(portraitView.getTag(portraitTagKey)), path)) {
                    portraitPaths.put(userId, path);

                    portraitView.setTag(portraitTagKey, path);
                    if(listener != null) {
                        listener.onBindPortrait(portraitView, path);
                    }
                }
            } else {
                if(listener != null) {
                    listener.getUserInfo(userId, position);
                }
            }
        }
    }

    /**
     * 添加消息
     */
    public void addAllMessages(List<com.cloud.im.beans.ConversationMessage> messages) {
        // Null or empty input leaves the list untouched.
        if(!ObjectJudge.isNullOrEmpty(messages)) {
            // Walking the input backwards while inserting each at the front keeps the input order.
            // For example, [A, B, C] becomes C, then B C, then A B C ahead of the messages already
            // held.
            for (int i = messages.size() - 1; i >= 0; i--) {
                addMessage(messages.get(i), false);
            }

            // The whole list is then sorted by sent time in ascending order. Collections.sort is
            // stable, so messages with equal times keep their inserted order.
            Collections.sort(this.messages, new Comparator<com.cloud.im.beans.ConversationMessage>() {
                @Override
                public int compare(com.cloud.im.beans.ConversationMessage msg1, com.cloud.im.beans.ConversationMessage msg2) {
                    long time1 = msg1.getSentTime();
                    long time2 = msg2.getSentTime();

                    return time1 < time2 ? -1 : (time1 == time2 ? 0 : 1);
                }
            });
        }
    }

    /**
     * 添加消息
     */
    public void addMessage(com.cloud.im.beans.ConversationMessage newMessage, boolean isPushLast) {
        // Received messages are keyed by their message id.
        if(newMessage.getMessageDirection() == MessageDirection.RECEIVE) {

            String messageId = String.valueOf(newMessage.getMessageId());
            if(!messageIds.contains(messageId)) {
                messageIds.add(messageId);

                if(isPushLast) {
                    messages.add(newMessage);
                } else {
                    messages.add(0, newMessage);
                }

                bindUserPortrait(newMessage.getMessageContent());
            }

        } else {
            // A sent message without a task tag is kept only when its message id is positive;
            // others are dropped silently.
            if(TextUtils.isEmpty(newMessage.getTaskTag())) {
                // The id is stored as a string because messageIds holds both message ids and task
                // tags.
                if(newMessage.getMessageId() > 0) {
                    String messageId = String.valueOf(newMessage.getMessageId());
                    if(!messageIds.contains(messageId)) {
                        messageIds.add(messageId);

                        if(isPushLast) {
                            messages.add(newMessage);
                        } else {
                            messages.add(0, newMessage);
                        }

                        bindUserPortrait(newMessage.getMessageContent());
                    }
                }

            } else {
                // A sent message with a task tag is keyed by the tag, so a re-added message with
                // the same tag is skipped even if its id has changed.
                if(!messageIds.contains(newMessage.getTaskTag())) {
                    messageIds.add(newMessage.getTaskTag());

                    if(isPushLast) {
                        messages.add(newMessage);
                    } else {
                        messages.add(0, newMessage);
                    }

                    bindUserPortrait(newMessage.getMessageContent());
                }
            }
        }
    }

    /**
     * 添加任务标签
     */
    public void addTaskTag(String oldTag, String newTag) {
        // Three cases: only oldTag given, so it is registered; only newTag given, so it is
        // registered; both given, so oldTag is replaced by newTag, but only if oldTag was
        // registered. Each tag is added at most once in the first two cases.
        if(TextUtils.isEmpty(newTag)) {
            if(!TextUtils.isEmpty(oldTag)) {
                if(!taskTags.contains(oldTag)) {
                    taskTags.add(oldTag);
                }
            }

        } else {
            if(TextUtils.isEmpty(oldTag)) {
                if(!taskTags.contains(newTag)) {
                    taskTags.add(newTag);
                }

            } else {
                if(taskTags.contains(oldTag)) {
                    taskTags.remove(oldTag);
                    taskTags.add(newTag);
                }
            }
        }
    }

    /**
     * 清空
     */
    public void clear() {
        // Clears messages, missing-portrait marks and dedup keys; cached portrait paths, task tags
        // and voice players stay, and the adapter is not notified.
        messages.clear();
        missingPortraitUsers.clear();
        messageIds.clear();
    }

    /**
     * 删除缩略图不存在的图片消息
     */
    public void deleteEmptyImageMessages() {
        // Checks sent image messages with a positive id. Those whose thumbnail path is empty or
        // whose file does not exist are deleted through the contact service; the in-memory list is
        // not changed here.
        for(com.cloud.im.beans.ConversationMessage message : messages) {
            if(message.getMessageId() > 0) {
                if(message.getMessageDirection() != MessageDirection.RECEIVE) {
                    if(message.getMessageContent() instanceof com.cloud.im.beans.ImageMessage2) {
                        String imgPath = ((com.cloud.im.beans.ImageMessage2) message.getMessageContent()).getThumUri().getPath();
                        if (TextUtils.isEmpty(imgPath)) {
                            // The delete call takes an array of ids, so one array is built per
                            // message.
                            int[] messageIds = {message.getMessageId()};
                            ContactServiceProvider.getInstance().deleteMessages(getContext(),messageIds,null);
                        } else {
                            if (!(new File(imgPath).exists())) {
                                int[] messageIds = {message.getMessageId()};
                                ContactServiceProvider.getInstance().deleteMessages(getContext(),messageIds,null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 查找列表中指定索引的项目
     */
    public RxChatItemView findViewByPosition(int position) {
        // The RecyclerView is looked up once by its id and kept in the field.
        if(recyclerView == null) {
            recyclerView = (RecyclerView) findViewById(listViewId);
        }
        // The layout manager returns null for positions not currently laid out, so the result can
        // be null.
        return (RxChatItemView) recyclerView.getLayoutManager().findViewByPosition(position);
    }

    /**
     * 获取绑定的数据
     */
    public com.cloud.im.beans.ConversationMessage getBindedRxMessageByPosition(int position) {
        // Positions at or past the end return null instead of throwing.
        if(messages.size() <= position) {
            return null;

        } else {
            com.cloud.im.beans.ConversationMessage message = messages.get(position);
            return message == null ? null : message;
        }
    }

    /**
     * 获取列表可见最后一个项目的索引
     */
    public int getFirstItemPosition() {
        // Holds the value the scroll listener stored, which is the last visible position, and is
        // only updated when the scroll state changes.
        return firstVisiblePosition;
    }

    /**
     * 获取消息数量
     */
    public int getMessageCount() {
        // The adapter's count is the size of the messages list.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Gives image item views the preview provider; this view serves the data itself.
     */
    public PreviewImageProvider getOnPreviewImageDataListener() {
        return this;
    }

    /**
     * 获取列表可见的项目个数
     */
    public int getVisibeItemCount() {
        return visibleItemCount;
    }

    /**
     * 刷新指定索引项目
     */
    public void notifyItemChanged(int position) {
        if(adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public com.cloud.im.beans.ImagePreview onGetPreviewImageUrls(int messagePosition) {
        com.cloud.im.beans.ImagePreview imagePreview = new com.cloud.im.beans.ImagePreview();
        // Orders image URLs by their index among image messages.
        Map<Integer, String> imageUrls = new TreeMap<Integer, String>(new Comparator<Integer>() {
            @Override
            public int compare(Integer item1, Integer item2) {
                return item1.compareTo(item2);
            }
        });

        // previewPosition counts all messages, and imagePosition counts only image messages seen
        // so far.
        int previewPosition = 0;
        int imagePosition = 0;
        for(com.cloud.im.beans.ConversationMessage message : messages) {
            // The preview position is taken before the current message is counted, so it equals
            // the number of image messages that come before the tapped row. For example, with rows
            // text, image, text, image and messagePosition 3, the position is 1.
            if(previewPosition == messagePosition) {
                imagePreview.setPosition(imagePosition);
            }
            previewPosition++;

            com.cloud.im.beans.BaseMessageContent content = message.getMessageContent();
            if(!(content instanceof com.cloud.im.beans.ImageMessage2)) {
                continue;
            }

            com.cloud.im.beans.ImageMessage2 imageMessage = (com.cloud.im.beans.ImageMessage2) content;
            String imageUrl;
            // Received images use the remote Uri; sent images use the local Uri.
            imageUrl = (message.getMessageDirection() == MessageDirection.RECEIVE)
                    ? imageMessage.getRemoteUri().toString() : imageMessage.getLocalUri().toString();
            if (!TextUtils.isEmpty(imageUrl)) {
                imageUrls.put(imagePosition, imageUrl);
            }
            // The index grows even when the URL is empty and nothing was stored, so the map keys
            // can have gaps.
            imagePosition++;
        }

        imagePreview.setImageList(imageUrls);
        return imagePreview;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The flag only blocks another load that starts while onLoadMore is running; it is cleared
        // again as soon as the callback returns.
        if(listener != null && !loadingMore) {
            loadingMore = true;
            listener.onLoadMore();
        }

        loadingMore = false;
    }

    /**
     * 重新加载
     */
    public void refresh(int lastUpdatedPosition) {
        // Rebinds every row, then scrolls to the given position; without an adapter nothing
        // happens.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
            scrollToPosition(lastUpdatedPosition);
        }
    }

    /**
     * 滚动到列表最下
     */
    public void scrollToEnd() {
        RecyclerView recyclerView = (RecyclerView) findViewById(listViewId);
        // Scrolls to the last adapter position.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * 滚动到列表指定索引的项目位置
     */
    public void scrollToPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) findViewById(listViewId);
        recyclerView.scrollToPosition(position);
    }

    /**
     * 缓存用户头像路径
     */
    public void setCacheUserPortrait(String userId, String portraitPath) {
        // Only non-empty ids and paths are cached, and they overwrite earlier entries;
        // bindPortrait and bindPortraitOrFetch read this cache.
        if(!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(portraitPath)) {
            portraitPaths.put(userId, portraitPath);
        }
    }

    /**
     * 设置监听回调
     */
    public void setOnImListListener(ChatListCallback listener) {
        this.listener = listener;
    }

    /**
     * 设置任务监听回调
     */
    public void setOnImListTaskListener(ImageTaskListener listener) {
        taskListener = listener;
    }

    /**
     * 开始播放语音动画
     */
    public void startPlayVoiceAnim(String voicePath) {
        if(!TextUtils.isEmpty(voicePath)) {
            // The player registered for voicePath is started and every other registered player is
            // stopped, so only one voice animation runs at a time.
            for(Map.Entry<String, PlaybackListener> player : voicePlayers.entrySet()) {
                if(TextUtils.equals(player.getKey(), voicePath)) {
                    player.getValue().onStartPlay();

                } else {
                    if(player.getValue() != null) {
                        player.getValue().onStopPlay();
                    }
                }
            }
        }
    }

    /**
     * 停止播放语音动画
     */
    public void stopPlayVoiceAnim() {
        for(Map.Entry<String, PlaybackListener> player : voicePlayers.entrySet()) {
            if(player.getValue() != null) {
                player.getValue().onStopPlay();
            }
        }
    }

    /**
     * 列表适配器
     */
    private class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public void onBindViewHolder(MessageViewHolder holder, int position) {
            // The listener is set again on every bind because holders are recycled between rows.
            holder.rxChatItemView.setOnImListListener(listener);
            if(messages.size() > position) {
                com.cloud.im.beans.ConversationMessage message = messages.get(position);
                if (message != null) {
                    com.cloud.im.beans.BaseMessageContent content = message.getMessageContent();
                    RxChatPortraitView portraitView = holder.rxChatItemView.getPortraitView();
                    // Sent messages go on the right with the current user's portrait from the
                    // callback; any other direction goes on the left with the sender's portrait.
                    if (message.getMessageDirection() == MessageDirection.SEND) {
                        holder.rxChatItemView.setLayoutOrientation(ItemLayoutType.right.ordinal());
                        if(listener != null) {
                            listener.onBindCurrUserPortrait(portraitView);
                        }

                    } else {
                        holder.rxChatItemView.setLayoutOrientation(ItemLayoutType.left.ordinal());
                        // Portraits for received rows pass isOwn as false, so a missing Uri leads
                        // to a user-info request carrying this row position.
                        bindPortraitOrFetch(portraitView, message.getSenderUserId(), content.getUserInfo(), position, false);
                    }

                    if (content instanceof TextMessage2) {
                        TextMessage2 textContent = (TextMessage2)content;
                        holder.rxChatItemView.setTextMessage(textContent.getContent());
                    } else if(content instanceof com.cloud.im.beans.ImageMessage2) {
                        com.cloud.im.beans.ImageMessage2 imageContent = (com.cloud.im.beans.ImageMessage2) content;
                        if(listener != null) {
                            listener.onBindListImage(holder.rxChatItemView, message.getMessageDirection(), imageContent);
                        }

                        // The image task callback runs only for task tags registered through
                        // addTaskTag.
                        if(taskTags.contains(message.getTaskTag()) && taskListener != null) {
                            taskListener.onImageTaskCall(holder.rxChatItemView, imageContent, message.getTaskTag());
                        }

                        // The row position lets the item view later ask onGetPreviewImageUrls for
                        // the matching preview index.
                        holder.rxChatItemView.setOnPreviewImageDataListener(getOnPreviewImageDataListener(), position);
                    } else if(content instanceof VoiceBean) {
                        VoiceBean voiceContent = (VoiceBean) content;
                        // The item view's record-completed listener receives the duration before
                        // the voice Uri is set.
                        RecordCompletedListener completedListener = holder.rxChatItemView.getOnRecordCompletedListener();
                        if(completedListener != null) {
                            completedListener.onRecordCompleted(voiceContent.getDuration());
                        }
                        holder.rxChatItemView.setVoiceUrl(voiceContent.getUri(), voiceContent.getDuration());

                        if(voiceContent.getUri() != null && voiceContent.getUri() != Uri.EMPTY) {
                            String voicePath = voiceContent.getUri().getPath();
                            if(!TextUtils.isEmpty(voicePath)) {
                                // Players are keyed by file path, so a later bind for the same
                                // path replaces the earlier entry; startPlayVoiceAnim matches on
                                // this key.
                                voicePlayers.put(voicePath, holder.rxChatItemView.getOnVoicePlayListener());
                            }
                        }
                    }
                }
            }
        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view is inflated against the parent without attaching, so layout params from the
            // root of the layout are applied.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.rx_chat_item_view, parent, false);
            return new MessageViewHolder(view);
        }
    }

    /**
     * 列表子项持有者
     */
    private class MessageViewHolder extends RecyclerView.ViewHolder {

        public RxChatItemView rxChatItemView  = null;

        public MessageViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain an RxChatItemView with id conversion_civ.
            rxChatItemView = (RxChatItemView) itemView.findViewById(R.id.conversion_civ);
        }
    }
}
