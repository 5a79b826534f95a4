/*
 * Base chat fragment for one private conversation. onViewCreated finds the input bar and message
 * list and registers this fragment as their listener, then onActivityCreated loads the first page
 * of history. Outgoing text and voice messages are added to the list first and then sent through
 * MessageSenderProvider, whose callback maps each local task tag to the returned message id.
 * Images are added unsent and are uploaded only when the list calls onImageTaskCall for their row.
 * History paging keeps a cursor in lastMessageId that is reset whenever the conversation id in the
 * arguments changes on resume.
 */
package com.cloud.im.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.beans.SelectImageProperties;
import com.cloud.core.ObjectJudge;
import com.cloud.core.cache.RxCache;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.HandlerUtils;
import com.cloud.core.utils.SharedPrefUtils;
import com.cloud.core.utils.ThreadPoolUtils;
import com.cloud.im.R;
import com.cloud.im.audio.AudioRecordListener;
import com.cloud.im.audio.AudioRecorder;
import com.cloud.im.audio.VoicePlayer;
import com.cloud.im.api.SendProgressCallback;
import com.cloud.im.api.SendResultCallback;
import com.cloud.im.api.ValueCallback2;
import com.cloud.im.beans.ConversationMessage;
import com.cloud.im.beans.ImageMessage2;
import com.cloud.im.beans.ShareContent;
import com.cloud.im.beans.TextMessage2;
import com.cloud.im.beans.UserInfo2;
import com.cloud.im.beans.VoiceBean;
import com.cloud.im.components.ActivityResultListener;
import com.cloud.im.components.ChatListCallback;
import com.cloud.im.components.ImageTaskListener;
import com.cloud.im.components.RxChatItemView;
import com.cloud.im.components.RxImRecyclerView;
import com.cloud.im.components.RxMessageActionBar;
import com.cloud.im.components.SendActionListener;
import com.cloud.im.enums.ConversationType;
import com.cloud.im.enums.MessageDirection;
import com.cloud.im.enums.MessageType;
import com.cloud.im.helper.BackPressHandler;
import com.cloud.im.helper.ChatCallback;
import com.cloud.im.helper.KeyboardHelper;
import com.cloud.im.helper.KeyboardUtils;
import com.cloud.im.provider.MessageSenderProvider;
import com.cloud.im.provider.MessageServiceProvider;

import java.io.File;
import java.util.List;

/**
 * 聊天会话窗口基础类
 */
public abstract class BaseChatFragment extends BaseFragment implements ActivityResultListener, ChatListCallback, ImageTaskListener, SendActionListener, ChatCallback{
    private RxMessageActionBar actionBar=null;
    private RxImRecyclerView messageList=null;
    private HandlerUtils handler=new HandlerUtils();
    /**
     * Paging cursor for history: -1 before any page has loaded and after a conversation switch,
     * otherwise the id of the last message in the most recent page.
     */
    private int lastMessageId=-1;
    private String conversationId;
    /**
     * Number of messages requested per history page.
     */
    private int pageSize=20;
    /**
     * One shared player: its callbacks start and stop the list's voice animation for the playing
     * path, and startPlay stops it before playing another clip.
     */
    private VoicePlayer voicePlayer=new VoicePlayer() {
        @Override
        protected void onPlayStopped() {
            messageList.stopPlayVoiceAnim();
        }

        @Override
        protected void onPlayStarted(String path) {
            messageList.startPlayVoiceAnim(path);
        }
    };
    /**
     * Prepended to every key that readCache looks up.
     */
    private String cacheKeyPrefix="68fef2b642724a6c989882c7cf4d0030";

    /**
     * Subclasses read cached strings through this; the lookup key is the prefix followed by key,
     * so key "abc" reads the entry named prefix + "abc".
     */
    protected String readCache(String key){
        String cacheKey=cacheKeyPrefix+key;
        return RxCache.getCacheData(getContext(), cacheKey);
    }

    /**
     * Return a view to put in the tip container, replacing whatever it held, or null to leave the
     * container untouched.
     */
    public abstract View getTipView();

    private void initViews() {
        actionBar = (RxMessageActionBar) findViewById(R.id.im_bar_rl);// 底部消息输入框
        messageList= (RxImRecyclerView) findViewById(R.id.rx_chat_list_srl);
        messageList.setOnImListListener(this);
        messageList.setOnImListTaskListener(this);
        //如果有提示条
        View tipView=getTipView();
        // The container is emptied first so the tip view is its only child.
        if(tipView!=null){
            RelativeLayout frameLayout= (RelativeLayout) findViewById(R.id.rx_tip_container_rl);
            frameLayout.removeAllViews();
            frameLayout.addView(tipView);
        }
    }

    /**
     * 发送音频消息
     * @param uri
     * @param duration
     */
    private void sendVoice(Uri uri, int duration){
        // Nothing is shown or sent unless a file exists at the Uri's path.
        File file=new File(uri.getPath());
        if(file.exists()){
            ConversationMessage message=new ConversationMessage();
            message.setMessageDirection(MessageDirection.SEND);
            VoiceBean content=new VoiceBean();
            content.setDuration(duration);
            content.setUri(uri);
            UserInfo2 userInfo2=getCurrUserInfo();
            if(userInfo2!=null){
                content.setUserInfo(userInfo2);
            }
            message.setMessageContent(content);
            // A fresh GUID ties this displayed row to the message id that the send callback later
            // reports through addTaskTag.
            message.setTaskTag(GlobalUtils.getNewGuid());
            message.setSentTime(System.currentTimeMillis());
            messageList.addMessage(message, true);
            messageList.notifyItemChanged(messageList.getMessageCount()-1);

            // The scroll is posted with a 10 ms delay rather than run inline, so it happens after
            // this call has returned and the new row has been added and refreshed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageList.scrollToEnd();
                }
            },10);
            VoiceSendTask task=new VoiceSendTask(content,message.getTaskTag());
            // run() is called directly, so the send starts on the calling thread; its outcome
            // arrives later through the callback.
            task.run();
        }
    }

    /**
     * 发送图片消息
     * @param properties
     */
    private void sendImage(SelectImageProperties properties){
        // The picture is only displayed here; the upload starts when the list calls
        // onImageTaskCall for this row.
        ImageMessage2 content = new ImageMessage2();
        content.setThumUri(Uri.parse("file://" + properties.getImagePath()));
        content.setLocalUri(Uri.parse("file://" + properties.getImagePath()));
        content.setIsOriginalImage(false);
        // Marked unsent so that sendImageMessage uploads it the first time it is called.
        content.setSended(false);
        UserInfo2 userInfo2= getCurrUserInfo();
        if(userInfo2!=null){
            content.setUserInfo(userInfo2);
        }
        ConversationMessage message=new ConversationMessage();
        // Unlike text and voice, an image message gets a local message id derived from a UUID
        // hash.
        message.setMessageId(GlobalUtils.getHashCodeByUUID());
        message.setMessageDirection(MessageDirection.SEND);
        message.setMessageContent(content);
        message.setTaskTag(GlobalUtils.getNewGuid());
        message.setSentTime(System.currentTimeMillis());
        // The tag is registered with an empty id until the upload callback supplies the real one.
        messageList.addTaskTag(message.getTaskTag(), "");
        messageList.addMessage(message, true);
        messageList.notifyItemChanged(messageList.getMessageCount()-1);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                messageList.scrollToEnd();
            }
        },10);
    }

    private void sendImageMessage(ConversationType conversationType, RxChatItemView itemView, ImageMessage2 content, String taskTag) {
        // The flag is set before the upload starts, so repeated calls for the same content start
        // only one upload.
        if (!content.isSended()) {
            content.setSended(true);
            ImageSendTask task=new ImageSendTask(itemView,content,taskTag);
            task.send(conversationType);
        }
    }

    /**
     * 发送文本消息
     * @param msg
     */
    private void sendText(CharSequence msg){
        ConversationMessage message=new ConversationMessage();
        message.setMessageDirection(MessageDirection.SEND);
        TextMessage2 content = new TextMessage2();// 文本消息内容
        // String.valueOf is used here, so a null CharSequence becomes the text "null".
        content.setContent(String.valueOf(msg));
        UserInfo2 userInfo2=getCurrUserInfo();
        if(userInfo2!=null){
            content.setUserInfo(userInfo2);
        }
        message.setMessageContent(content);
        message.setTaskTag(GlobalUtils.getNewGuid());
        message.setSentTime(System.currentTimeMillis());
        messageList.addMessage(message, true);
        messageList.notifyItemChanged(messageList.getMessageCount()-1);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                messageList.scrollToEnd();
            }
        },10);

        TextSendTask task=new TextSendTask(content,message.getTaskTag());
        task.run();
    }

    /**
     * 发送图片消息
     *
     * @param imgs
     */
    private void sendImages(List<SelectImageProperties> imgs) {
        // Each image becomes its own message, added in list order. The more panel is hidden
        // afterwards, even when the list is empty.
        for (SelectImageProperties img : imgs) {
            sendImage(img);
        }
        actionBar.hideMoreView();
    }

    /**
     * Returns true only when the user info has a non-empty user id and a message is bound at
     * position targetId; in that case the message's content takes the new user info.
     */
    private boolean bindUserInfo(UserInfo2 userInfo2, int targetId) {
        boolean flag = false;
        // 绑定用户信息到消息
        if (userInfo2 != null && !TextUtils.isEmpty(userInfo2.getUserId())) {
            ConversationMessage message = messageList.getBindedRxMessageByPosition(targetId);
            if (message != null) {
                message.getMessageContent().setUserInfo(userInfo2);
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Requires initViews to have run, because actionBar and messageList must already be set.
     */
    private void initActionBar() {
        actionBar.setFragmentManager(getChildFragmentManager());
        actionBar.setOnMessageActionBarListener(this);
        actionBar.instance();

        KeyboardHelper.setListener(getActivity(), new KeyboardHelper.KeyboardListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                actionBar.resetMoreViewHeight();
            }
        });
        KeyboardUtils.hideSoftInput(getContext(), actionBar.getEditTextView());
        // The conversation id is read from the fragment arguments under a fixed key; onResume
        // compares it against the same key.
        conversationId=getStringBundle("64d9918d88e04473bce249fe4a2e1e26");// 会话ID

        //初始化录音
        initAudioRecorder();

        // 清空数据
        messageList.clear();
        // Flag set to false while the chat view exists; onDestroyView sets it back to true.
        SharedPrefUtils.setPrefBoolean(getContext(), "8e8389d71f574da8a60fbc070bfc2fdd", false);
    }

    /**
     * 初始化录音
     */
    private void initAudioRecorder() {
        // A finished recording goes straight to sendVoice with its Uri and duration.
        AudioRecorder.getInstance(getActivity()).setIAudioRecordListener(new AudioRecordListener() {
            @Override
            public void onStartRecord() {
            }
            @Override
            public void onFinish(Uri audioPath, int duration) {
                sendVoice(audioPath, duration);
            }
        });
        AudioRecorder.getInstance(getActivity()).setRootView(getView());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The host window's soft input mode is switched to pan before the first page of history is
        // requested. onViewCreated has already set conversationId by this point.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onActivityCreated(savedInstanceState);
        loadHistory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent.
        return View.inflate(getContext(), R.layout.rx_chat_fragment_view,null);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results are forwarded only when the action bar provides a listener.
        if (actionBar.getOnActivityResultListener() != null) {
            actionBar.getOnActivityResultListener().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackPressed() {
        // A back press that closes the more panel is consumed; otherwise BackPressHandler decides.
        boolean flag = false;
        if (actionBar.isShowMoreView()) {
            actionBar.hideMoreView();
            flag = true;
        } else {
            flag = BackPressHandler.handleBackPress(this);
        }
        return flag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing empty image messages runs on a pool thread instead of the UI thread.
        ThreadPoolUtils.fixThread(1).execute(new Runnable() {
            @Override
            public void run() {
                messageList.deleteEmptyImageMessages();
            }
        });
        stopVoice();
        SharedPrefUtils.setPrefBoolean(getContext(), "8e8389d71f574da8a60fbc070bfc2fdd", true);
    }

    @Override
    public void onImageTaskCall(RxChatItemView view, ImageMessage2 content, String taskTag) {
        // Uploads always go to a PRIVATE conversation.
        sendImageMessage(ConversationType.PRIVATE, view, content, taskTag);
    }

    @Override
    public void onListActionDown() {
        actionBar.hideMoreView();
    }

    /**
     * 加载聊天记录
     */
    private void loadHistory(){
        // Requests pageSize messages for conversationId, using lastMessageId as the cursor.
        MessageServiceProvider.getInstance().getHistoryMessages(getActivity(), ConversationType.PRIVATE, conversationId, lastMessageId, pageSize, new ValueCallback2<List<ConversationMessage>>() {
            @Override
            public void onCompleted(boolean success, List<ConversationMessage> conversationMessages) {
                if(success && !ObjectJudge.isNullOrEmpty(conversationMessages)){
                    // The cursor moves to the id of the last message in the returned page.
                    ConversationMessage message=conversationMessages.get(conversationMessages.size()-1);
                    lastMessageId=message.getMessageId();
                    messageList.addAllMessages(conversationMessages);
                    // By default the last row is refreshed. When the list is scrolled away from
                    // the top, the refresh target is the first visible index plus the visible
                    // count, so first 5 with 8 visible gives 13.
                    int position=messageList.getMessageCount()-1;
                    //显示索引=第一个可见的索引+可见索引数量，并刷新
                    if(messageList.getFirstItemPosition()>0){
                        position=messageList.getFirstItemPosition()+messageList.getVisibeItemCount();
                    }
                    messageList.refresh(position);
                }
                // Runs whether the load succeeded, failed or returned nothing, so the refresh
                // indicator is always finished.
                messageList.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadHistory();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flag set to false while paused, paired with true in onResume.
        SharedPrefUtils.setPrefBoolean(getContext(), "8cea2e3083894381a16b56a830df2a0e", false);
        // 停止播放声音
        stopVoice();
    }

    @Override
    public void onReceiveMessage(ConversationMessage message) {
        // Incoming messages use the same append, refresh and deferred scroll as outgoing ones.
        messageList.addMessage(message, true);
        messageList.notifyItemChanged(messageList.getMessageCount()-1);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                messageList.scrollToEnd();
            }
        },10);
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPrefUtils.setPrefBoolean(getContext(), "8cea2e3083894381a16b56a830df2a0e", true);
        // 初始化会话id变更
        if (!TextUtils.equals(getStringBundle("64d9918d88e04473bce249fe4a2e1e26"), conversationId)) {
            conversationId=getStringBundle("64d9918d88e04473bce249fe4a2e1e26");// 会话ID
            // 清空数据
            messageList.clear();
            lastMessageId=-1;
            loadHistory();
        }
    }

    @Override
    public void onSendActionMessage(MessageType type, ShareContent content) {
        // Only text and image are sent from here; recorded voice reaches sendVoice through the
        // recorder listener.
        if (type == MessageType.Text) {
            sendText(content.getMessage());// 先显示消息
        } else if (type == MessageType.Image) {
            sendImages(content.getImages());// 先显示消息
        } else if (type == MessageType.Voice) {
        } else if (type == MessageType.Location) {
        }
    }

    public void onUserInfoCall(UserInfo2 userInfo2, int targetId) {
        // targetId is used as a list position, both for binding and for the row that is refreshed.
        if (bindUserInfo(userInfo2, targetId)) {// 绑定UserInfo
            // 加入头像缓存
            if (userInfo2.getPortraitUri() != null) {
                String url = userInfo2.getPortraitUri().toString();
                // The portrait cache is keyed by user id and holds the whole URI.
                messageList.setCacheUserPortrait(userInfo2.getUserId(), url);
            }
            // 刷新TargetID为标识的UI
            messageList.notifyItemChanged(targetId);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initActionBar();
    }

    /**
     * 停止播放语音消息
     */
    private void stopVoice(){
        if(voicePlayer.isPlaying()) {
            voicePlayer.stop();
        }
    }

    /**
     * 开始播放音频消息
     * @param uri
     */
    public void startPlay(Uri uri){
        // Compared by reference with Uri.EMPTY, which is the default that VoiceBean.getUri
        // returns. Playback uses uri.getPath(), so the Uri is expected to point at a file.
        if(uri!=null && uri!= Uri.EMPTY) {
            stopVoice();
            voicePlayer.setPlayPath(uri.getPath());
            voicePlayer.start();
        }
    }

    private class VoiceSendTask implements Runnable{

        private String taskTag="";
        private VoiceBean voiceContent=null;

        public VoiceSendTask(VoiceBean content,String tag){
            this.taskTag=tag;
            this.voiceContent=content;
        }

        @Override
        public void run() {
            MessageSenderProvider.getInstance().sendMessage(getContext(), ConversationType.PRIVATE, conversationId, voiceContent, new SendResultCallback() {
                @Override
                public void onCompleted(boolean success, Integer messageId, ConversationMessage data) {
                    // The tag is mapped whether or not the send succeeded; a null messageId is
                    // stored as the text "null".
                    messageList.addTaskTag(taskTag, String.valueOf(messageId));
                }
            }, null);
        }
    }

    /**
     * 发送图片消息
     */
    private class ImageSendTask {
        private RxChatItemView itemView=null;
        private ImageMessage2 imageContent=null;
        private String taskTag="";

        public ImageSendTask(RxChatItemView itemView, ImageMessage2 content, String tag){
            this.itemView=itemView;
            this.imageContent=content;
            this.taskTag=tag;
        }

        public void send(ConversationType conversationType){
            // Nothing is sent while the conversation id is empty.
            if(!TextUtils.isEmpty(conversationId)){
                MessageSenderProvider.getInstance().sendMessage(getContext(), conversationType, conversationId, imageContent, new SendProgressCallback() {

                    @Override
                    public void onCompleted(boolean send, boolean success, Integer messageId, ConversationMessage data) {
                        // Only when send is true is the row's progress reset to 0 and the returned
                        // id mapped to the tag.
                        if(send) {
                            itemView.setImagePercentage(0);
                            messageList.addTaskTag(taskTag, String.valueOf(messageId));
                        }
                    }

                    @Override
                    public void onProgress(ConversationMessage data, int percentage) {
                        // Upload progress is shown on the row that requested the upload.
                        itemView.setImagePercentage(percentage);
                    }
                });
            }
        }
    }

    /**
     * 发送文本消息
     */
    private class TextSendTask implements Runnable{

        private String taskTag="";
        private TextMessage2 textContent=null;

        public TextSendTask(TextMessage2 content,String tag){
            this.taskTag=tag;
            this.textContent=content;
        }

        @Override
        public void run() {
            MessageSenderProvider.getInstance().sendMessage(getContext(), ConversationType.PRIVATE, conversationId, textContent, new SendResultCallback() {
                @Override
                public void onCompleted(boolean success, Integer messageId, ConversationMessage data) {
                    // As with voice, the id is recorded for the tag whatever the value of success.
                    messageList.addTaskTag(taskTag, String.valueOf(messageId));
                }
            }, null);
        }
    }

}
