package com.evdara.bbzf;

import com.evdara.bbzf.model.NewHouseDates;
import com.evdara.bbzf.model.UserModel;
import com.evdara.bbzf.model.event.LoginTimeOut;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.network.model.SimpleResponse;
import com.evdara.bbzf.util.Md5Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Protocol;

import static org.junit.Assert.*;

/** The rules the account jobs rest on: ResponseCallback's reading of the {code, msg, data} envelope, and Md5Utils. */
public class RulesTest extends AppTest {

    /** Counts LoginTimeOut posts; EventBus calls it by reflection, so it is public. */
    public static class TimeOuts {
        final AtomicInteger count = new AtomicInteger();

        @Subscribe
        public void on(LoginTimeOut event) {
            count.incrementAndGet();
        }
    }

    /** What the callback was given: the body on success, or the exception on error. */
    private static class Outcome {
        volatile boolean done;
        volatile Object body;
        volatile Throwable error;

        void success(Response<?> response) {
            body = response.body();
            done = true;
        }

        void error(Response<?> response) {
            error = response.getException();
            done = true;
        }

        Outcome await() {
            waitFor(() -> done);
            return this;
        }
    }

    private final TimeOuts timeOuts = new TimeOuts();

    @Before
    public void listenForTimeOuts() {
        EventBus.getDefault().register(timeOuts);
    }

    @Test
    public void codeZeroGoesToSuccessAndVoidDataIsSimpleResponse() {
        Outcome empty = new Outcome();
        OkGo.<LazyResponse<Void>>post(ApiUrls.sendSmsUrl).params("phone", "13606129901").params("type", 3)
                .execute(new ResponseCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        empty.success(response);
                    }
                });
        assertTrue(empty.await().body instanceof SimpleResponse);
        assertEquals("0", ((SimpleResponse) empty.body).getCode());

        Outcome page = new Outcome();
        OkGo.<LazyResponse<NewHouseDates>>post(ApiUrls.newHouseListUrl).params("current", 2).params("size", "5")
                .execute(new ResponseCallback<LazyResponse<NewHouseDates>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<NewHouseDates>> response) {
                        page.success(response);
                    }
                });
        LazyResponse<?> body = (LazyResponse<?>) page.await().body;
        assertEquals(5, ((NewHouseDates) body.getData()).getRecords().size());
        assertEquals(0, timeOuts.count.get());
    }

    @Test
    public void code20013PostsLoginTimeOutAndFails() {
        Outcome user = new Outcome();
        OkGo.<LazyResponse<UserModel>>get(ApiUrls.userInfoUrl)
                .execute(new ResponseCallback<LazyResponse<UserModel>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<UserModel>> response) {
                        user.success(response);
                    }

                    @Override
                    public void onError(Response<LazyResponse<UserModel>> response) {
                        user.error(response);
                    }
                });
        assertEquals("errocode:20013.错误信息：登录已失效，请重新登录", user.await().error.getMessage());
        assertEquals(1, timeOuts.count.get());
    }

    @Test
    public void otherCodeFailsWithItsMessage() {
        Outcome sms = new Outcome();
        OkGo.<LazyResponse<Void>>post(ApiUrls.sendSmsUrl).params("phone", "12345").params("type", 1)
                .execute(new ResponseCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        sms.success(response);
                    }

                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        sms.error(response);
                    }
                });
        assertEquals("errocode:10001.错误信息：手机号格式不正确", sms.await().error.getMessage());

        assertEquals(0, timeOuts.count.get());
    }

    @Test
    public void otherWrapperIsParsedAsIsWithoutCodeCheck() {
        Outcome raw = new Outcome();
        OkGo.<Map<String, Object>>get(ApiUrls.userInfoUrl)
                .execute(new ResponseCallback<Map<String, Object>>() {
                    @Override
                    public void onSuccess(Response<Map<String, Object>> response) {
                        raw.success(response);
                    }
                });
        Map<?, ?> body = (Map<?, ?>) raw.await().body;
        assertEquals("20013", body.get("code"));
        assertEquals("登录已失效，请重新登录", body.get("msg"));
        assertEquals(0, timeOuts.count.get());
    }

    @Test
    public void replyWithoutBody() throws Exception {
        okhttp3.Response bodyless = new okhttp3.Response.Builder().request(new okhttp3.Request.Builder().url(ApiUrls.logoutUrl).build())
                .protocol(Protocol.HTTP_1_1).code(204).message("No Content").build();
        assertNull(new ResponseCallback<LazyResponse<Void>>() {
        }.convertResponse(bodyless));
    }

    @Test
    public void md5IsLowerCaseHexOfTheText() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Utils.md5("123456"));
        assertEquals("", Md5Utils.md5(""));
    }
}
