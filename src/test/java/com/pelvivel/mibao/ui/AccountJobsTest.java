/*
 * Drives the account screens through their real activities under Robolectric, against a fresh
 * TestServer started for each test. The jobs covered run from login through settings, addresses,
 * certification, coupons and check-in. The server, context, signIn, http, follow, awaitStarted and
 * await members are inherited from ScreenJobs. setUp must start the server and repoint the API
 * address before any screen is built. The tests check toasts, view text and visibility, the next
 * started intent and the user cache. They often read data back from the server over http to prove
 * that it was saved, not just shown.
 */
package com.pelvivel.mibao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.config.ServerConfigManager;
import com.pelvivel.mibao.fragments.MineFragment;
import com.pelvivel.mibao.utils.CommonHelper;
import com.cloud.resources.refresh.XRefreshListView;
import com.cloud.resources.refresh.XRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import server.TestServer;

/**
 * The account jobs through their screens, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ScreenJobs {

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, so accounts, codes and saved data never carry over
        // between tests; tearDown stops it.
        server = TestServer.start();
        // the app keeps its API address between tests: an address without the API version is reloaded from the new server
        ServerConfigManager.getInstance().getBasicConfigBean().setApiUrl(server.base());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void sendFeedback() throws Exception {
        signIn("13700000001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        FeedbackActivity feedback = follow(setting, R.id.feedback_ll, FeedbackActivity.class);

        // With the content field empty, submitting only shows a toast and starts nothing.
        click(feedback, R.id.submit_btn);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((TextView) feedback.findViewById(R.id.feedback_content_et)).setText("More laptops, please");
        click(feedback, R.id.submit_btn);
        // The submit goes through the server, so the next screen is awaited instead of read at
        // once.
        Intent done = awaitStarted(feedback);
        assertEquals(CommitFeedBackActivity.class.getName(), done.getComponent().getClassName());
        // Built from the started intent, so the text it shows is the content handed on by the
        // feedback screen.
        CommitFeedBackActivity shown = Robolectric.buildActivity(CommitFeedBackActivity.class, done).setup().get();
        assertEquals("More laptops, please", ((TextView) shown.findViewById(R.id.commit_feedback_content_tv)).getText().toString());
    }

    @Test
    public void logInByPassword() throws Exception {
        String phone = "13700000003";
        String token = signIn(phone);
        // Gives the account a password through the API, encrypted as the app encrypts it. Clearing
        // the cache afterwards makes LoginActivity start logged out.
        http("POST", "/userLogins/addPassword", "password=" + CommonHelper.passwordEncrypting("secret1"));
        UserCacheManager.getDefault().clearCacheUserInfo(context);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.enter_et)).setText(phone);
        // A complete phone number enables the enter button.
        assertTrue(login.findViewById(R.id.enter_btn).isEnabled());
        login.findViewById(R.id.enter_btn).performClick();
        Intent next = awaitStarted(login);
        // This account has a password, so login continues on the password screen.
        assertEquals(EnterPswActivity.class.getName(), next.getComponent().getClassName());
        EnterPswActivity psw = Robolectric.buildActivity(EnterPswActivity.class, next).setup().get();

        ((TextView) psw.findViewById(R.id.psw_et)).setText("wrong");
        psw.findViewById(R.id.enter_btn).performClick();
        TextView error = psw.findViewById(R.id.error_tv);
        await(() -> error.getVisibility() == View.VISIBLE);
        // The server's refusal text appears on the screen, and the cache stays empty.
        assertEquals("wrong phone number or password", error.getText().toString());
        assertTrue(UserCacheManager.getDefault().isEmptyCache(context));

        ((TextView) psw.findViewById(R.id.psw_et)).setText("secret1");
        psw.findViewById(R.id.enter_btn).performClick();
        // A correct password fills the cache; the account is then checked, and both login screens
        // must be finishing.
        await(() -> !UserCacheManager.getDefault().isEmptyCache(context));
        assertEquals(phone, UserCacheManager.getDefault().getCacheUserInfo(context).getAccount());
        assertTrue(psw.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInBySmsCode() throws Exception {
        String phone = "13700000004";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.enter_et)).setText("1370000");
        // A seven-digit partial number keeps the enter button disabled.
        assertTrue(!login.findViewById(R.id.enter_btn).isEnabled());
        ((TextView) login.findViewById(R.id.enter_et)).setText(phone);
        login.findViewById(R.id.enter_btn).performClick();
        Intent next = awaitStarted(login);
        // No password was set for this phone, so login continues on the SMS code screen instead.
        assertEquals(EnterCodeActivity.class.getName(), next.getComponent().getClassName());
        EnterCodeActivity code = Robolectric.buildActivity(EnterCodeActivity.class, next).setup().get();
        // The code screen asks the server for a code; the test waits until the server has recorded
        // one for this phone.
        await(() -> server.lastSmsCode(phone) != null);

        TextView input = code.findViewById(R.id.psw);
        input.setText("12345");
        // Five digits are too few to enable the enter button.
        assertTrue(!code.findViewById(R.id.enter_btn).isEnabled());
        // a wrong code: the server's refusal shows on the screen
        input.setText(server.lastSmsCode(phone).equals("000000") ? "111111" : "000000");
        code.findViewById(R.id.enter_btn).performClick();
        TextView error = code.findViewById(R.id.error_tv);
        await(() -> error.getVisibility() == View.VISIBLE && error.getText().toString().equals("wrong or expired code"));
        assertTrue(UserCacheManager.getDefault().isEmptyCache(context));
        input.setText(server.lastSmsCode(phone));
        code.findViewById(R.id.enter_btn).performClick();
        await(() -> !UserCacheManager.getDefault().isEmptyCache(context));
        assertEquals(phone, UserCacheManager.getDefault().getCacheUserInfo(context).getAccount());
        // Success fills the cache with this phone's account and finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void setAndChangePassword() throws Exception {
        String phone = "13700000005";
        signIn("13700000025");
        // Reads the first account's invite code while it is signed in, then switches to the phone
        // under test.
        String inviteCode = JSON.parseObject(http("GET", "/users/toCodeView", null)).getJSONObject("data").getString("code");
        signIn(phone);
        PersonalInfoActivity personal = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // With no password set yet, the password row opens the set-password screen. Once isRegist
        // is true, the same row opens ModifyPasswordActivity.
        SettingPasswordActivity set = follow(personal, R.id.password_ll, SettingPasswordActivity.class);
        ((TextView) set.findViewById(R.id.phone_code_pass_et)).setText("first1");
        // the friend who invited me
        ((TextView) set.findViewById(R.id.invite_code_et)).setText(inviteCode);
        click(set, R.id.confirm_btn);
        // The cached user's isRegist flag turns true once the password has been set.
        await(() -> UserCacheManager.getDefault().getCacheUserInfo(context).isRegist());

        ModifyPasswordActivity modify = follow(personal, R.id.password_ll, ModifyPasswordActivity.class);
        ((TextView) modify.findViewById(R.id.old_password_et)).setText("first1");
        ((TextView) modify.findViewById(R.id.new_password_et)).setText("second2");
        ((TextView) modify.findViewById(R.id.confirm_new_password_et)).setText("second3");
        click(modify, R.id.save_btn);
        // Mismatched new and confirm passwords stop at a toast before any request is sent.
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast());
        ((TextView) modify.findViewById(R.id.confirm_new_password_et)).setText("second2");
        click(modify, R.id.save_btn);
        await(modify::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // Logging in over the API with the new password returns code "200", so the server stored
        // it.
        String answer = http("POST", "/userLogins/login", "phone=" + phone + "&password=" + CommonHelper.passwordEncrypting("second2"));
        assertEquals("200", JSON.parseObject(answer).getString("code"));

        // the friend's invite page counts me
        signIn("13700000025");
        InviteFriendsActivity invites = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        TextView count = invites.findViewById(R.id.invite_num_tv);
        await(() -> count.getText().toString().equals("已邀请1人"));
    }

    @Test
    public void editPersonalInfo() throws Exception {
        signIn("13700000006");
        PersonalInfoActivity personal = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TextView phone = personal.findViewById(R.id.phone_number_tv);
        // The phone label fills in only after the profile loads from the server.
        await(() -> "13700000006".equals(phone.getText().toString()));

        GenderActivity gender = follow(personal, R.id.gender_ll, GenderActivity.class);
        click(gender, R.id.female_tv);
        await(gender::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(gender).getResultCode());
        // Robolectric does not pass results between separately built activities, so the gender
        // screen's RESULT_OK is handed back by hand. It goes with the intent the personal screen
        // started for result.
        shadowOf(personal).receiveResult(shadowOf(personal).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("女", ((TextView) personal.findViewById(R.id.gender_tv)).getText().toString());
        // A newly built screen shows the same gender, so the choice was stored, not only shown.
        PersonalInfoActivity reopened = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        await(() -> "女".equals(((TextView) reopened.findViewById(R.id.gender_tv)).getText().toString()));
    }

    @Test
    public void addAndEditAnAddressPickingItsCity() throws Exception {
        signIn("13700000007");
        PersonalInfoActivity personal = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        AddressManagerActivity list = follow(personal, R.id.address_ll, AddressManagerActivity.class);
        View noCert = list.findViewById(R.id.no_certificate_ll);
        // The no-certificate panel stays visible until real-name certification is done.
        await(() -> noCert.getVisibility() == View.VISIBLE);

        RealAuthenticationActivity cert = follow(list, R.id.go_certificate_tv, RealAuthenticationActivity.class);
        ((TextView) cert.findViewById(R.id.real_name_et)).setText("Li Lei");
        ((TextView) cert.findViewById(R.id.idcard_et)).setText("11010119900101123X");
        click(cert, R.id.now_submit_rl);
        await(cert::isFinishing);
        // After certification succeeds, the address list hides that panel.
        await(() -> noCert.getVisibility() == View.GONE);

        EditAddressActivity add = follow(list, R.id.right_tv, EditAddressActivity.class);
        ((TextView) add.findViewById(R.id.name_et)).setText("Li Lei");
        ((TextView) add.findViewById(R.id.contact_type_et)).setText("13700000007");
        ((TextView) add.findViewById(R.id.detail_address_et)).setText("1 Lake Road");
        click(add, R.id.submit_tv);
        // Submitting before a region is picked only shows a toast.
        assertEquals("请选择收件地址", ShadowToast.getTextOfLatestToast());
        // Wheel positions 2, 1 and 0 produce the region text asserted on the next line.
        pickAddress(add, 2, 1, 0);
        assertEquals("浙江省-宁波市-海曙区", ((TextView) add.findViewById(R.id.sel_address_tv)).getText().toString());
        click(add, R.id.submit_tv);
        await(add::isFinishing);
        RecyclerView rows = ((XRefreshRecyclerView) list.findViewById(R.id.address_list_srlv)).getRecyclerView();
        await(() -> rows.getAdapter().getItemCount() == 1);

        // The RecyclerView creates no child views until it is measured and laid out; without this,
        // getChildAt(0) would be null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        // Clicking the row starts EditAddressActivity, prefilled with the saved address.
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("浙江省-宁波市-海曙区", ((TextView) edit.findViewById(R.id.sel_address_tv)).getText().toString());
        pickAddress(edit, 1, 0, 2); // the picker lists the current address first, so 北京市 is now second
        click(edit, R.id.submit_tv);
        await(edit::isFinishing);
        // The edit is confirmed by polling the server's address list until the new district
        // appears.
        await(() -> http("GET", "/userContacts", null).contains("朝阳区"));
        // Still one row: editing replaced the address instead of adding another.
        assertEquals(1, rows.getAdapter().getItemCount());
        // the only address stays the default one
        assertEquals(true, JSON.parseObject(http("GET", "/userContacts", null)).getJSONArray("data").getJSONObject(0).getBooleanValue("defaulted"));
    }

    @Test
    public void certificationStopsAtTheLicenceRefusal() throws Exception {
        signIn("13700000008");
        Activity main = mineTab();
        CertificationActivity cert = follow(main, R.id.cert_cv, CertificationActivity.class);
        click(cert, R.id.shot_front_ll);
        // Tapping the front-photo area ends with this toast; no screen is started, and confirm
        // stays disabled.
        await(() -> "联网授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(cert).getNextStartedActivity());
        assertTrue(!cert.findViewById(R.id.confirm_tv).isEnabled());
    }

    @Test
    public void addOccupationAfterRealName() throws Exception {
        String token = signIn("13700000012");
        // Real-name data is posted through the API, so the mine tab shows certification as
        // finished.
        http("POST", "/faceId/realname", "name=Li Lei&certNo=110101199001011234");
        Activity main = mineTab();
        // the user's credit waits for the occupation: the certification card opens its form
        await(() -> main.findViewById(R.id.cert_finish_iv).getVisibility() == View.VISIBLE);
        // With real name done, the certification card opens the occupation form.
        OccupationInfoActivity occupation = follow(main, R.id.cert_cv, OccupationInfoActivity.class);
        click(occupation, R.id.choose_occupation_tv);
        // The occupation choices appear in a PopupWindow, fetched from the application's shadow
        // once it exists.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView choices = (RecyclerView) popup.findViewById(R.id.occupation_rv);
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 2000);
        // The second row is the one the next assertions expect to read "Student".
        choices.getChildAt(1).performClick();
        popup.findViewById(R.id.confirm_tv).performClick();
        // Runs the work posted by the popup's confirm, so the chosen text reaches the form.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Student", ((TextView) occupation.findViewById(R.id.choose_occupation_tv)).getText().toString());
        ((TextView) occupation.findViewById(R.id.company_name_et)).setText("River School");
        ((TextView) occupation.findViewById(R.id.company_phone_et)).setText("0571-88880000");
        click(occupation, R.id.now_submit_tv);
        await(occupation::isFinishing);
        JSONObject user = JSON.parseObject(http("GET", "/users/personalInformation", null)).getJSONObject("data");
        // For this choice the server stores occupation type "2" and the workplace, and sets
        // creditStatus to 1.
        assertEquals("2", user.getString("occupationalIdentityType"));
        assertEquals("River School", user.getString("workplace"));
        assertEquals(1, user.getIntValue("creditStatus"));
    }

    @Test
    public void zhimaRowOpensTheAuthorisationPage() throws Exception {
        signIn("13700000026");
        http("POST", "/faceId/realname", "name=Li Lei&certNo=110101199001011234");
        Activity main = mineTab();
        await(() -> main.findViewById(R.id.cert_finish_iv).getVisibility() == View.VISIBLE);
        MineCreditActivity credit = follow(main, R.id.mine_credit_tv, MineCreditActivity.class);
        credit.findViewById(R.id.zhima_auth_rl).performClick();
        Intent page = awaitStarted(credit);
        assertEquals(H5WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Passing the extras as the assertion message shows them if the page address is wrong.
        assertTrue(page.getStringExtra("H5_BUILD_PROPERTIES"), page.getStringExtra("H5_BUILD_PROPERTIES").contains("/h5/zhima/"));
    }

    @Test
    public void listCouponsByState() throws Exception {
        signIn("13700000009");
        Activity main = mineTab();
        MineGiftCertificatesActivity coupons = follow(main, R.id.mine_coupons_ll, MineGiftCertificatesActivity.class);
        List<android.support.v4.app.Fragment> tabs = coupons.getSupportFragmentManager().getFragments();
        // Three state tabs: the first must list one coupon, and the other two show their empty
        // labels.
        assertEquals(3, tabs.size());
        // All tabs load independently, so the whole condition is polled as one.
        await(() -> couponCount(tabs.get(0)) == 1 && tabs.get(1).getView().findViewById(R.id.empty_tv).getVisibility() == View.VISIBLE
                && tabs.get(2).getView().findViewById(R.id.empty_tv).getVisibility() == View.VISIBLE);
        assertEquals(0, couponCount(tabs.get(1)));
    }

    @Test
    public void checkIn() throws Exception {
        signIn("13700000010");
        Activity main = mineTab();
        click(main, R.id.sign_in_rl);
        // Waits for the check-in dialog to be shown with its sign button inflated.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sign_tv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.sign_tv).performClick();
        Intent detail = awaitStarted(main);
        assertEquals(SignTodayDetailActivity.class.getName(), detail.getComponent().getClassName());
        SignTodayDetailActivity shown = Robolectric.buildActivity(SignTodayDetailActivity.class, detail).setup().get();
        // A first check-in this month reports one day signed.
        assertTrue(((TextView) shown.findViewById(R.id.sign_des_tv)).getText().toString().startsWith("您本月已成功签到1天"));
    }

    @Test
    public void logOut() throws Exception {
        signIn("13700000002");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.logout_btn);
        // The cache is empty right after the click, with no waiting, and LoginActivity is the next
        // screen.
        assertTrue(UserCacheManager.getDefault().isEmptyCache(context));
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** The mine tab as Main shows it. */
    private static Activity mineTab() {
        // Hosts MineFragment in a plain FragmentActivity. commitNow attaches it at once, and
        // idling runs the work it posts.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Turns the address picker's wheels (province, city, region) and confirms. */
    private static void pickAddress(Activity screen, int province, int city, int region) {
        click(screen, R.id.sel_address_tv);
        // The dialog's content root holds the picker as its first child. The picker's second child
        // holds the three wheels, and its first child confirms the choice.
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup picker = (ViewGroup) root.getChildAt(0);
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        int[] steps = {province, city, region};
        for (int w = 0; w < 3; w++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(w);
            int old = wheel.getValue();
            wheel.setValue(steps[w]);
            // NumberPicker.setValue does not call the change listener, so it is read by reflection
            // and called by hand, as a user scroll would call it.
            NumberPicker.OnValueChangeListener changed = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
            if (changed != null) changed.onValueChange(wheel, old, steps[w]);
        }
        picker.getChildAt(0).performClick();
    }

    private static int couponCount(android.support.v4.app.Fragment tab) {
        // The number of coupons the tab's list adapter currently holds.
        return ((XRefreshListView) tab.getView().findViewById(R.id.gift_certificates_list_srlv)).getListView().getAdapter().getCount();
    }

    /** Clicks like a user: butterknife lets one click through per frame, so the frame is run after it. */
    private static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // Runs the frame queued by the click, so its effects and toasts are visible to the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
