// Stand-in for the RongCloud IM client SDK (io.rong.*), which is not served: it talks to the local stubs/imserver.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import imserver.ImServer;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for RongCloud's IM client (io.rong.imlib.RongIMClient). Connect, send and receive go
 * through the local IM server of stubs/imserver, found at the system property {@code im.server}
 * (host:port, default 127.0.0.1:7001). The messages and conversations of each user signed in here
 * are kept in memory. Callbacks and listeners run on the main thread, as the SDK's do.
 */
public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN(-1), NOT_IN_GROUP(22406), NOT_IN_CHATROOM(23406), RC_NET_UNAVAILABLE(30002);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onProgress(Message message, int progress);

        public abstract void onSuccess(Message message);
    }

    public interface OnReceiveMessageListener {
        /** left: how many messages of the current batch (offline messages at connect) still follow. */
        boolean onReceived(Message message, int left);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        /**
         * This stub never calls this method or onMessageReceiptResponse and reports only
         * onReadReceiptReceived, for private conversations; the SDK calls both for read-receipt
         * requests and responses in group conversations.
         */
        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId, HashMap<String, Long> respondUsers);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT, SERVER_INVALID }

        void onChanged(ConnectionStatus status);
    }

    private interface Sent {
        void done(ErrorCode error);
    }

    /** Object names of the built-in contents; other contents travel under their class name. */
    private static final String[][] TAGS = {{"RC:TxtMsg", TextMessage.class.getName()}, {"RC:ImgMsg", ImageMessage.class.getName()},
            {"RC:VcMsg", VoiceMessage.class.getName()}, {"RC:LBSMsg", LocationMessage.class.getName()}, {"RC:CmdMsg", CommandMessage.class.getName()}};
    private static final AtomicInteger nextId = new AtomicInteger();
    private static final Map<String, Store> stores = new HashMap<>();
    private static RongIMClient instance;
    private static ConnectionStatusListener statusListener;
    private static OnReceiveMessageListener receiveListener;
    private static ReadReceiptListener receiptListener;

    private final Context context;
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final Map<String, Sent> sending = new ConcurrentHashMap<>();
    private volatile Socket socket;
    private volatile PrintWriter out;
    private volatile String userId;
    private volatile String token;

    private RongIMClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Null until init. */
    public static RongIMClient getInstance() {
        return instance;
    }

    /** The app key names the app at the vendor; the local server serves one app, so it is not checked. */
    public static synchronized void init(Context context, String appKey) {
        if (instance == null) instance = new RongIMClient(context);
    }

    public static RongIMClient connect(String token, ConnectCallback callback) {
        if (instance != null) {
            instance.open(token, callback);
        } else if (callback != null) {
            callback.onError(ErrorCode.UNKNOWN);
        }
        return instance;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
        receiptListener = listener;
    }

    public void reconnect(ConnectCallback callback) {
        if (socket != null) {
            if (callback != null) main(() -> callback.onSuccess(userId));
        } else if (token != null) {
            open(token, callback);
        }
    }

    /** Closes the connection; as the app asked for it, no status change is reported. */
    public void disconnect() {
        io.execute(() -> drop(socket));
    }

    public void logout() {
        token = null;
        disconnect();
    }

    private void open(String t, ConnectCallback cb) {
        token = t;
        io.execute(() -> {
            drop(socket);
            status(ConnectionStatusListener.ConnectionStatus.CONNECTING);
            String[] hostPort = System.getProperty("im.server", "127.0.0.1:7001").split(":");
            try {
                Socket s = new Socket(hostPort[0], Integer.parseInt(hostPort[1]));
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                PrintWriter w = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
                w.println(ImServer.line("CONNECT", t));
                String[] reply = ImServer.fields(String.valueOf(in.readLine()));
                if (!"OK".equals(reply[0])) {
                    s.close();
                    status(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                    if (cb != null) main(cb::onTokenIncorrect);
                    return;
                }
                synchronized (this) {
                    socket = s;
                    out = w;
                    userId = reply[1];
                }
                status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (cb != null) main(() -> cb.onSuccess(reply[1]));
                Thread reader = new Thread(() -> read(s, in), "im-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException | RuntimeException e) {
                status(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                if (cb != null) main(() -> cb.onError(ErrorCode.RC_NET_UNAVAILABLE));
            }
        });
    }

    private void read(Socket s, BufferedReader in) {
        boolean kicked = false;
        try {
            for (String l; (l = in.readLine()) != null; ) {
                String[] f = ImServer.fields(l);
                kicked |= "KICKED".equals(f[0]);
                main(() -> handle(f));
            }
        } catch (IOException ignored) {
            // the connection is gone
        }
        if (drop(s)) {
            status(kicked ? ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT
                    : ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
        }
    }

    /** Closes s if it is the current connection; sends still waiting for the server then fail. */
    private synchronized boolean drop(Socket s) {
        if (s == null || s != socket) return false;
        socket = null;
        out = null;
        try {
            s.close();
        } catch (IOException ignored) {
            // closed anyway
        }
        for (String req : sending.keySet()) main(() -> finish(req, ErrorCode.RC_NET_UNAVAILABLE));
        return true;
    }

    private synchronized void handle(String[] f) {
        if ("ACK".equals(f[0])) {
            Message m = find(Integer.parseInt(f[1]));
            if (m != null) {
                m.setUId(f[2]);
                m.setSentTime(Long.parseLong(f[3]));
            }
            finish(f[1], null);
        } else if ("NACK".equals(f[0])) {
            // Every send in a conversation that is not private ends here, because the local server
            // routes only private ones and answers the rest with NOT_IN_GROUP; the SDK delivers
            // group messages to the group's members.
            finish(f[1], ErrorCode.valueOf(f[2]));
        } else if ("MSG".equals(f[0])) {
            Message m = new Message();
            m.setUId(f[1]);
            m.setSenderUserId(f[2]);
            m.setTargetId(f[2]);
            m.setConversationType(Conversation.ConversationType.valueOf(f[3]));
            m.setObjectName(f[4]);
            m.setContent(decode(f[4], f[5]));
            m.setSentTime(Long.parseLong(f[6]));
            m.setReceivedTime(System.currentTimeMillis());
            m.setMessageDirection(Message.MessageDirection.RECEIVE);
            m.setSentStatus(Message.SentStatus.SENT);
            m.setMessageId(nextId.incrementAndGet());
            if (m.getContent() instanceof VoiceMessage) saveVoice((VoiceMessage) m.getContent(), f[1]);
            store().add(m);
            if (receiveListener != null) receiveListener.onReceived(m, Integer.parseInt(f[7]));
        } else if ("RECEIPT".equals(f[0])) {
            // the other side has read what this user sent up to the given time
            Message last = null;
            for (Message m : store().of(Conversation.ConversationType.valueOf(f[2]), f[1])) {
                if (m.getMessageDirection() == Message.MessageDirection.SEND && m.getSentStatus() == Message.SentStatus.SENT
                        && m.getSentTime() <= Long.parseLong(f[3])) {
                    m.setSentStatus(Message.SentStatus.READ);
                    last = m;
                }
            }
            if (last != null && receiptListener != null) receiptListener.onReadReceiptReceived(last);
        }
    }

    private void saveVoice(VoiceMessage voice, String uid) {
        if (TextUtils.isEmpty(voice.getBase64())) return;
        File file = new File(context.getCacheDir(), "voice_" + uid + ".amr");
        try {
            Files.write(file.toPath(), Base64.decode(voice.getBase64(), Base64.NO_WRAP));
            voice.setUri(Uri.fromFile(file));
        } catch (IOException | IllegalArgumentException ignored) {
            // the clip stays unplayable
        }
    }

    private static MessageContent decode(String objectName, String body) {
        String cls = objectName;
        for (String[] t : TAGS) if (t[0].equals(objectName)) cls = t[1];
        try {
            return (MessageContent) Class.forName(cls).getConstructor(byte[].class).newInstance((Object) body.getBytes(StandardCharsets.UTF_8));
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    private static String objectName(MessageContent content) {
        for (String[] t : TAGS) if (t[1].equals(content.getClass().getName())) return t[0];
        return content.getClass().getName();
    }

    /** Stores m as sent by this user, reports it attached, hands it to the server and reports the result. */
    private synchronized void transmit(Message m, Runnable attached, Sent done) {
        m.setMessageId(nextId.incrementAndGet());
        m.setSenderUserId(userId);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSentStatus(Message.SentStatus.SENDING);
        m.setObjectName(objectName(m.getContent()));
        if (m.getSentTime() == 0) m.setSentTime(System.currentTimeMillis());
        store().add(m);
        main(attached);
        String req = String.valueOf(m.getMessageId());
        sending.put(req, error -> {
            m.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
            done.done(error);
        });
        io.execute(() -> {
            PrintWriter w = out;
            if (w == null) {
                main(() -> finish(req, ErrorCode.RC_NET_UNAVAILABLE));
                return;
            }
            byte[] body = m.getContent().encode();
            w.println(ImServer.line("SEND", req, m.getConversationType().name(), m.getTargetId(), m.getObjectName(),
                    body == null ? "" : new String(body, StandardCharsets.UTF_8)));
        });
    }

    private void finish(String req, ErrorCode error) {
        Sent s = sending.remove(req);
        if (s != null) s.done(error);
    }

    private static Message message(Conversation.ConversationType type, String targetId, MessageContent content) {
        Message m = new Message();
        m.setConversationType(type);
        m.setTargetId(targetId);
        m.setContent(content);
        return m;
    }

    /** The stored message is handed to result at once; callback gets the server's answer. */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, SendMessageCallback callback, ResultCallback<Message> result) {
        // pushContent and pushData are ignored here, so no push notification is raised for a
        // receiver who is offline; in the SDK they supply the push text and its payload.
        Message m = message(type, targetId, content);
        transmit(m, () -> {
            if (result != null) result.onSuccess(m);
        }, error -> {
            if (callback == null) return;
            if (error == null) callback.onSuccess(m.getMessageId());
            else callback.onError(m.getMessageId(), error);
        });
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        send(message, callback);
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        send(message, callback);
    }

    private void send(Message m, IRongCallback.ISendMessageCallback callback) {
        transmit(m, () -> {
            if (callback != null) callback.onAttached(m);
        }, error -> {
            if (callback == null) return;
            if (error == null) callback.onSuccess(m);
            else callback.onError(m, error);
        });
    }

    /**
     * There is no file server here: an image without a remote address goes out with its local one,
     * which other clients on this machine can open.
     */
    public void sendImageMessage(Conversation.ConversationType type, String targetId, ImageMessage content, String pushContent,
                                 String pushData, SendImageMessageCallback callback) {
        if (content.getRemoteUri() == null) content.setRemoteUri(content.getLocalUri());
        Message m = message(type, targetId, content);
        transmit(m, () -> {
            if (callback == null) return;
            callback.onAttached(m);
            // Progress is reported once, as 100, when the message is stored, and nothing is
            // uploaded; the SDK reports progress step by step while it uploads the image to its
            // file server.
            callback.onProgress(m, 100);
        }, error -> {
            if (callback == null) return;
            if (error == null) callback.onSuccess(m);
            else callback.onError(m, error);
        });
    }

    /** Tells the other side that this user has read its messages sent up to time. */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long time) {
        io.execute(() -> {
            PrintWriter w = out;
            if (w != null) w.println(ImServer.line("RECEIPT", type.name(), targetId, String.valueOf(time)));
        });
    }

    public synchronized void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Store s = store();
        s.messages.removeAll(s.of(type, targetId));
        s.conversation(type, targetId, false);
        answer(callback, true);
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Store s = store();
        for (Message m : s.of(type, targetId)) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE) m.getReceivedStatus().setRead();
        }
        s.conversation(type, targetId, false);
        answer(callback, true);
    }

    /** Joining chat rooms is not part of this stand-in, so this user is in none. */
    public void getChatRoomInfo(String roomId, int count, ChatRoomInfo.ChatRoomMemberOrder order, ResultCallback<ChatRoomInfo> callback) {
        if (callback != null) main(() -> callback.onError(ErrorCode.NOT_IN_CHATROOM));
    }

    /** Null when there is no such conversation. */
    public synchronized void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        answer(callback, store().conversation(type, targetId, false));
    }

    /** Top conversations first, then the latest message first. */
    public synchronized void getConversationList(ResultCallback<List<Conversation>> callback) {
        Store s = store();
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : s.conversations.values()) list.add(s.refresh(c));
        list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                : Long.compare(Math.max(b.getSentTime(), b.getReceivedTime()), Math.max(a.getSentTime(), a.getReceivedTime())));
        answer(callback, list);
    }

    public synchronized void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                               ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus status = store().muted.get(Store.key(type, targetId));
        answer(callback, status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status);
    }

    public synchronized void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                               Conversation.ConversationNotificationStatus status,
                                                               ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        store().muted.put(Store.key(type, targetId), status);
        store().conversation(type, targetId, false);
        answer(callback, status);
    }

    /** Up to count messages older than oldestMessageId (all when it is not positive), newest first. */
    public synchronized void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                                ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        List<Message> all = store().of(type, targetId);
        for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
            if (oldestMessageId <= 0 || all.get(i).getMessageId() < oldestMessageId) result.add(all.get(i));
        }
        answer(callback, result);
    }

    public synchronized void getUnreadCount(Conversation.ConversationType[] types, ResultCallback<Integer> callback) {
        Store s = store();
        int n = 0;
        for (Conversation c : s.conversations.values()) {
            if (Arrays.asList(types).contains(c.getConversationType())) n += s.refresh(c).getUnreadMessageCount();
        }
        answer(callback, n);
    }

    /** Takes the conversation off the list; its messages stay. */
    public synchronized void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        answer(callback, store().conversations.remove(Store.key(type, targetId)) != null);
    }

    public synchronized void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        Conversation c = store().conversation(type, targetId, false);
        if (c != null) c.setTop(isTop);
        answer(callback, c != null);
    }

    public synchronized void updateConversationInfo(Conversation.ConversationType type, String targetId, String title, String portraitUrl,
                                                    ResultCallback<Boolean> callback) {
        Conversation c = store().conversation(type, targetId, false);
        if (c != null) {
            c.setConversationTitle(title);
            c.setPortraitUrl(portraitUrl);
        }
        answer(callback, c != null);
    }

    public synchronized void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        for (int id : messageIds) store().messages.remove(find(id));
        answer(callback, true);
    }

    public synchronized void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status, ResultCallback<Boolean> callback) {
        Message m = find(messageId);
        if (m != null) m.setReceivedStatus(status);
        answer(callback, m != null);
    }

    private Message find(int messageId) {
        for (Message m : store().messages) if (m.getMessageId() == messageId) return m;
        return null;
    }

    private Store store() {
        String user = userId == null ? "" : userId;
        synchronized (stores) {
            Store s = stores.get(user);
            if (s == null) stores.put(user, s = new Store());
            return s;
        }
    }

    private static <T> void answer(ResultCallback<T> callback, T value) {
        if (callback != null) main(() -> callback.onSuccess(value));
    }

    private static void status(ConnectionStatusListener.ConnectionStatus status) {
        ConnectionStatusListener l = statusListener;
        if (l != null) main(() -> l.onChanged(status));
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** One user's messages and conversation list. */
    private static class Store {
        final List<Message> messages = new ArrayList<>();
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Map<String, Conversation.ConversationNotificationStatus> muted = new HashMap<>();

        static String key(Conversation.ConversationType type, String targetId) {
            return type + ":" + targetId;
        }

        void add(Message m) {
            messages.add(m);
            conversation(m.getConversationType(), m.getTargetId(), true);
        }

        List<Message> of(Conversation.ConversationType type, String targetId) {
            List<Message> list = new ArrayList<>();
            for (Message m : messages) if (m.getConversationType() == type && m.getTargetId().equals(targetId)) list.add(m);
            return list;
        }

        Conversation conversation(Conversation.ConversationType type, String targetId, boolean create) {
            Conversation c = conversations.get(key(type, targetId));
            if (c == null && create) conversations.put(key(type, targetId), c = new Conversation(type, targetId));
            return c == null ? null : refresh(c);
        }

        Conversation refresh(Conversation c) {
            List<Message> list = of(c.getConversationType(), c.getTargetId());
            int unread = 0;
            for (Message m : list) if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()) unread++;
            c.setLatest(list.isEmpty() ? null : list.get(list.size() - 1));
            c.setUnreadMessageCount(unread);
            Conversation.ConversationNotificationStatus status = muted.get(key(c.getConversationType(), c.getTargetId()));
            c.setNotificationStatus(status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status);
            return c;
        }
    }
}
