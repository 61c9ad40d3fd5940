/*
 * Shared base for the Robolectric tests. Before each test it starts ApiServer once, points the app
 * at it through the bbzf.api.base system property, and clears singletons that the previous test's
 * Application left behind. Nothing moves on the main looper unless a helper idles it. waitFor
 * polls a condition and settle gives in-flight requests a fixed time. answered waits on OkHttp's
 * dispatcher, and holdAnswers adds an interceptor that delays every request on a latch. start,
 * startNext, click and text wrap Robolectric's activity and view access, and startLoggedIn chains
 * them with a saved login.
 */
package com.evdara.bbzf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evdara.bbzf.stub.ApiServer;
import com.evdara.bbzf.util.Md5Utils;
import com.example.smith.mytools.common.BaseSharedPreferences;
import com.lzy.okgo.OkGo;
import com.tencent.imsdk.TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the API stand-in runs in process on a loopback port and the app's base address
 * points at it. Network answers reach the main looper, which the helpers here run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The stand-in's pre-made member. */
    protected static final String MEMBER_PHONE = "13800138000";
    /**
     * Plain password of that member; startLoggedIn stores only its MD5 hash in the preferences.
     */
    protected static final String MEMBER_PASSWORD = "123456";

    /**
     * Static, so the first test that runs starts it and later tests reuse it along with everything
     * it has recorded; this class never stops it.
     */
    protected static ApiServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            // Passes port 0, and the address is always read back through baseUrl rather than built
            // from a fixed port.
            server = ApiServer.start(0);
        }
        // Set again for every test, although only the first one starts the server, so each test's
        // requests go to the same address.
        System.setProperty("bbzf.api.base", server.baseUrl());
        // One Application lives per test, but these singletons outlive it within the sandbox.
        clearStatic(BaseSharedPreferences.class, "instance");
        // With the default instance nulled, the next EventBus.getDefault() builds a new bus, so
        // subscribers registered by an earlier test's activities receive no events.
        clearStatic(EventBus.class, "defaultInstance");
        // So does the IM client: keep only the message listener this test's Application has just added.
        Field imListeners = TIMManager.class.getDeclaredField("messageListeners");
        // The list is private inside the TIMManager singleton, so it is reached by reflection.
        imListeners.setAccessible(true);
        List<?> listeners = (List<?>) imListeners.get(TIMManager.getInstance());
        // Clears every entry but the last: with 3 listeners, subList(0, 2) drops the first two. On
        // an empty list, max(0, -1) gives subList(0, 0), which clears nothing.
        listeners.subList(0, Math.max(0, listeners.size() - 1)).clear();
    }

    /**
     * Sets a static field to null even if it is private; getDeclaredField throws
     * NoSuchFieldException when the class has no field of that name, which fails the test setup.
     */
    private static void clearStatic(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds, or fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // Uses the wall clock rather than Robolectric's clock, because the answers come from real
        // OkHttp threads.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idles before checking, so callbacks that are already posted run and can make the
            // condition true on this pass.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            // The pause gives the network threads time to answer, since the main looper does
            // nothing between idles.
            sleep(20);
        }
        fail("condition not met in 10 s");
    }

    /** Lets requests in flight answer and their callbacks run. */
    protected static void settle() {
        // Runs 15 rounds of 20 ms, about 300 ms in all, with no condition to end early; tests use
        // it to show that something did not happen, such as a request that was never sent.
        for (int i = 0; i < 15; i++) {
            sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Holds every request from here on in flight until the latch is counted down, as a slow network would. */
    protected static CountDownLatch holdAnswers() {
        CountDownLatch held = new CountDownLatch(1);
        // Rebuilds OkGo's shared client from the current one, so its settings are kept and the
        // interceptor is added on top; the new client stays in place after this method returns.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            try {
                // Runs on OkHttp's call thread, so the main thread stays free to idle. The result
                // of await is ignored, so after 10 s the request proceeds even if the latch was
                // never counted down.
                held.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interruption turns into an IOException, which OkHttp hands to the request's
                // failure path.
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        return held;
    }

    /** Waits until no request is in flight any more, then lets the callbacks run. */
    protected static void answered() {
        // Counts queued calls as well as running ones, so a request still waiting for a dispatcher
        // slot also counts as in flight.
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // A count of zero only means the responses have arrived; settle then runs the callbacks
        // they posted to the main looper.
        settle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist when the test reads them.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that the given one started last, as the system would. */
    protected static Activity startNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Throws if nothing was started, because next is then null. Class.forName needs an
        // explicit component, and the intent is passed on so the new activity sees its extras.
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling after the click runs whatever the listener posted, such as a toast or a dialog,
        // before the caller checks for it.
        ShadowLooper.idleMainLooper();
    }

    protected static BaseSharedPreferences prefs() {
        return BaseSharedPreferences.getInstance();
    }

    /** Stores the member's login as the login screen does, and starts HomeActivity, whose auto-login signs in. */
    protected static HomeActivity startLoggedIn() {
        prefs().setString("USECOUNT", MEMBER_PHONE);
        prefs().setString("PASWORD", Md5Utils.md5(MEMBER_PASSWORD));
        HomeActivity home = start(HomeActivity.class);
        // Returns once a sign-in answer has set ISLOGIN to true; waitFor fails the test after 10 s
        // otherwise.
        waitFor(() -> prefs().getBoolean("ISLOGIN"));
        return home;
    }
}
