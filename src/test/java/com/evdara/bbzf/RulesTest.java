/*
 * Tests ResponseCallback and Md5Utils without any activity. Each test registers a subscriber on
 * the default EventBus that counts LoginTimeOut posts. An Outcome records what the callback
 * receives so that the test can wait for an asynchronous reply and then assert on it.
 */
package com.evdara.bbzf;

import com.evdara.bbzf.model.event.LoginTimeOut;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.network.callback.ResponseCallback;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.util.Md5Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Protocol;

import static org.junit.Assert.*;

/** The rules the account jobs rest on: ResponseCallback on a login timeout with no data (AccountTest takes the data branch) and on a reply without body, and Md5Utils. */
public class RulesTest extends AppTest {

    /** Counts LoginTimeOut posts; EventBus calls it by reflection, so it is public. */
    public static class TimeOuts {
        /**
         * Atomic, since the post may arrive on a thread other than the one that reads the count.
         */
        final AtomicInteger count = new AtomicInteger();

        @Subscribe
        public void on(LoginTimeOut event) {
            count.incrementAndGet();
        }
    }

    /** What the callback was given: the body on success, or the exception on error. */
    private static class Outcome {
        /**
         * Volatile because the callback writes these fields on the network side while await polls
         * them; done is written after body or error, so a reader that sees done also sees the
         * value.
         */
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
    public void code20013PostsLoginTimeOutAndFails() {
        Outcome logout = new Outcome();
        OkGo.<LazyResponse<Void>>post(ApiUrls.logoutUrl)
                .execute(new ResponseCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        logout.success(response);
                    }

                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        logout.error(response);
                    }
                });
        // The error message joins the numeric code with the server's text, and exactly one
        // LoginTimeOut is posted along with the failure.
        assertEquals("errocode:20013.错误信息：登录已失效，请重新登录", logout.await().error.getMessage());
        assertEquals(1, timeOuts.count.get());
    }

    @Test
    public void replyWithoutBody() throws Exception {
        // A 204 reply built directly, with a request and protocol but no body, is handed straight
        // to convertResponse with no network involved.
        okhttp3.Response bodyless = new okhttp3.Response.Builder().request(new okhttp3.Request.Builder().url(ApiUrls.logoutUrl).build())
                .protocol(Protocol.HTTP_1_1).code(204).message("No Content").build();
        assertNull(new ResponseCallback<LazyResponse<Void>>() {
        }.convertResponse(bodyless));
    }

    @Test
    public void md5IsLowerCaseHexOfTheText() {
        // The expected digest is written as lowercase hex.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Utils.md5("123456"));
        assertEquals("", Md5Utils.md5(""));
    }
}
