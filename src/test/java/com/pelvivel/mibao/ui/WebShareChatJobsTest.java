package com.pelvivel.mibao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cloud.basicfun.BaseH5Activity;
import com.cloud.basicfun.h5.BaseH5WebView;
import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.components.H5WebView;
import com.pelvivel.mibao.utils.ChatManager;
import com.pelvivel.mibao.viewModels.ThematicItemModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import imserver.ImServer;
import server.TestServer;

/** Web pages, sharing a goods and chat with a shop, through the app's screens against the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class WebShareChatJobsTest extends ScreenJobs {
    private ImServer im;

    @Before
    public void setUp() throws Exception {
        im = ImServer.start(0);
        System.setProperty("im.server", "127.0.0.1:" + im.getPort());
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        im.stop();
    }

    @Test
    public void pageCallOpensScreenByScheme() throws Exception {
        // A bare activity stands in for whatever screen opens the page, so the intent it starts
        // can be read off its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BaseH5Activity.startActivityForUrl(from, H5WebViewActivity.class, server.base() + "/h5/notice/rules", "");
        H5WebViewActivity page = open(shadowOf(from).getNextStartedActivity(), H5WebViewActivity.class);
        H5WebView web = (H5WebView) page.findViewById(R.id.h5_wv);
        // The page's script bridge is the object registered under the name mibao on the inner web
        // view; calling it directly acts as the page's script would.
        BaseH5WebView.BaseH5ForJs js = (BaseH5WebView.BaseH5ForJs) shadowOf(web.getWebView()).getJavascriptInterface("mibao");

        // A scheme link naming goods 101 must start the goods page with 101 in GOODS_ID, the same
        // extra openGoods sets.
        js.openAppUiBySchemeUrl("mibaostore://tenancy/goodsDetail?goodsId=101");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SelfSupportGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("GOODS_ID", 0));
    }

    @Test
    public void discoverTabPagesItsArticles() throws Exception {
        // 35 articles in the discover tab's first list, whose pages hold 30
        JSONObject seed = seed();
        for (int i = 1; i <= 35; i++) {
            // Each added article clones the seed's first article and overrides id, title and type,
            // so ids run from 101 to 135, titles from Pick 1 to Pick 35, and every added article
            // has type best.
            JSONObject article = (JSONObject) seed.getJSONArray("articles").getJSONObject(0).clone();
            article.put("id", 100 + i);
            article.put("title", "Pick " + i);
            article.put("type", "best");
            seed.getJSONArray("articles").add(article);
        }
        // Replaces the backend that set-up started with one running on the enlarged seed.
        server = startWith(seed);

        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.footer_main_tab3).performClick();
        // Clicking the third footer tab shows the discover tab; the wait polls until its list
        // exists and holds exactly one page of 30.
        await(() -> main.findViewById(R.id.thematic_list_lv) != null && ((ListView) main.findViewById(R.id.thematic_list_lv)).getCount() == 30);
        ListView list = main.findViewById(R.id.thematic_list_lv);
        // scrolled to its end, the list adds the next page to the first
        list.setSelection(29);
        await(() -> list.getCount() == 35);
        // With 35 rows the first is still Pick 1, so the second page of 5 was added after the
        // first instead of replacing it.
        assertEquals("Pick 1", ((ThematicItemModel) list.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void shareGoodsHandsItsLinkToTheShareChooser() throws Exception {
        signIn("13700000031");
        Intent intent = new Intent(context, SelfSupportGoodsDetailsActivity.class).putExtra("GOODS_ID", 101);
        SelfSupportGoodsDetailsActivity goods = Robolectric.buildActivity(SelfSupportGoodsDetailsActivity.class, intent).setup().get();
        // Waits for the seeded goods name to appear, so the page has loaded before share is
        // clicked.
        await(() -> texts(goods.getWindow().getDecorView()).contains("Phone A 128G"));
        goods.findViewById(R.id.share_tv).performClick();
        // The share panel is a popup window, and the wait needs it both created and showing before
        // its entry is tapped.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.share_wx).performClick();

        // Tapping the share_wx entry must end in a system chooser that wraps an ACTION_SEND intent
        // whose text carries the goods link path /goods/101.
        Intent chooser = shadowOf(goods).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text itself is the failure message, so a failing run shows what was shared.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("/goods/101"));
    }

    @Test
    public void chatMessageReachesShopAndReplyShowsInChatAndConversationList() throws Exception {
        signIn("13700000032");
        ChatManager.getInstance().clearToken(); // no session left by an earlier test
        ChatManager.getInstance().connect(context, true); // as the login screens do
        // Chat must be connected before the shop's contact button is used; otherwise sending has
        // no session to go through.
        await(() -> !ChatManager.getInstance().isDisConnecte());

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StoreActivity.startStoreActivity(from, 1, 101);
        StoreActivity shop = open(shadowOf(from).getNextStartedActivity(), StoreActivity.class);
        // The wait on the seeded shop name confirms the shop page has loaded before its contact
        // button is clicked.
        await(() -> texts(shop.getWindow().getDecorView()).contains("Corner Rentals"));
        shop.findViewById(R.id.communication_ll).performClick();
        ChatActivity chat = open(shadowOf(shop).getNextStartedActivity(), ChatActivity.class);

        try (Socket s = new Socket("127.0.0.1", im.getPort())) { // the shop's end
            // A 10-second read timeout makes a message that never arrives fail the test instead of
            // hanging it.
            s.setSoTimeout(10000);
            PrintWriter out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            out.println(ImServer.line("CONNECT", im.issueToken("M1")));
            assertEquals("OK", ImServer.fields(in.readLine())[0]);

            ((TextView) chat.findViewById(R.id.keId)).setText("Is the camera free next week?");
            chat.findViewById(R.id.tvSendActionId).performClick();
            // The user's message reaches the shop socket as MSG fields. Field 2 must be U followed
            // by the cached user id, and field 5 must be JSON whose content is the typed text.
            String[] msg = ImServer.fields(in.readLine());
            assertEquals("MSG", msg[0]);
            assertEquals("U" + UserCacheManager.getDefault().getCacheUserInfo(context).getUserId(), msg[2]);
            assertEquals("Is the camera free next week?", JSON.parseObject(msg[5]).getString("content"));

            JSONObject reply = new JSONObject();
            reply.put("content", "Yes, it is");
            // The reply goes back by SEND, addressed to that same sender with a JSON body holding
            // content, and it must show in the open chat.
            out.println(ImServer.line("SEND", "1", "PRIVATE", msg[2], "RC:TxtMsg", reply.toJSONString()));
            await(() -> texts(chat.getWindow().getDecorView()).contains("Yes, it is"));
        }
        // the voice key shows another icon in voice mode, and its first again back in text mode
        TextView voiceKey = chat.findViewById(com.cloud.im.R.id.ibVoice);
        String textModeIcon = voiceKey.getText().toString();
        voiceKey.performClick();
        assertNotEquals(textModeIcon, voiceKey.getText().toString());
        voiceKey.performClick();
        assertEquals(textModeIcon, voiceKey.getText().toString());
        // A conversation list built after the exchange must also show the reply text.
        ConversationListActivity conversations = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
        await(() -> texts(conversations.getWindow().getDecorView()).contains("Yes, it is"));
    }

    @Test
    public void notificationsLoadTenAPageAndMoreOnPullUp() throws Exception {
        signIn("13700000033"); // the welcome notice, then ten more
        // Ten feedback posts plus the welcome notice make eleven notices, one more than the first
        // page of ten.
        for (int i = 1; i <= 10; i++) http("POST", "/feedback/feedbackInfo", "content=Note " + i);
        MessageNotificationActivity notices = Robolectric.buildActivity(MessageNotificationActivity.class).setup().get();
        XRefreshListView refresh = (XRefreshListView) notices.findViewById(R.id.message_notification_xlv);
        // Waits for the first page and for its refresh to end, so the pull-up is not taken while a
        // refresh is still running.
        await(() -> refresh.getListView().getCount() == 10 && !refresh.isRefreshing());
        refresh.getListView().setSelection(9); // scrolled to the end, then pulled up
        shadowOf(Looper.getMainLooper()).idle();
        // A down, a move and an up that share one down time, with y falling from 400 to 200 to
        // 100, form a single upward drag at the list's end, which is the pull-up that loads more.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100, 0));
        // Loading more brings the count to 11, and with rows present the empty view must stay
        // gone.
        await(() -> refresh.getListView().getCount() == 11);
        assertEquals(View.GONE, notices.findViewById(R.id.list_empty).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

}
