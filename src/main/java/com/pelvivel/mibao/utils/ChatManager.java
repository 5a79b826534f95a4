/*
 * Wraps the chat SDK providers in one lazily created instance that holds the connection flag and
 * the login token. init must run before connecting: it sets the app-key provider, initialises the
 * cache service, registers listeners for received messages, sent messages and connection changes,
 * and then starts push. connect either asks AccountRepository for a token, whose callback calls
 * connect again, or connects with the stored token. Sent and received messages both write a
 * user-to-target relation through the DAO and post FlagEvents on EventBus. Received messages may
 * also raise a system notification and post an unread-flag event.
 */
package com.pelvivel.mibao.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.notifications.NotifyProperties;
import com.cloud.basicfun.notifications.RxNotification;
import com.cloud.core.Action;
import com.cloud.core.ObjectJudge;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.ValidUtils;
import com.cloud.im.beans.AppKeyInfo;
import com.cloud.im.beans.BaseMessageContent;
import com.cloud.im.beans.ConversationMessage;
import com.cloud.im.beans.ImageMessage2;
import com.cloud.im.beans.ReceivedStatus;
import com.cloud.im.beans.TextMessage2;
import com.cloud.im.beans.VoiceBean;
import com.cloud.im.api.CompletionCallback;
import com.cloud.im.api.ConnectCallback;
import com.cloud.im.api.ConnectionStatusListener;
import com.cloud.im.api.InitConfigProvider;
import com.cloud.im.api.OnReceiveMessageListener;
import com.cloud.im.api.SentMessageListener;
import com.cloud.im.api.ValueCallback2;
import com.cloud.im.enums.ConnectionState;
import com.cloud.im.enums.ConversationType;
import com.cloud.im.enums.ResultCode;
import com.cloud.im.provider.CacheServiceProvider;
import com.cloud.im.provider.ContactServiceProvider;
import com.cloud.im.provider.MessageSenderProvider;
import com.cloud.im.provider.MessageServiceProvider;
import com.cloud.im.provider.SessionServiceProvider;
import com.cloud.im.utils.ChatStateManager;
import com.pelvivel.mibao.MibaoApplication;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.beans.AppConfig;
import com.pelvivel.mibao.beans.ChatTarget;
import com.pelvivel.mibao.beans.UserInfo2;
import com.pelvivel.mibao.config.MibaoConfigManager;
import com.pelvivel.mibao.daos.DaoAccess;
import com.pelvivel.mibao.daos.UserConversationRelationDao;
import com.pelvivel.mibao.callbacks.ConnectionCallback;
import com.pelvivel.mibao.ui.ChatActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatManager {

    /**
     * Created by getInstance on first use and reused after that.
     */
    private static ChatManager instance = null;

    private AccountRepository userService = new AccountRepository();

    /**
     * Starts true and stays true until a connection succeeds; connect does nothing while it is
     * false. clearToken, being kicked off and the loss states set it back to true.
     */
    private boolean disconnected = true;

    /**
     * An empty value makes connect request a new token from the server instead of connecting.
     */
    private String token = "";

    /**
     * Optional observer set by setOnRongConnectListener; every use is null-checked, so leaving it
     * unset is allowed.
     */
    private ConnectionCallback connectListener = null;

    public static ChatManager getInstance() {
        if (null == instance) {
            instance = new ChatManager();
        }
        return instance;
    }

    /**
     * Resetting both fields means the next connect call fetches a fresh token before connecting;
     * the cache service is then logged out.
     */
    public void clearToken() {
        token = "";
        disconnected = true;
        CacheServiceProvider.getInstance().logout(MibaoApplication.getInstance());
    }

    public void init(Context context) {
        // The app key is read from MibaoConfigManager when getRxInitConfig is called, not when the
        // provider is created here.
        InitConfigProvider rongInitConfigProvider = new InitConfigProvider() {
            @Override
            public AppKeyInfo getRxInitConfig() {
                AppConfig appConfigInfo = MibaoConfigManager.getInstance().getMbConfig();
                AppKeyInfo appKeyInfo = new AppKeyInfo();
                appKeyInfo.setAppKey(appConfigInfo.getRongAppKey());
                return appKeyInfo;
            }
        };
        // The provider is set before init, so it is already in place when initialisation runs.
        CacheServiceProvider.getInstance().setInitConfigCallback(rongInitConfigProvider);
        CacheServiceProvider.getInstance().init(context);
        SessionServiceProvider.getInstance().setOnReceiveMessageListener(context, new OnReceiveMessageListener() {
            @Override
            public boolean onReceiveMessageListener(ConversationMessage message, int i) {
                // Every incoming message goes through handleReceivedMessage; the int argument is
                // ignored.
                handleReceivedMessage(message);
                return false;
            }
        });
        MessageSenderProvider.getInstance().setOnSentMessageListener(new SentMessageListener() {
            @Override
            public void onSentMessage(boolean result, String errCode, int messageId, ConversationMessage rxMessage) {
                // Only a successful send that carries a message is recorded; failures leave both
                // the DAO and the event bus untouched.
                if (result && null != rxMessage) {
                    // 聊天记录列表本地数据库 添加跟聊天对象的关系
                    final ChatTarget target = new ChatTarget();
                    target.setUserId(UserCacheManager.getDefault().getCacheUserInfo(MibaoApplication.getInstance()).getUserId());
                    target.setTargetId(rxMessage.getTargetId());
                    // The relation is written with insert-or-replace inside the callback that
                    // receives the DAO.
                    DaoAccess.getInstance().getUserConversationRelationDao(new Action<UserConversationRelationDao>() {
                        @Override
                        public void call(UserConversationRelationDao userConversationRelationDao) {
                            userConversationRelationDao.insertOrReplaceInTx(target);
                        }
                    });

                    // 通知刷新
                    FlagEvent rxEvent = new FlagEvent();
                    // The same key is posted after received messages, so one subscriber refreshes
                    // for both sent and received traffic.
                    rxEvent.setKey("47b03b9a1d444294bd4483a62c81f511");
                    EventBus.getDefault().post(rxEvent);
                }
            }
        });

        CacheServiceProvider.getInstance().setConnectionStatusListener(new ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionState connectionState) {
                // Being kicked off by another client clears the token and posts the string event
                // "sso" without reconnecting, unlike the loss states below.
                if (connectionState == ConnectionState.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    disconnected = true;
                    token = "";
                    EventBus.getDefault().post("sso");

                } else if (connectionState == ConnectionState.CONNECTED) {
                    // Marking the flag false lets connect skip its work while the session is up.
                    disconnected = false;
                    if (connectListener != null) {
                        connectListener.onConnected();
                    }

                } else if (connectionState == ConnectionState.DISCONNECTED || connectionState == ConnectionState.NETWORK_UNAVAILABLE ||
                        connectionState == ConnectionState.SERVER_INVALID || connectionState == ConnectionState.TOKEN_INCORRECT) {
                    // For these loss states the listener is told a reconnect is under way, the
                    // token is cleared and connect runs again. Because the token is empty, each
                    // recovery goes through getRongToken, then tokenCallback, then connect again
                    // with the new token.
                    if (connectListener != null) {
                        connectListener.onConnecting();
                    }
                    disconnected = true;
                    token = "";
                    connect(MibaoApplication.getInstance(), false);
                }
            }
        });
        // 初始化推送
        CacheServiceProvider.getInstance().initPush(context);
    }

    public void connect(Context context, boolean reconnectCancel) {
        // While connected, the call does nothing. reconnectCancel only decides whether
        // onConnecting is reported before the attempt.
        if (disconnected) {
            if (reconnectCancel && connectListener != null) {
                connectListener.onConnecting();
            }

            if (TextUtils.isEmpty(token)) {
                // No SDK connect happens here; tokenCallback stores the result and calls connect
                // again.
                userService.getRongToken(context, tokenCallback);
            } else {
                CacheServiceProvider.getInstance().connect(context, token, new ConnectCallback() {
                    @Override
                    public void onConnectCallback(String s, ResultCode resultCode) {
                        // Success marks the connection up, and Incorrect or Error keep it down.
                        // Any other result code leaves the flag as it was.
                        if (resultCode == ResultCode.Success) {
                            disconnected = false;

                        } else if (resultCode == ResultCode.Incorrect || resultCode == ResultCode.Error) {
                            disconnected = true;
                        }
                    }
                });
            }
        }
    }

    /**
     * 融云token
     */
    private OnSuccessfulListener<String> tokenCallback = new OnSuccessfulListener<String>() {
        // Stores the fetched token and retries. An empty token is not retried here, so it does
        // not trigger another request.
        @Override
        public void onSuccessful(String result, String cookie) {
            token = result;
            if (!TextUtils.isEmpty(token)) {
                connect(MibaoApplication.getInstance(), false);
            }
        }
    };

    /**
     * 处理接收到的消息
     * 如果是聊天页面，则处理消息逻辑
     * 否则，获取昵称显示通知
     */
    private void handleReceivedMessage(ConversationMessage message) {
        // 聊天记录列表本地数据库 添加跟聊天对象的关系
        final ChatTarget target = new ChatTarget();
        // The relation pairs the cached user's id with the sender's target id, as the sent-message
        // listener does.
        target.setUserId(UserCacheManager.getDefault().getCacheUserInfo(MibaoApplication.getInstance()).getUserId());
        target.setTargetId(message.getTargetId());
        DaoAccess.getInstance().getUserConversationRelationDao(new Action<UserConversationRelationDao>() {
            @Override
            public void call(UserConversationRelationDao userConversationRelationDao) {
                userConversationRelationDao.insertOrReplaceInTx(target);
            }
        });

        // 通知收到新消息
        FlagEvent rxEvent = new FlagEvent();
        // This key differs from the refresh key and carries the message itself as data.
        rxEvent.setKey("a47036bb532a407db891bf42d1474e2a");
        rxEvent.setData(message);
        EventBus.getDefault().post(rxEvent);

        // 在聊天页
        if (ChatStateManager.getInstance().isChating(MibaoApplication.getInstance())) {

            // While the chat screen is open, the message is marked read. The refresh event is
            // posted only if that update succeeds.
            ReceivedStatus status = message.getReceivedStatus();
            status.setIsRead(true);
            ContactServiceProvider.getInstance().setMessageReceivedStatus(MibaoApplication.getInstance(), message.getMessageId(), status, new CompletionCallback() {
                @Override
                public void onCompleted(boolean result) {
                    if (result) {
                        // 通知刷新
                        FlagEvent chargeEvent = new FlagEvent();
                        chargeEvent.setKey("47b03b9a1d444294bd4483a62c81f511");
                        EventBus.getDefault().post(chargeEvent);
                    }
                }
            });

        } else {
            // A notification is raised only when the chat screen is destroyed and the app is
            // either not in front or running in the background. Content types other than text,
            // image and voice get no notification.
            if (ChatStateManager.getInstance().isDestroyChat(MibaoApplication.getInstance()) && (!MibaoApplication.getInstance().isFront() || ObjectJudge.isBackgroundRunning(MibaoApplication.getInstance()))) {
                BaseMessageContent baseMessage = message.getMessageContent();
                if (baseMessage instanceof TextMessage2) {
                    // Text content is shown as is; images and voice get fixed labels.
                    notice(message.getTargetId(), baseMessage.getContent());

                } else if (baseMessage instanceof ImageMessage2) {
                    notice(message.getTargetId(), "图片消息");

                } else if (baseMessage instanceof VoiceBean) {
                    notice(message.getTargetId(), "语音消息");
                }
            }

            // 通知刷新
            FlagEvent chargeEvent = new FlagEvent();
            // Unlike the chat-screen branch, this refresh is posted whether or not any
            // notification was shown.
            chargeEvent.setKey("47b03b9a1d444294bd4483a62c81f511");
            EventBus.getDefault().post(chargeEvent);
        }
        // The unread flag is recomputed after every received message, in either branch.
        noticeMessageTagStatus();
    }

    public boolean isDisConnecte() {
        return disconnected;
    }

    /**
     * 获取到消息发送者信息后，通知工具类层更新通知栏
     *
     * @param userId 用户id
     * @param title  通知内容
     */
    public void notice(final String userId, final String title) {
        if (!TextUtils.isEmpty(userId)) {
            // The digit pattern is matched against userId through ValidUtils.matche, and the
            // result is used as the lookup id.
            String mobileId = ValidUtils.matche("[\\d]+", userId);
            userService.getIMUserInfo(MibaoApplication.getInstance(), mobileId, 0, new OnSuccessfulListener<List<UserInfo2>>() {
                @Override
                public void onSuccessful(List<UserInfo2> result, String cookie) {
                    // A null or empty result shows nothing.
                    if (!ObjectJudge.isNullOrEmpty(result)) {
                        UserInfo2 bean = result.get(0);
                        // Only the first returned user is used, and its id gets an "M" prefix, so
                        // an id of 42 is passed on as "M42".
                        showNotification(String.format("M%s", bean.getId()), bean.getName(), title);
                    }
                }
            });
        }
    }

    /**
     * 显示通知
     */
    private void showNotification(String userId, String nickName, String title) {
        // Every message uses the same fixed title and notification id; only the text varies.
        NotifyProperties proper = new NotifyProperties();
        proper.setIcon(R.drawable.mibao_icon);
        proper.setTitle("您有新的消息");
        proper.setText(title);
        proper.setNotificationId(563727964);
        // Tapping the notification opens ChatActivity with the prefixed user id, the nickname and
        // a boolean set to true under the bundle keys below.
        Intent intent = new Intent();
        intent.setClass(MibaoApplication.getInstance(), ChatActivity.class);
        Bundle bd = new Bundle();
        bd.putString("64d9918d88e04473bce249fe4a2e1e26", userId);
        bd.putString("47b03b9a1d444294bd4483a62c81f511", nickName);
        bd.putBoolean("781a83a630054e37a398628ac6c8f05c", true);
        intent.putExtras(bd);
        RxNotification.getInstance().buildNotify(MibaoApplication.getInstance(), proper, intent);
    }

    public void noticeMessageTagStatus() {
        // Counts unread messages in private conversations only.
        MessageServiceProvider.getInstance().getUnreadCount(MibaoApplication.getInstance(), new ValueCallback2<Integer>() {
            @Override
            public void onCompleted(boolean isSuccess, Integer value) {
                if (isSuccess) {
                    FlagEvent smartEvent = new FlagEvent();
                    smartEvent.setKey("87cf299e9ddf42828a0ef8a8189a0348");
                    // The event data is true when at least one message is unread. A failed query
                    // posts nothing.
                    smartEvent.setData(value > 0);
                    EventBus.getDefault().post(smartEvent);
                }
            }
        }, ConversationType.PRIVATE);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnRongConnectListener(ConnectionCallback connectListener) {
        this.connectListener = connectListener;
    }
}
