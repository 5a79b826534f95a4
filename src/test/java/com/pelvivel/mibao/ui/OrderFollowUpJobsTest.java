/*
 * Drives the order follow-up screens, paying, listing by tab, reminding the shop, damage claims,
 * renewal and evaluation, and checks both their views and the backend's order JSON. Every test in
 * the class reuses one backend held in a static field, started by the first setUp, and each test
 * signs in with a phone number no other test here uses. Steps mix UI clicks with direct http calls
 * and server methods that move an order to the state a test needs. firstOrder reopens my rentals
 * on each call, so it reads the backend's state at that moment.
 */
package com.pelvivel.mibao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cloud.core.databinding.BaseListAdapter;
import com.cloud.resources.flows.FlowItemsView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.CompensationItem;
import com.pelvivel.mibao.viewModels.OrderViewModel;
import com.pelvivel.mibao.viewModels.SelledOrderViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.TestServer;

/**
 * Paying, listing by state, renewing and evaluating rental orders through their screens, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFollowUpJobsTest extends ScreenJobs {
    /** One backend for the class: the app keeps the server address it configured first. */
    private static TestServer backend;

    @Before
    public void setUp() throws Exception {
        // Created by whichever test runs first; later tests only reuse it.
        if (backend == null) backend = TestServer.start();
        // server, inherited from ScreenJobs, is what markPaid and the other backend calls below go
        // through, so it is pointed at the shared backend before each test.
        server = backend;
    }

    @Test
    public void paymentAnsweredUnpaidStaysPendingUntilMarkedPaid() throws Exception {
        signIn("13700000021");
        // order(101) returns the new order's id, used below to read its JSON.
        long orderId = order(101);
        // my rentals' pay button, the amount once the order's details load, the pay popup with Alipay chosen
        MineTenancyActivity rentals = rentals();
        // Tab 1 holds orders waiting for payment, where this order's row has the pay button.
        ListView rows = rows(rentals, 1);
        PayRentMoneyActivity pay = follow(rentals, rows.getChildAt(0), R.id.pay_btn, PayRentMoneyActivity.class);
        await(() -> ((TextView) pay.findViewById(R.id.real_pay_money_tv)).getText().length() > 0);
        pay.findViewById(R.id.pay_tv).performClick();
        // The pay popup is held in the screen's private field payPopup, reached by reflection.
        PopupWindow popup = ReflectionHelpers.getField(pay, "payPopup");
        popup.getContentView().findViewById(R.id.true_order_pay_tv).performClick();
        // the bill is opened; the payment channel stand-in answers unpaid, so no success screen
        await(() -> orderJson(orderId).getJSONArray("orderPaymentBeanList").size() > 0);
        JSONObject bill = orderJson(orderId).getJSONArray("orderPaymentBeanList").getJSONObject(0);
        assertEquals("waiting", bill.getString("paymentState"));
        // Runs all queued main-thread work, so a success screen started from a late callback would
        // show in the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(pay).getNextStartedActivity());
        // firstOrder reopens my rentals, so each state here comes from the backend after the step
        // before it.
        assertEquals("pending pay", firstOrder(1).getStateStr());
        // markPaid moves the order on at the backend; the next read sees it waiting for the goods
        // to be sent.
        server.markPaid(orderId);
        assertEquals("pending send goods", firstOrder(1).getStateStr());
    }

    @Test
    public void listOrdersByState() throws Exception {
        signIn("13700000022");
        order(101);
        // runningOrder gives an order already leasing, which appears in tab 2.
        long running = runningOrder(107);
        String appointed = firstOrder(1).getGoodsName();
        String leasing = firstOrder(2).getGoodsName();
        assertEquals(orderJson(running).getString("goodsName"), leasing);
        // The two orders are of different goods, 101 and 107, so each tab's first row is known to
        // hold its own order.
        assertEquals(false, appointed.equals(leasing));
        // a row opens the order's details
        MineTenancyActivity rentals = rentals();
        ListView rows = rows(rentals, 2);
        // Tapping the row itself, not a button on it, opens the details screen.
        rows.getChildAt(0).performClick();
        OrderDetailActivity details = open(shadowOf(rentals).getNextStartedActivity(), OrderDetailActivity.class);
        TextView state = (TextView) details.findViewById(R.id.status_tv);
        await(() -> state.getText().length() > 0);
        assertEquals("running", state.getText().toString());
        assertEquals(leasing, ((TextView) details.findViewById(R.id.order_name_tv)).getText().toString());
    }

    @Test
    public void remindTheShopToSendTheGoods() throws Exception {
        signIn("13700000025");
        long orderId = order(107);
        // Paid, so the order waits for the shop to send it and its row shows the reminder button.
        server.markPaid(orderId);
        MineTenancyActivity rentals = rentals();
        rows(rentals, 1).getChildAt(0).findViewById(R.id.urged_delivery_btn).performClick();
        // The dialog's confirm view sends the reminder.
        ShadowDialog.getLatestDialog().findViewById(R.id.ture_reminded_tv).performClick();
        // The reminder shows up as an in-app message naming the order's number, found on the first
        // page of 20.
        await(() -> http("GET", "/inmail/list?pageNum=1&pageSize=20", null).contains("The shop was asked to send order " + orderJson(orderId).getString("orderNumber")));
        // The dialog closes once the reminder is sent.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void payOrRefuseADamageClaim() throws Exception {
        signIn("13700000026");
        long orderId = runningOrder(105);
        // The goods are sent back by http first, so the shop can then claim damage.
        http("PUT", "/order/goodsBack/" + orderId, "logisticsCompany=1&logisticsNo=SF2002");
        // A claim of 300 with one damage item described as Scratched lens.
        server.claimCompensation(orderId, 300, "Scratched lens");
        // the claim in the order's details, from my rentals' tab of what is due
        MineTenancyActivity rentals = rentals();
        rows(rentals, 3).getChildAt(0).performClick();
        OrderDetailActivity details = open(shadowOf(rentals).getNextStartedActivity(), OrderDetailActivity.class);
        // The compensation view may not exist until the details load, so it is null-checked before
        // its text is read.
        await(() -> details.findViewById(R.id.compensation_payable_tv) != null
                && ((TextView) details.findViewById(R.id.compensation_payable_tv)).getText().length() > 0);
        details.findViewById(R.id.compensation_reason_tv).performClick();
        // The reason opens a dialog listing each damage item as a CompensationItem.
        ListView damage = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.compensation_detail_list_lv);
        assertEquals("Scratched lens", ((CompensationItem) damage.getAdapter().getItem(0)).getDescribe());
        // Dismissed so later lookups of the latest dialog find the refusal picker, not this one.
        ShadowDialog.getLatestDialog().dismiss();

        // paying it: a compensation bill, answered unpaid
        PayRentMoneyActivity pay = follow(details, R.id.compensation_paid_btn, PayRentMoneyActivity.class);
        await(() -> ((TextView) pay.findViewById(R.id.real_pay_money_tv)).getText().length() > 0);
        pay.findViewById(R.id.pay_tv).performClick();
        ((PopupWindow) ReflectionHelpers.getField(pay, "payPopup")).getContentView().findViewById(R.id.true_order_pay_tv).performClick();
        // The bill carries the claimed 300, the amount passed to claimCompensation.
        await(() -> orderJson(orderId).getJSONArray("orderPaymentBeanList").getJSONObject(0).getIntValue("totalAmount") == 300);
        assertEquals("waiting", orderJson(orderId).getJSONArray("orderPaymentBeanList").getJSONObject(0).getString("paymentState"));

        // refusing it with a reason from the picker and a description
        RefusedCompensateActivity refuse = follow(details, R.id.compensate_font_tv, RefusedCompensateActivity.class);
        // Opens the reason picker; its content view's first child holds the options, and the first
        // option is tapped.
        refuse.findViewById(R.id.resused_compensate_rl).performClick();
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        ((TextView) refuse.findViewById(R.id.describe_details_et)).setText("It was scratched when it came");
        shadowOf(Looper.getMainLooper()).idle(); // butterknife reopens its click gate on the next frame
        refuse.findViewById(R.id.resused_commit_tv).performClick();
        // Refusing puts the order into a compensation check.
        await(() -> "pending_compensate_check".equals(orderJson(orderId).getString("state")));
        JSONObject proof = JSON.parseObject(http("GET", "/order/proofInfo/" + orderId, null)).getJSONObject("data");
        // The first option of the picker becomes the remark: the claimed sum exceeds the actual
        // damage.
        assertEquals("赔偿价格超出实际损坏价格", proof.getString("remark"));
        assertEquals("It was scratched when it came", proof.getString("proofInfo"));
    }

    @Test
    public void applyForRenewal() throws Exception {
        signIn("13700000023");
        long orderId = runningOrder(105);
        RenewApplyListActivity renewals = Robolectric.buildActivity(RenewApplyListActivity.class).setup().get();
        ListView list = rows(renewals.getWindow().getDecorView(), R.id.renew_apply_list_srlv);
        // the row shows the order's colour; bound again to an order with no standards, it shows none
        ViewGroup tags = (ViewGroup) list.getChildAt(0).findViewById(R.id.goods_property_tv);
        // One tag view: the order's single colour.
        assertEquals(1, tags.getChildCount());
        // A JSON round trip copies the row's model, so clearing the copy's standard leaves row 0's
        // model intact.
        SelledOrderViewModel plain = JSON.parseObject(JSON.toJSONString(list.getAdapter().getItem(0)), SelledOrderViewModel.class);
        plain.setStandard(null);
        ((BaseListAdapter<Object, ?>) list.getAdapter()).getDatalist().add(plain);
        // Binds position 1 into row 0's own view as a recycled view, so the same tags group is
        // bound again.
        list.getAdapter().getView(1, list.getChildAt(0), list);
        // Binding again empties the tags rather than keeping the old colour.
        assertEquals(0, tags.getChildCount());
        RenewApplyDetailsActivity details = follow(renewals, list.getChildAt(0), R.id.apply_renew_tv, RenewApplyDetailsActivity.class);
        // the renewal terms load; choosing 15 days prices it from the renewal table
        FlowItemsView terms = (FlowItemsView) details.findViewById(R.id.select_data_property_tv);
        await(() -> terms.getChildCount() > 0);
        // Child 1 of the terms is 15 days (15天).
        assertEquals("15天", ((TextView) terms.getChildAt(1)).getText().toString());
        terms.getChildAt(1).performClick();
        details.findViewById(R.id.true_renew_tv).performClick();
        assertEquals(RenewApplySuccessActivity.class.getName(), awaitStarted(details).getComponent().getClassName());
        // The renewal waits for its payment.
        assertEquals("pending_relet_pay", orderJson(orderId).getString("state"));
        // The renewal record holds the 15 days chosen.
        assertEquals(15, JSON.parseObject(http("GET", "/order/relet/" + orderId, null)).getJSONObject("data").getIntValue("leaseDay"));
    }

    @Test
    public void evaluateOrder() throws Exception {
        signIn("13700000024");
        long orderId = runningOrder(105);
        // After the goods go back, the order shows in the list of those to evaluate.
        http("PUT", "/order/goodsBack/" + orderId, "logisticsCompany=SF&logisticsNo=SF1001");
        RemainEvaluatedActivity remain = Robolectric.buildActivity(RemainEvaluatedActivity.class).setup().get();
        ListView list = rows(remain.getWindow().getDecorView(), R.id.list_view);
        // the row shows when the lease started: the order was delivered today
        String leaseStart = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The row's lease time label (租赁时间：) followed by today's date.
        assertTrue(texts(list.getChildAt(0)).contains("租赁时间：" + leaseStart));
        list.getChildAt(0).findViewById(R.id.item_evaluated_btn).performClick();
        Intent intent = shadowOf(remain).getNextStartedActivity();
        LeaseEvaluateActivity evaluate = open(intent, LeaseEvaluateActivity.class);
        ((RatingBar) evaluate.findViewById(R.id.totality_rating_rb)).setRating(4);
        ((TextView) evaluate.findViewById(R.id.feedback_et)).setText("Works well");
        evaluate.findViewById(R.id.lease_submit).performClick();
        // Waits for the screen to finish before the comment is read back.
        await(evaluate::isFinishing);
        JSONObject comment = JSON.parseObject(http("GET", "/comments/" + orderId, null)).getJSONObject("data");
        // The 4 set on the rating bar comes back as the score.
        assertEquals(4, comment.getIntValue("score"));
        assertEquals("Works well", comment.getString("content"));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens my rentals and reads the first order of the status tab at the position. */
    private static OrderViewModel firstOrder(int tab) throws Exception {
        // A fresh my-rentals screen on each call, so each read reflects the backend at that
        // moment.
        ListAdapter adapter = rows(rentals(), tab).getAdapter();
        return (OrderViewModel) adapter.getItem(0);
    }
}
