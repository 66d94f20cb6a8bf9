/*
 * Sends real HttpUtils calls to the backend from Host.start() and also feeds raw reply strings
 * straight into the callbacks. Values leave the anonymous callbacks through atomic holders, which
 * the tests read inside Host.waitFor. Assertions then compare the results with the backend's shop
 * data and request log. The test that removes a route puts it back in finally.
 */
package com.quaratra.yopro.base.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.backend.BackendStandIn;
import com.quaratra.backend.Endpoint;
import com.quaratra.host.Host;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.HomeDataBean;
import com.quaratra.yopro.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import okhttp3.Call;
import okhttp3.Request;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The data layer as every screen uses it: an encrypted request through HttpUtils to the backend
 * stand-in, and its answer through HttpBeanCallback.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HttpUtilsTest {

    @Test
    public void homeTopDataTravelsEncryptedAndComesBackParsed() throws Exception {
        BackendStandIn backend = Host.start();
        // Atomic holders let the callback publish its results, because captured locals must be
        // effectively final and the callback may run on another thread.
        final AtomicReference<String> body = new AtomicReference<>();
        final AtomicReference<Integer> code = new AtomicReference<>();
        HttpUtils.getMainHomeTopDatail(new HttpBeanCallback() {
            @Override
            public void onSuccess(int c, String msg, String response) {
                code.set(c);
                body.set(response);
            }
        });
        assertTrue(Host.waitFor(() -> body.get() != null));
        assertEquals(200, (int) code.get());
        // A TypeToken subclass carries the generic BaseEntity<HomeDataBean> type, which a plain
        // class literal cannot express.
        BaseEntity<HomeDataBean> home = new Gson().fromJson(body.get(),
                new TypeToken<BaseEntity<HomeDataBean>>() {
                }.getType());
        // The first product of the first xyProducts group must appear as a productName inside the
        // shop's goods JSON.
        String shown = home.getData().xyProducts.get(0).products.get(0).productName;
        assertTrue("the stand-in's goods reach the app: " + shown,
                backend.shop().list("goods").toString().contains("\"productName\":\"" + shown + "\""));
        assertTrue(backend.requestLog().contains("POST /app/home/indexHome -> 200"));
    }

    @Test
    public void theMessageListComesFromTheMessagesAndChangesNoShop() throws Exception {
        BackendStandIn backend = Host.start();
        // The stored user id is set to "1", the same id the message-list call receives.
        UserUtils.getInstance().saveUid("1");
        final AtomicReference<String> body = new AtomicReference<>();
        HttpUtils.doAsyncMsgList("1", new HttpBeanCallback() {
            @Override
            public void onSuccess(int c, String msg, String response) {
                body.set(response);
            }
        });
        assertTrue(Host.waitFor(() -> body.get() != null));
        // The body has to carry a message text from the backend's messages, and the log must hold
        // no updShop request, so reading messages leaves the shop unchanged.
        assertTrue(body.get(), body.get().contains("订单已发货"));
        assertFalse(backend.requestLog().contains("/app/shop/updShop"));
    }

    @Test
    public void aFailedCallEndsInOnErrorAndNeverInOnSuccess() throws Exception {
        BackendStandIn backend = Host.start();
        // Removing the appVersion route makes the call fail; the removed endpoint is kept so that
        // finally can restore it.
        Endpoint version = backend.routes().remove("/app/user/appVersion");
        final AtomicBoolean error = new AtomicBoolean();
        final AtomicBoolean success = new AtomicBoolean();
        try {
            HttpUtils.getVersionInfo(new HttpBeanCallback() {
                @Override
                public void onSuccess(int c, String msg, String response) {
                    success.set(true);
                }

                @Override
                public void onError() {
                    error.set(true);
                }
            });
            assertTrue(Host.waitFor(error::get));
            assertFalse(success.get());
        } finally {
            backend.routes().put("/app/user/appVersion", version);
        }
    }

    @Test
    public void aCodeThatIsNoNumberStopsBeforeOnSuccess() {
        final AtomicBoolean error = new AtomicBoolean();
        HttpBeanCallback callback = new HttpBeanCallback() {
            @Override
            public void onSuccess(int c, String msg, String response) {
                fail("onSuccess reached with code " + c);
            }

            @Override
            public void onError() {
                error.set(true);
            }
        };
        // The reply is given to onResponse directly, with the string "ok" as its code; it must
        // reach onError, while a call to onSuccess would fail the test.
        callback.onResponse("{\"code\":\"ok\",\"msg\":\"\",\"data\":null}");
        assertTrue("a non-numeric code was accepted", error.get());
    }

    @Test
    public void aListReplyThatDoesNotParseOrHasNoNumericCodeEndsInOnErrorWithACall() {
        final AtomicInteger errors = new AtomicInteger();
        HttpListBeanCallback callback = new HttpListBeanCallback() {
            @Override
            public void onSuccess(int c, String msg, String response) {
                fail("onSuccess reached with code " + c);
            }

            @Override
            public void onError(Call call, Exception e) {
                assertFalse(call.isCanceled());
                errors.incrementAndGet();
            }
        };
        // onBefore receives a built Request before any reply, since this callback's onError takes
        // a Call, which the test requires not to be canceled.
        callback.onBefore(new Request.Builder().url("https://www.backend.example/app/home/indexHome").build());
        callback.onResponse("{\"code\":\"ok\",\"msg\":\"\",\"data\":null}");
        callback.onResponse("<html>502</html>");
        // One reply with a non-numeric code and one HTML body that is not JSON each give one
        // onError, so the count is 2.
        assertEquals(2, errors.get());
    }
}
