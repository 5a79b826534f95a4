/*
 * Runs whole rental-order journeys on the app's screens: placing an order, a failed credit check,
 * buyout, repair and exchange, returns by courier or at a shop, cancelling, and notices. One
 * static backend serves every test, and each test signs in under a phone number used by no other
 * test in the class. Accounts and orders are prepared with http calls and server methods; each
 * screen is then opened from the intent the one before it recorded, and the outcome is checked on
 * the backend's order JSON. chooseWayBack and orderFromGoodsPage hold the two screen paths that
 * several tests share.
 */
package com.pelvivel.mibao.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelvivel.mibao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import server.TestServer;

/**
 * The rental-order jobs through their screens, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends ScreenJobs {
    /** One backend for the class: the app keeps the server address it configured first. */
    private static TestServer backend;

    @Before
    public void setUp() throws Exception {
        // Started by the first test to run; later tests reuse it.
        if (backend == null) backend = TestServer.start();
        // The inherited server field is pointed at the shared backend before each test.
        server = backend;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void placeOrder() throws Exception {
        signIn("13700000011");
        // Real name, occupation and a contact address: the profile that lets the order button pass
        // the credit check.
        http("POST", "/faceId/realname", "name=Li Lei&certNo=110101199001011234");
        http("POST", "/users/perfectInfo", "occupationalIdentityType=student&workplace=School");
        // The contact's text becomes the address offered on the delivery screen.
        http("POST", "/userContacts", "name=Li Lei&phone=13700000011&text=1 Main Road");

        // the goods page's order button passes the credit check to the order confirmation
        TureOrderActivity confirm = open(orderFromGoodsPage(101), TureOrderActivity.class);
        SelectDeliverWayActivity deliver = follow(confirm, R.id.select_deliver_way_tv, SelectDeliverWayActivity.class);
        RecyclerView addresses = (RecyclerView) deliver.findViewById(R.id.recycler_view);
        await(() -> addresses.getChildCount() > 0);
        // The first address is picked; the confirmation screen then shows it.
        addresses.getChildAt(0).performClick();
        assertEquals("1 Main Road", confirm.addressSelectEt.getText().toString());

        AuthorizationTureActivity authorise = follow(confirm, R.id.true_order_tv, AuthorizationTureActivity.class);
        // nothing is submitted until the agreement is ticked
        authorise.findViewById(R.id.auth_ture_tv).performClick();
        // Runs the main looper so the toast is posted before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Please agree to the agreement first (请先同意协议).
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        // Ticking the agreement box lets the second tap submit.
        authorise.findViewById(R.id.auth_select_iv).performClick();
        authorise.findViewById(R.id.auth_ture_tv).performClick();
        // the freeze is not paid (the payment stand-in answers unpaid) and the order waits for payment
        open(awaitStarted(authorise), OrderSuccessActivity.class);
        // the confirmation and the authorisation behind the success screen are closed
        assertEquals(true, authorise.isFinishing() && confirm.isFinishing());
        // The newest order on the backend, the first of the full list.
        JSONObject order = JSON.parseObject(http("GET", "/order/all/list", null)).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(101, order.getIntValue("goodsId"));
        assertEquals("pending_pay", order.getString("state"));
        assertEquals("1 Main Road", order.getString("receiveAddress"));
        assertEquals("13700000011", order.getString("phone"));
        // 30 days and the colour White, as chosen in the spec popup by orderFromGoodsPage.
        assertEquals(30, order.getIntValue("leaseDay"));
        assertEquals("White", order.getJSONArray("standard").getJSONObject(0).getString("name"));
    }

    @Test
    public void orderRefusedWhileTheOccupationIsMissing() throws Exception {
        signIn("13700000012");
        http("POST", "/faceId/realname", "name=Han Mei&certNo=110101199001011235");
        // Only the real name is set, with no occupation or contact, so the goods page leads to the
        // evaluation-failed screen rather than the confirmation.
        open(orderFromGoodsPage(101), InfoEvaluationFailActivity.class);
    }

    @Test
    public void applyForBuyout() throws Exception {
        signIn("13700000015");
        long orderId = runningOrder(107);
        BuyoutApplyListActivity buyouts = Robolectric.buildActivity(BuyoutApplyListActivity.class).setup().get();
        ListView list = rows(buyouts.getWindow().getDecorView(), R.id.renew_apply_list_srlv);
        BuyoutApplyDetailsActivity details = follow(buyouts, list.getChildAt(0), R.id.apply_renew_tv, BuyoutApplyDetailsActivity.class);

        // the game console's value, less the 30 days' rent paid (6 a day), is the buyout sum
        TextView buyoutSum = details.findViewById(R.id.buyout_money_tv);
        // Value 2500 less rent of 6 a day for 30 days, 6 × 30 = 180, leaves 2320; the screen shows
        // these as 25.00, 1.80 and 23.20元.
        await(() -> buyoutSum.getText().toString().equals("23.20元"));
        assertEquals("25.00元", ((TextView) details.findViewById(R.id.goods_values_tv)).getText().toString());
        assertEquals("1.80元", ((TextView) details.findViewById(R.id.payed_rent_tv)).getText().toString());
        // the confirm button acts once the buyout details have loaded
        await(() -> {
            // Clicks again on each check until a screen start is recorded, since a tap before the
            // details load starts nothing.
            details.findViewById(R.id.true_buyout_tv).performClick();
            // peek leaves the intent queued, so getNextStartedActivity below still returns it.
            return shadowOf(details).peekNextStartedActivity() != null;
        });
        assertEquals(BuyoutApplySuccessActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertEquals("pending_buyout_pay", orderJson(orderId).getString("state"));
    }

    @Test
    public void applyForRepairThenExchange() throws Exception {
        signIn("13700000016");
        long orderId = runningOrder(105);
        SelledRigntsActivity rights = Robolectric.buildActivity(SelledRigntsActivity.class).setup().get();
        ListView list = rows(rights.getWindow().getDecorView(), R.id.repair_apply_list_srlv);
        // the order has no accident insurance: repair shows the shop to contact
        list.getChildAt(0).findViewById(R.id.apply_change_goods_tv).performClick();
        // The repair list is the screen's first view; its row button leads to the repair info with
        // the shop's address.
        ApplyRepairInfoActivity repair = open(awaitStarted(rights), ApplyRepairInfoActivity.class);
        assertEquals("22 River Road", ((TextView) repair.findViewById(R.id.repair_merchant_address_tv)).getText().toString());

        // Switches the list to exchange, which binds the rows again.
        rights.findViewById(R.id.apply_exchange_rb).performClick();
        // A fresh row view from the adapter shows whether the label has turned to 申请换货 (apply for
        // exchange).
        await(() -> list.getAdapter().getCount() > 0 && ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.apply_change_goods_tv)).getText().toString().equals("申请换货"));
        // The click goes to a newly built row view, which carries the listener the adapter sets.
        list.getAdapter().getView(0, null, list).findViewById(R.id.apply_change_goods_tv).performClick();
        SafeguardRightsActivity exchange = open(shadowOf(rights).getNextStartedActivity(), SafeguardRightsActivity.class);
        ((TextView) exchange.findViewById(R.id.apply_reason_et)).setText("Lens scratched");
        exchange.findViewById(R.id.apply_submit_tv).performClick();
        ChangeGoodsApplySuccessActivity applied = open(awaitStarted(exchange), ChangeGoodsApplySuccessActivity.class);

        // the application's progress: the applied list, then its trace
        SelledApplyListActivity applications = follow(applied, R.id.check_order_tv, SelledApplyListActivity.class);
        ListView rows = rows(applications.getWindow().getDecorView(), R.id.sellled_apply_list_srlv);
        ApplyProgressActivity progress = follow(applications, rows.getChildAt(0), R.id.state_details_ll, ApplyProgressActivity.class);
        // Exchange (换货) as the application's type.
        assertEquals("换货", ((TextView) progress.findViewById(R.id.progress_font_tv)).getText().toString());
        // The related-order label (关联订单：) with the order's number.
        assertEquals("关联订单：" + orderJson(orderId).getString("orderNumber"), ((TextView) progress.findViewById(R.id.relevance_order_id)).getText().toString());
        // The trace's first step is the backend's pending_check state.
        assertEquals("pending_check", texts(progress.findViewById(R.id.vertical_cftv)).get(0));
    }

    @Test
    public void sendTheGoodsForAnAcceptedReturn() throws Exception {
        signIn("13700000020");
        http("POST", "/userContacts", "name=Li Lei&phone=13700000020&text=1 Main Road");
        // Two addresses, so the picker below has a second to choose.
        http("POST", "/userContacts", "name=Li Lei&phone=13700000020&text=2 Side Street");
        long orderId = runningOrder(105);
        // A return applied for by http and accepted for the shop, so the row leads to the sending
        // screen.
        http("POST", "/serviceOrders/applyReturn/" + orderId, "explanation=Not needed&reason=other");
        server.acceptService(orderId);
        SelledApplyListActivity applications = Robolectric.buildActivity(SelledApplyListActivity.class).setup().get();
        ListView rows = rows(applications.getWindow().getDecorView(), R.id.sellled_apply_list_srlv);
        RepairInfoActivity send = follow(applications, rows.getChildAt(0), R.id.apply_change_goods_tv, RepairInfoActivity.class);
        // the shop's address loads; the courier from the list, the tracking number and the freight
        await(() -> "22 River Road".equals(((TextView) send.findViewById(R.id.contact_address_tv)).getText().toString()));
        // my address row: another of my addresses chosen comes back to the screen
        SelectDeliverWayActivity addresses = follow(send, R.id.select_address_ll, SelectDeliverWayActivity.class);
        RecyclerView addressRows = (RecyclerView) addresses.findViewById(R.id.recycler_view);
        // Both addresses are listed before the second is picked.
        await(() -> addressRows.getChildCount() == 2);
        addressRows.getChildAt(1).performClick();
        // Robolectric does not deliver the picker's result by itself, so its code and intent are
        // handed to the sending screen here.
        shadowOf(send).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // The address text ends with the picked address; what comes before it is not checked.
        assertEquals(true, ((TextView) send.findViewById(R.id.select_address_tv)).getText().toString().endsWith("2 Side Street"));
        send.findViewById(R.id.select_expressage_ll).performClick();
        // The courier picker opens as a dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        ((TextView) send.findViewById(R.id.exaddress_id_et)).setText("SF7654321");
        ((TextView) send.findViewById(R.id.freight_et)).setText("12");
        // Runs queued main-thread work before the commit tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        send.findViewById(R.id.commit_repair_info_tv).performClick();
        assertEquals(ExaddressageCommitSuceessActivity.class.getName(), awaitStarted(send).getComponent().getClassName());
        JSONObject sent = JSON.parseObject(http("GET", "/serviceOrders/applyResultList", null)).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("SF7654321", sent.getString("expressNo"));
        // The service order holds the tracking number and is marked sent.
        assertEquals("sent", sent.getString("state"));
    }

    @Test
    public void cancelOrderWithReason() throws Exception {
        signIn("13700000017");
        long orderId = order(101);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // The static starter puts the order id in the intent; a bare Activity is enough to launch
        // it.
        CancelOrderActivity.startActivity(detail, orderId, 0);
        CancelOrderActivity cancel = open(shadowOf(detail).getNextStartedActivity(), CancelOrderActivity.class);
        ListView reasons = (ListView) cancel.findViewById(R.id.cancel_reason_lv);
        // Lays out the list's rows so getChildAt can reach them without a real layout pass.
        shadowOf(reasons).populateItems();
        TextView reason = (TextView) reasons.getChildAt(1).findViewById(R.id.not_rent_rb);
        // Row 1's reason: the wrong specification was chosen (商品规格选错了).
        assertEquals("商品规格选错了", reason.getText().toString());
        reason.performClick();
        cancel.findViewById(R.id.submit_btn).performClick();
        assertEquals(CancelOrderSuccessActivity.class.getName(), awaitStarted(cancel).getComponent().getClassName());
        // The backend marks the order cancelled by the user.
        assertEquals("user_canceled", orderJson(orderId).getString("state"));
    }

    @Test
    public void sendReturnWithTrackingNumber() throws Exception {
        signIn("13700000018");
        long orderId = runningOrder(105);
        // The courier way back leads to the return form.
        ReturnPhoneInfoActivity ret = follow(chooseWayBack(), R.id.select_express, ReturnPhoneInfoActivity.class);
        // the courier list loads on opening (its wait dialog closes); the picker's confirm takes the first courier
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        ret.findViewById(R.id.return_select_company).performClick();
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // The chosen courier is read back, so the trace check below needs no fixed name.
        String courier = ((TextView) ret.findViewById(R.id.return_select_company)).getText().toString();
        ((TextView) ret.findViewById(R.id.exaddress_no_et)).setText("SF1234567");
        ret.findViewById(R.id.return_info_commit_tv).performClick();
        assertEquals(ExaddressageCommitSuceessActivity.class.getName(), awaitStarted(ret).getComponent().getClassName());
        // Submitting the tracking number moves the order to returning.
        assertEquals("returning", orderJson(orderId).getString("state"));

        // the returning order's row in my rentals (tab "leasing") opens the return's trace
        MineTenancyActivity rentals = rentals();
        // The same tab-2 button, on a returning order, opens the return's trace.
        ReturnPhoneDetails trace = follow(rentals, rows(rentals, 2).getChildAt(0), R.id.urged_delivery_btn, ReturnPhoneDetails.class);
        ViewGroup steps = (ViewGroup) trace.findViewById(R.id.vertical_cftv);
        await(() -> steps.getChildCount() > 0);
        // The logistics number label (物流编号：) with the tracking number.
        assertEquals("物流编号：SF1234567", ((TextView) trace.findViewById(R.id.logistics_num_tv)).getText().toString());
        assertEquals(true, texts(steps).contains("Sent back with " + courier + " under SF1234567"));
    }

    @Test
    public void returnAtAShopByItsCode() throws Exception {
        signIn("13700000019");
        long orderId = runningOrder(105);
        // The drop-off way back shows a code screen.
        WriteCodeActivity code = follow(chooseWayBack(), R.id.select_drop_in, WriteCodeActivity.class);
        ImageView qr = (ImageView) code.findViewById(R.id.qr_iv);
        // The code image is set only once it has loaded.
        await(() -> qr.getDrawable() != null);
        // the shop scans the code on the screen and confirms the return with it
        Bitmap image = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // One ARGB int per pixel, filled row by row with the width as the stride.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // zxing turns the pixels into luminance, binarizes them and decodes the QR text.
        String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        // The scanned text is posted as the shop's confirmation code.
        http("POST", "/order/pushing/confirmRevert", "orderId=" + orderId + "&code=" + scanned);
        // A confirmed drop-off leaves the order returning.
        assertEquals("returning", orderJson(orderId).getString("state"));
    }

    @Test
    public void listNotifications() throws Exception {
        signIn("13700000014");
        // Placing the order is what produces the notice.
        order(101);
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        MessageNotificationActivity notices = follow(center, R.id.message_notification_rl, MessageNotificationActivity.class);
        ListView list = rows(notices.getWindow().getDecorView(), R.id.message_notification_xlv);
        // The first notice is the order placement.
        assertEquals("Order placed", ((TextView) list.getChildAt(0).findViewById(R.id.check_status_tv)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** My rentals' return button on the running order, then the early-return warning confirmed: the ways back. */
    private static SelectBackWayActivity chooseWayBack() throws Exception {
        MineTenancyActivity leasing = rentals();
        // The tab-2 row of a running order carries the return button.
        rows(leasing, 2).getChildAt(0).findViewById(R.id.appointment_also_machine_btn).performClick();
        // The warning's confirm-return button (确认还机).
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认还机").performClick();
        // The recorded intent becomes the ways-back screen.
        return open(shadowOf(leasing).getNextStartedActivity(), SelectBackWayActivity.class);
    }

    /** On the goods page: the second colour and 30 days chosen in the spec popup, then its order button; the screen it leads to. */
    private static Intent orderFromGoodsPage(int goodsId) throws Exception {
        SelfSupportGoodsDetailsActivity detail = openGoods(goodsId);
        awaitView(detail, R.id.select_model_rl).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // White and 30天 are tapped by their text in the popup; placeOrder checks both on the
        // order.
        findText(popup, "White").performClick();
        findText(popup, "30天").performClick();
        // true_tv confirms the choice and starts the next screen: the confirmation, or the
        // evaluation-failed screen when the credit check fails.
        popup.findViewById(R.id.true_tv).performClick();
        // The started intent is returned unopened, so each caller opens it as the screen it
        // expects.
        return awaitStarted(detail);
    }
}
