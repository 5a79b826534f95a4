/*
 * Runs the IM client against a local ImServer on a free port and checks a full round trip. One
 * user sends, a second user connects and receives, and the second user's conversation list
 * reflects the message. The server address reaches the client through the im.server system
 * property and the app key through the init config callback, both set before init. Every step is
 * asynchronous, so callbacks write into one-element arrays or lists and await idles the main
 * looper until the values appear.
 */
package com.cloud.im.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.cloud.im.api.ConnectionManager;
import com.cloud.im.beans.AppKeyInfo;
import com.cloud.im.beans.ContactIds;
import com.cloud.im.beans.LocationMessage2;
import com.cloud.im.beans.Conversation2;
import com.cloud.im.beans.ConversationMessage;
import com.cloud.im.beans.TextMessage2;
import com.cloud.im.beans.UserInfo2;
import com.cloud.im.enums.ConversationType;
import com.cloud.im.enums.MessageDirection;
import com.cloud.im.enums.ResultCode;
import com.cloud.im.enums.SentStatus;
import com.cloud.im.provider.CacheServiceProvider;
import com.cloud.im.provider.MessageSenderProvider;
import com.cloud.im.provider.MessageServiceProvider;
import com.cloud.im.provider.SessionServiceProvider;

import imserver.ImServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImMessageRoundTripTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One shared manager is configured, initialised and connected again in every run.
     */
    private final ConnectionManager connection = CacheServiceProvider.getInstance();

    private ImServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 gives a free port, read back with getPort for the system property.
        server = ImServer.start(0);
        System.setProperty("im.server", "127.0.0.1:" + server.getPort());
        connection.setInitConfigCallback(() -> {
            AppKeyInfo key = new AppKeyInfo();
            key.setAppKey("local");
            return key;
        });
        connection.init(context);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void textSentByAReachesBAndShowsInBsConversationList() throws Exception {
        List<ConversationMessage> received = new ArrayList<>();
        // Registered before any connection so a message delivered to MB during its connect is
        // captured.
        SessionServiceProvider.getInstance().setOnReceiveMessageListener(context, (message, left) -> received.add(message));

        // Connecting with MA's token makes MA the sender; tokens from issueToken are accepted,
        // unlike the forged one used further down.
        assertEquals(ResultCode.Success, connect(server.issueToken("MA")));
        TextMessage2 text = TextMessage2.obtain("is the camera still free?");
        UserInfo2 alice = new UserInfo2();
        alice.setUserId("MA");
        alice.setUserName("Alice");
        text.setUserInfo(alice);
        Boolean[] sent = new Boolean[1];
        // The callback's first argument reports success; sent[0] stays null until it fires, which
        // is what await waits for.
        MessageSenderProvider.getInstance().sendMessage(context, ConversationType.PRIVATE, "MB", text, (ok, id, msg) -> sent[0] = ok, null);
        await(() -> sent[0] != null);
        assertTrue(sent[0]);

        // The second connect on the same manager uses MB's token, after which the message sent
        // earlier to MB reaches the listener.
        assertEquals(ResultCode.Success, connect(server.issueToken("MB")));
        await(() -> !received.isEmpty());
        ConversationMessage message = received.get(0);
        // On a received private message the target id is the sender, MA, and the direction is
        // RECEIVE.
        assertEquals("MA", message.getTargetId());
        assertEquals(MessageDirection.RECEIVE, message.getMessageDirection());
        assertEquals("is the camera still free?", ((TextMessage2) message.getMessageContent()).getContent());

        List<List<Conversation2>> lists = new ArrayList<>();
        MessageServiceProvider.getInstance().getConversationList(context, (boolean ok, List<Conversation2> list, ContactIds ids) -> lists.add(list));
        await(() -> !lists.isEmpty());
        // MB sees one conversation, with MA. It has one unread message, the sender name taken from
        // the UserInfo2 attached before sending, and the text as its latest message.
        assertEquals(1, lists.get(0).size());
        Conversation2 conversation = lists.get(0).get(0);
        assertEquals("MA", conversation.getTargetId());
        assertEquals(1, conversation.getUnreadMessageCount());
        assertEquals("Alice", conversation.getSenderUserName());
        assertEquals("is the camera still free?", conversation.getLatestMessage().getContent());
    }

    @Test
    public void aLocationSentIsReportedOnceItIsSent() throws Exception {
        assertEquals(ResultCode.Success, connect(server.issueToken("MA")));
        LocationMessage2 location = LocationMessage2.obtain();
        location.setLat(30.27);
        location.setLng(120.15);
        location.setPoi("West Lake");
        List<ConversationMessage> reports = new ArrayList<>();
        // A report adds the message when ok is true and null otherwise, so a failure shows up as a
        // null entry and the getSentStatus call below fails.
        MessageSenderProvider.getInstance().sendMessage(context, ConversationType.PRIVATE, "MB", location, (ok, id, msg) -> reports.add(ok ? msg : null), null);
        await(() -> !reports.isEmpty());
        // the first report is the server's answer, not the local copy while it is on its way
        assertEquals(SentStatus.SENT, reports.get(0).getSentStatus());
    }

    @Test
    public void tokenTheServerDidNotIssueIsReportedIncorrect() throws Exception {
        // A token the server never issued gives Incorrect rather than Success.
        assertEquals(ResultCode.Incorrect, connect("forged-token"));
    }

    /**
     * Waits via await until the connect callback supplies a code; the user id it also passes is
     * not checked.
     */
    private ResultCode connect(String token) throws InterruptedException {
        ResultCode[] result = new ResultCode[1];
        connection.connect(context, token, (userId, code) -> result[0] = code);
        await(() -> result[0] != null);
        return result[0];
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 s, then fails with
     * "timed out" if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
