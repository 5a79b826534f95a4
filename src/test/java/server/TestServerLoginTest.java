/*
 * Robolectric test that runs the app's account code against a local TestServer, which is started
 * before each test and stopped after it. The test asks for an SMS code and reads that code back
 * from the server. It then signs in with the code and merges the returned login data into the user
 * cache. Last it asks for the user's info and checks the phone number. Callbacks arrive on the
 * main looper, so each wait goes through await.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cloud.basicfun.utils.OkRxCachePool;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.okrx.ResultState;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.beans.CreditInfo;
import com.pelvivel.mibao.beans.ScanInfo;
import com.pelvivel.mibao.beans.UserAccount;
import com.pelvivel.mibao.cache.CacheUserInfoConverter;
import com.pelvivel.mibao.cache.UserCacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's account requester against the local backend: SMS-code sign-in, then the user's info.
 */
@RunWith(RobolectricTestRunner.class)
public class TestServerLoginTest {
    /**
     * The same number is used to request the code, to read it back from the server and to check
     * the loaded user info.
     */
    private static final String PHONE = "13900000007";
    private TestServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls at most 500 times with a 10 ms sleep each, so roughly 5 s. Each round idles the main
     * looper so that posted callbacks run. The value must be set to something non-null, otherwise
     * the assertion fails with "no answer".
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", ref.get());
        return ref.get();
    }

    /**
     * Gives the account only when the reported state is Success, and null otherwise. A callback
     * that passes null data leaves the reference empty, so await fails instead of this method
     * returning null.
     */
    private UserAccount login(AccountRepository repo, String code) throws InterruptedException {
        AtomicReference<UserAccount> account = new AtomicReference<>();
        AtomicReference<ResultState> state = new AtomicReference<>();
        // Puts an empty ScanInfo into the shared cache pool under this key before the login call.
        OkRxCachePool.getInstance().setCachePool("9deb25b92c2f467ba4ec45d1a5c4a774", new ScanInfo());
        repo.phoneCodeLogin(context, PHONE, code, new OnSuccessfulListener<UserAccount>() {
            @Override
            public void onSuccessful(ResultState s, UserAccount data, String reqKey, Object extra) {
                state.set(s);
                account.set(data);
            }
        });
        await(account);
        // The state is set in the same callback as the account, so it is already present once
        // await returns.
        return state.get() == ResultState.Success ? account.get() : null;
    }

    @Test
    public void smsCodeLoginThenUserInfo() throws Exception {
        AtomicReference<CreditInfo> info = new AtomicReference<>();
        // Anonymous subclass that captures the result of onUserInfoLoaded, because requestUserInfo
        // below is given no listener.
        AccountRepository repo = new AccountRepository() {
            @Override
            protected void onUserInfoLoaded(CreditInfo result) {
                info.set(result);
            }
        };
        AtomicReference<BaseBean> sent = new AtomicReference<>();
        repo.userLoginsPrepareSend(context, PHONE, false, new OnSuccessfulListener<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data, String reqKey) {
                sent.set(data);
            }
        });
        // A body code of "1" is taken to mean the SMS code was sent.
        assertEquals("1", await(sent).getCode());
        // The code comes from the server's record for this phone rather than from a real SMS.
        String code = server.lastSmsCode(PHONE);

        UserAccount account = login(repo, code);
        assertNotNull(account);
        assertFalse(account.getData().getToken().isEmpty());

        // Reads the current cached user info, merges the login data into it, and writes the result
        // back before the user info is requested.
        UserCacheManager.getDefault().setCacheUserInfo(context,
                CacheUserInfoConverter.fromLoginInfo(UserCacheManager.getDefault().getCacheUserInfo(context), account.getData()));
        repo.requestUserInfo(context, null);
        assertEquals(PHONE, await(info).getData().getPhone());
    }
}
