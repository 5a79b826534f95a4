package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cloud.core.Func1;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.annotations.BaseUrlTypeName;
import com.cloud.core.annotations.DataParam;
import com.cloud.core.annotations.GET;
import com.cloud.core.annotations.POST;
import com.cloud.core.annotations.Param;
import com.cloud.core.annotations.RetCodes;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.BaseOkgoValidParsing;
import com.cloud.core.okrx.BaseService;
import com.cloud.core.okrx.BaseSubscriber;
import com.cloud.core.okrx.RequestContentType;
import com.cloud.core.okrx.ResultState;
import com.cloud.so.encryption.CloudUtils;
import com.pelvivel.mibao.beans.CreditInfo;
import com.pelvivel.mibao.beans.UserAccount;
import com.pelvivel.mibao.cache.CacheUserInfoConverter;
import com.pelvivel.mibao.cache.UserCacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-in by SMS code against the local backend, then the user's info, sent by OkRx's BaseService
 * with the declarations of the app's UserApi (UserApi and AccountRepository are not in the build
 * yet) into the app's beans; the token is kept where the app keeps it (UserCacheManager).
 */
@RunWith(RobolectricTestRunner.class)
public class TestServerLoginTest {
    private static final String PHONE = "13900000007";

    /** The three UserApi declarations this sign-in uses, unchanged. */
    @BaseUrlTypeName(value = "1197243083", contentType = RequestContentType.Json)
    public interface Accounts {
        @GET(value = "/userLogins/prepareSend")
        @DataParam(value = BaseBean.class)
        @RetCodes(value = {"1", "2"})
        RetrofitParams userLoginsPrepareSend(@Param("phone") String phone);

        @POST(value = "/userLogins/sms/login", isValidCallResult = false)
        @DataParam(value = UserAccount.class)
        RetrofitParams phoneCodeLogin(@Param("phone") String phone, @Param("code") String code);

        @GET(value = "/users/personalInformation")
        @DataParam(value = CreditInfo.class)
        RetrofitParams requestUserInfo();
    }

    /** A requester like the app's: token from the user cache, API base URL from the com.cloud.so setting plus the API version. */
    public static class Requester extends BaseService {
        Object result;
        ResultState state;

        @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
        void request(Context context, Func1<Accounts, RetrofitParams> call) {
            result = null;
            requestObject(context, Accounts.class, this, new BaseSubscriber<Object, Requester>(context, this) {
                @Override
                protected void onSuccessful(ResultState s, Object data, String reqKey, Object extra) {
                    state = s;
                    result = data;
                }
            }, BaseOkgoValidParsing.getInstance().check(context, this,
                    service -> service.setToken(UserCacheManager.getDefault().getCacheUserInfo(context).getToken())),
                    cmd -> CloudUtils.getConfigBasicUrl(0, 0) + "/v1", call, null);
        }
    }

    private TestServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final Requester requester = new Requester();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private <T> T send(Func1<Accounts, RetrofitParams> call) throws InterruptedException {
        requester.request(context, call);
        for (int i = 0; i < 500 && requester.result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", requester.result);
        return (T) requester.result;
    }

    @Test
    public void smsCodeSignInThenUserInfo() throws Exception {
        assertEquals("1", this.<BaseBean>send(api -> api.userLoginsPrepareSend(PHONE)).getCode());
        String code = server.lastSmsCode(PHONE);
        // the app does not check this call's code: a refused sign-in is one without data
        UserAccount refused = send(api -> api.phoneCodeLogin(PHONE, code.equals("000000") ? "111111" : "000000"));
        assertNull(refused.getData());

        UserAccount account = send(api -> api.phoneCodeLogin(PHONE, code));
        assertTrue(account.getData().isRegist());
        assertFalse(account.getData().getToken().isEmpty());
        UserCacheManager.getDefault().setCacheUserInfo(context,
                CacheUserInfoConverter.fromLoginInfo(UserCacheManager.getDefault().getCacheUserInfo(context), account.getData()));

        CreditInfo info = send(Accounts::requestUserInfo);
        assertEquals(ResultState.Success, requester.state);
        assertEquals(PHONE, info.getData().getPhone());
    }
}
