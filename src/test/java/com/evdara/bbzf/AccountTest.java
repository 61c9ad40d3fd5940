/*
 * Robolectric tests that drive the account screens through their views: login, register, password
 * reset and change, the history and follow lists, feedback, logout, and the forced logouts caused
 * by an expired session or an IM login elsewhere. Each test starts HomeActivity, clicks and types
 * on views found under the window's decor view, waits on conditions, and then checks toasts, the
 * fragment shown, stored preferences and what the test server received. Server state is prepared
 * over HTTP with OkHttp through post, which asserts a zero code and returns the session cookie.
 * shown, seconds and lay idle the main looper first, so that queued work runs before state is
 * read.
 */
package com.evdara.bbzf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.evdara.bbzf.model.HomeRecommend;
import com.evdara.bbzf.ui.home.activity.HouseDetailActivity;
import com.evdara.bbzf.ui.home.activity.NewHouseDetailsActivity;
import com.evdara.bbzf.ui.user.LoginFragment;
import com.evdara.bbzf.ui.user.UserFragment;
import com.evdara.bbzf.ui.user.adapter.HistoryAdapter;
import com.evdara.bbzf.ui.user.activity.RegistAgreementActivity;
import com.evdara.bbzf.ui.user.activity.UserDataActivity;
import com.evdara.bbzf.ui.user.activity.UserHistoryActivity;
import com.evdara.bbzf.util.Md5Utils;
import com.example.smith.mytools.smartrefresh.SmartRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The account screens of ui/user, the forced logouts, and the input checks of those screens. */
public class AccountTest extends AppTest {

    /**
     * Logs in the preset member through LoginFragment and expects UserFragment with the member's
     * nickname, the account and the MD5 of the password in prefs, and an IM login for the stored
     * UID.
     */
    @Test
    public void loginOpensUserCentreWithNickname() {
        HomeActivity home = start(HomeActivity.class);
        View r = root(home);
        click(r, R.id.bottom_tab_user);
        assertTrue(shown(home) instanceof LoginFragment);
        click(r, R.id.bg_login);
        type(r, R.id.edt_user_count, MEMBER_PHONE);
        type(r, R.id.edt_user_pasword, MEMBER_PASSWORD);
        click(r, R.id.btn_login);
        waitFor(() -> shown(home) instanceof UserFragment && "房友小李".equals(text(r, R.id.tv_user_name)));
        assertEquals(MEMBER_PHONE, prefs().getString("USECOUNT"));
        // PASWORD must hold the MD5 digest of the password, the same form that login and register
        // send to the server.
        assertEquals(Md5Utils.md5(MEMBER_PASSWORD), prefs().getString("PASWORD"));
        assertEquals("房友小李", prefs().getString("USERNAME"));
        assertEquals("1", prefs().getString("UID"));
        // The IM user name is expected to end in the UID stored above, 1.
        assertEquals("bbzf_member_1", TIMManager.getInstance().getLoginUser());
    }

    /**
     * Walks the register form: the agreement screen loads its asset page and closes on back, the
     * SMS button counts down while disabled, and a correct code with matching passwords registers
     * the phone, so that a direct login succeeds.
     */
    @Test
    public void registerWithSmsCountdownAndAgreement() throws Exception {
        String phone = "13606120006";
        // Built through a controller so the activity can be paused, stopped and destroyed at the
        // end.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = c.get();
        View r = root(home);
        click(r, R.id.bottom_tab_user);
        click(r, R.id.bg_regist);

        click(r, R.id.tv_user_config);
        Activity agreement = startNext(home);
        assertTrue(agreement instanceof RegistAgreementActivity);
        WebView web = agreement.findViewById(R.id.web);
        assertEquals("file:///android_asset/registAgree.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream in = agreement.getAssets().open("registAgree.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户注册协议"));
        }
        click(root(agreement), R.id.iv_back);
        assertTrue(agreement.isFinishing());

        type(r, R.id.edt_user_regist_phone, phone);
        click(r, R.id.btn_get_regist_numb);
        Button getCode = r.findViewById(R.id.btn_get_regist_numb);
        // Waits until the label reads as digits followed by 秒, the countdown form that seconds
        // parses.
        waitFor(() -> getCode.getText().toString().matches("\\d+秒"));
        assertFalse(getCode.isEnabled());
        int first = seconds(getCode);
        // Allows up to two ticks to pass before the read: a 60-second countdown may read 60, 59 or
        // 58.
        assertTrue(first <= 60 && first >= 58);
        // Waiting for a lower number shows that the countdown keeps ticking.
        waitFor(() -> seconds(getCode) < first);

        // The second argument matches the type field of an SMS request, as newMember's type 1 send
        // shows: register uses 1 and forgot password uses 2.
        type(r, R.id.edt_user_regist_numb, server.lastSmsCode(phone, 1));
        type(r, R.id.edt_user_regist_password, "reg12345");
        type(r, R.id.edt_user_regist_password_config, "reg12345");
        click(r, R.id.btn_regist);
        waitFor(() -> "注册成功".equals(toast()));
        // After success, the form goes back to the login view, where btn_login is visible again.
        assertEquals(View.VISIBLE, r.findViewById(R.id.btn_login).getVisibility());
        // A login posted straight to the server shows that the account itself exists, apart from
        // anything the UI keeps.
        assertNotNull(login(phone, "reg12345"));
        c.pause().stop().destroy();
    }

    /**
     * Destroys the activity before the SMS request answers. No view is checked afterwards: the
     * test needs the late answer to arrive and settle to finish without failing.
     */
    @Test
    public void smsAnswerAfterLeavingTheScreenIsDropped() {
        String phone = "13606120012";
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        View r = root(c.get());
        click(r, R.id.bottom_tab_user);
        click(r, R.id.bg_regist);
        type(r, R.id.edt_user_regist_phone, phone);
        r.findViewById(R.id.btn_get_regist_numb).performClick();
        c.pause().stop().destroy();
        waitFor(() -> server.lastSmsCode(phone, 1) != null);
        settle();
    }

    /**
     * Forgot password reuses the register form with its button labelled 提交. The new password must
     * be saved in prefs as its MD5 digest and must work for a direct login.
     */
    @Test
    public void forgotPasswordSetsNewOne() throws Exception {
        String phone = "13606120007";
        newMember(phone, "old12345");
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        View r = root(c.get());
        click(r, R.id.bottom_tab_user);
        click(r, R.id.bg_login);
        click(r, R.id.tv_forget_password);
        assertEquals("提交", text(r, R.id.btn_regist));
        type(r, R.id.edt_user_regist_phone, phone);
        click(r, R.id.btn_get_regist_numb);
        // Waiting for the type 2 code makes sure it exists before it is typed.
        waitFor(() -> server.lastSmsCode(phone, 2) != null);
        type(r, R.id.edt_user_regist_numb, server.lastSmsCode(phone, 2));
        type(r, R.id.edt_user_regist_password, "new12345");
        type(r, R.id.edt_user_regist_password_config, "new12345");
        click(r, R.id.btn_regist);
        waitFor(() -> "找回密码成功".equals(toast()));
        assertEquals(Md5Utils.md5("new12345"), prefs().getString("PASWORD"));
        assertNotNull(login(phone, "new12345"));
        c.pause().stop().destroy();
    }

    /**
     * Changes the password from UserFragment, then shows that a fresh start logs in with the new
     * stored digest, then changes the nickname and checks that UserFragment shows it.
     */
    @Test
    public void changePasswordKeepsAutoLoginThenChangeNickname() throws Exception {
        String phone = "13606120009";
        newMember(phone, "old12345");
        HomeActivity first = startLoggedIn(phone, "old12345");
        click(root(first), R.id.iv_user);
        waitFor(() -> shown(first) instanceof UserFragment);

        click(root(first), R.id.tv_change_pasword);
        UserDataActivity password = (UserDataActivity) startNext(first);
        assertEquals("修改密码", text(root(password), R.id.tv_title));
        type(root(password), R.id.edt1, "new12345");
        type(root(password), R.id.edt2, "new12345");
        click(root(password), R.id.btn_login);
        waitFor(password::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals(Md5Utils.md5("new12345"), prefs().getString("PASWORD"));

        // The next start signs in with what was stored.
        prefs().setBoolean("ISLOGIN", false);
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> prefs().getBoolean("ISLOGIN"));

        click(root(home), R.id.iv_user);
        waitFor(() -> shown(home) instanceof UserFragment);
        click(root(home), R.id.tv_change_res);
        UserDataActivity name = (UserDataActivity) startNext(home);
        assertEquals("修改资料", text(root(name), R.id.tv_title));
        // The nickname form hides the second field, so only edt1 is filled in.
        assertEquals(View.INVISIBLE, root(name).findViewById(R.id.edt2).getVisibility());
        type(root(name), R.id.edt1, "小王看房");
        click(root(name), R.id.btn_login);
        waitFor(name::isFinishing);
        // Going to the home tab and back is the path by which the new nickname is expected to
        // appear.
        click(root(home), R.id.bottom_tab_home);
        click(root(home), R.id.iv_user);
        waitFor(() -> shown(home) instanceof UserFragment && "小王看房".equals(text(root(home), R.id.tv_user_name)));
        assertEquals("小王看房", prefs().getString("USERNAME"));
    }

    /**
     * Seeds twenty history entries and two follows for a new member, then checks paging, refresh,
     * which detail screen each row opens, and that a row bound again clears its old tags.
     */
    @Test
    public void historyAndFollowListsPageAndOpenDetails() throws Exception {
        String phone = "13606120010";
        String cookie = newMember(phone, "his12345");
        // The hundreds digit is the type sent with each house: 101 to 112 are type 1, 201 to 204
        // type 2 and 301 to 304 type 3, twenty in all, added oldest first.
        int[] ids = {101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 201, 202, 203, 204, 301, 302, 303, 304};
        for (int id : ids) {
            post("/api/history/addHistory", cookie, "houseId", "" + id, "type", "" + id / 100);
        }
        // Two follows, 103 of type 1 and 302 of type 3, both with status 1.
        post("/api/follow/follow", cookie, "houseId", "103", "type", "1", "status", "1");
        post("/api/follow/follow", cookie, "houseId", "302", "type", "3", "status", "1");
        HomeActivity home = startLoggedIn(phone, "his12345");
        click(root(home), R.id.iv_user);
        waitFor(() -> shown(home) instanceof UserFragment);

        click(root(home), R.id.tv_history);
        UserHistoryActivity history = (UserHistoryActivity) startNext(home);
        assertEquals("浏览记录", text(root(history), R.id.top_bg_main));
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // The first page holds 15 of the 20 entries.
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        lay(list);
        assertEquals("白云新城 江景三房 豪华装修", text(list.getChildAt(0), R.id.tv_name));
        assertEquals(View.GONE, history.findViewById(R.id.tv_tips).getVisibility());
        // Scrolling far past the end reaches the bottom, where SmartRefreshLayout's scroll
        // listener asks for the next page, and the remaining 5 bring the count to 20.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) history.findViewById(R.id.refresh)).autoRefresh();
        // autoRefresh reloads from the first page, so the count drops back to 15.
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        lay(list);
        // Newest first: position 0 is 304, a type 3 house that opens HouseDetailActivity with type
        // 3. Counting down 304 to 301 and then 204 to 201 makes position 8 house 112.
        assertOpens(history, list, 0, HouseDetailActivity.class, 304, 3);
        // A type 1 house opens NewHouseDetailsActivity with a type extra of 0, which is also what
        // assertOpens reads when the extra is absent.
        assertOpens(history, list, 8, NewHouseDetailsActivity.class, 112, 0);

        click(root(home), R.id.tv_follow);
        UserHistoryActivity follows = (UserHistoryActivity) startNext(home);
        assertEquals("我的关注", text(root(follows), R.id.top_bg_main));
        RecyclerView followList = follows.findViewById(R.id.recycler_view);
        // Only the two followed houses are listed.
        waitFor(() -> followList.getAdapter().getItemCount() == 2);
        lay(followList);
        assertEquals("东山口 洋房两房 安静舒适", text(followList.getChildAt(0), R.id.tv_name));
        // Position 1 is 103, which opens the type 1 detail screen.
        assertOpens(follows, followList, 1, NewHouseDetailsActivity.class, 103, 0);

        // A row bound again to a house without tags shows none of the tags it showed before.
        ((HistoryAdapter) followList.getAdapter()).setRecommends(Collections.singletonList(
                new Gson().fromJson("{\"type\":1,\"tagNames\":[]}", HomeRecommend.class)));
        // Laying the list out again binds row 0 to the tagless house set above.
        lay(followList);
        // An empty tv_tag1 shows that binding resets text left over from the previous binding.
        assertEquals("", text(followList.getChildAt(0), R.id.tv_tag1));
    }

    /**
     * Empty feedback keeps the popup open and shows a toast; typed text closes it, and the server
     * records the content with memberId 1.
     */
    @Test
    public void feedbackRefusesEmptyTextThenSends() {
        HomeActivity home = startLoggedIn();
        click(root(home), R.id.iv_user);
        waitFor(() -> shown(home) instanceof UserFragment);
        click(root(home), R.id.tv_feedback);
        // The feedback form is a PopupWindow, not an activity, so it is read as the application's
        // latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        click(content, R.id.btn_feedback);
        assertEquals("您还没有输入呦～", toast());
        assertTrue(popup.isShowing());
        type(content, R.id.edt_feedback, "希望能按地铁线路找房");
        click(content, R.id.btn_feedback);
        waitFor(() -> !popup.isShowing());
        assertEquals("提交成功...", toast());
        // The last feedback request the server received is taken to be this one.
        List<JsonObject> sent = server.received("feedback");
        JsonObject last = sent.get(sent.size() - 1);
        assertEquals("希望能按地铁线路找房", last.get("content").getAsString());
        assertEquals("1", last.get("memberId").getAsString());
    }

    /**
     * Logout must clear ISLOGIN, the stored account and the password digest, and a different
     * member who logs in afterwards must see their own nickname and UID.
     */
    @Test
    public void logoutShowsLoginAndClearsStoredLogin() throws Exception {
        String phone = "13606120011";
        newMember(phone, "next1234");
        HomeActivity home = startLoggedIn();
        View r = root(home);
        click(r, R.id.iv_user);
        waitFor(() -> shown(home) instanceof UserFragment && "1".equals(prefs().getString("UID")));
        click(r, R.id.btn_user_quit);
        waitFor(() -> shown(home) instanceof LoginFragment);
        assertFalse(prefs().getBoolean("ISLOGIN"));
        assertEquals("", prefs().getString("USECOUNT"));
        assertEquals("", prefs().getString("PASWORD"));

        // The next member to log in sees their own data.
        click(r, R.id.bg_login);
        type(r, R.id.edt_user_count, phone);
        type(r, R.id.edt_user_pasword, "next1234");
        click(r, R.id.btn_login);
        // The new member's nickname is expected to be 用户 followed by the last four digits of the
        // phone, here 0011 from 13606120011.
        waitFor(() -> shown(home) instanceof UserFragment && "用户0011".equals(text(r, R.id.tv_user_name)));
        waitFor(() -> "用户0011".equals(prefs().getString("USERNAME")));
        // A UID other than 1 shows that the previous member's id was not kept.
        assertNotEquals("1", prefs().getString("UID"));
    }

    @Test
    public void expiredSessionLogsOutBehindAnotherScreen() throws Exception {
        // Stored credentials let HomeActivity log in by itself when it starts.
        prefs().setString("USECOUNT", MEMBER_PHONE);
        prefs().setString("PASWORD", Md5Utils.md5(MEMBER_PASSWORD));
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = c.get();
        waitFor(() -> prefs().getBoolean("ISLOGIN"));
        click(root(home), R.id.iv_user);
        waitFor(() -> shown(home) instanceof UserFragment && "1".equals(prefs().getString("UID")));
        click(root(home), R.id.tv_history);
        // Paused and stopped but not destroyed, so home stays behind the history screen and is
        // resumed at the end.
        c.pause().stop();
        // The server no longer knows the session.
        home.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE).edit().clear().commit();
        // The history screen opens only after the okgo_cookie store has been cleared, so its
        // request carries no session.
        Activity history = startNext(home);
        // The server's 20013 answer is shown in tv_tips on the history screen itself.
        waitFor(() -> "errocode:20013.错误信息：登录已失效，请重新登录".equals(text(root(history), R.id.tv_tips)));
        c.restart().resume();
        // On its return, home must already show LoginFragment, with the user fragment hidden and
        // the stored login cleared.
        assertTrue(shown(home) instanceof LoginFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("user").isHidden());
        assertLoggedOut();
    }

    /**
     * A second login with the same identifier pushes this app's IM client offline. ImHelper's
     * listener then posts FouceOffEvent, and the app is expected to show LoginFragment and a
     * toast, leave IM, and clear the stored login.
     */
    @Test
    public void imLoginElsewherePushesAppOffline() {
        HomeActivity home = startLoggedIn();
        waitFor(() -> "bbzf_member_1".equals(TIMManager.getInstance().getLoginUser()));
        click(root(home), R.id.iv_user);
        waitFor(() -> shown(home) instanceof UserFragment && "1".equals(prefs().getString("UID")));
        // A new instance, not getInstance, plays the other device; onError fails the test if that
        // login is refused.
        new TIMManager().login("bbzf_member_1", "sig-of-another-device", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                fail(desc);
            }

            @Override
            public void onSuccess() {
            }
        });
        waitFor(() -> shown(home) instanceof LoginFragment);
        assertEquals("您已在其它地方登录，请重新登录", toast());
        assertNull(TIMManager.getInstance().getLoginUser());
        assertLoggedOut();
    }

    /**
     * The checks asserted without waitFor happen at once on click: an empty form, a 10-digit
     * phone, mismatched passwords on the reset form, and an empty or mismatched password change.
     * Only the wrong password goes to the server.
     */
    @Test
    public void accountFormsRefuseBadInput() {
        HomeActivity home = start(HomeActivity.class);
        View r = root(home);
        click(r, R.id.bottom_tab_user);
        click(r, R.id.bg_login);
        click(r, R.id.btn_login);
        assertEquals("请输入账号或密码", toast());
        // 1380013800 has only 10 digits, so the phone check refuses it.
        type(r, R.id.edt_user_count, "1380013800");
        type(r, R.id.edt_user_pasword, MEMBER_PASSWORD);
        click(r, R.id.btn_login);
        assertEquals("请输入正确的手机号", toast());
        type(r, R.id.edt_user_count, MEMBER_PHONE);
        type(r, R.id.edt_user_pasword, "wrong-password");
        click(r, R.id.btn_login);
        // The wrong password reaches the server, so the test waits for the 10006 error.
        waitFor(() -> "errocode:10006.错误信息：手机号或密码错误".equals(toast()));
        assertFalse(prefs().getBoolean("ISLOGIN"));

        click(r, R.id.tv_forget_password);
        type(r, R.id.edt_user_regist_phone, "1380013800");
        click(r, R.id.btn_get_regist_numb);
        assertEquals("请输入正确的手机号", toast());
        type(r, R.id.edt_user_regist_phone, MEMBER_PHONE);
        type(r, R.id.edt_user_regist_numb, "123456");
        type(r, R.id.edt_user_regist_password, "abc12345");
        type(r, R.id.edt_user_regist_password_config, "abc12346");
        click(r, R.id.btn_regist);
        assertEquals("两次输入的密码不一致 请重新确认", toast());

        // Started directly with type 1, the two-field password form whose fields must match.
        UserDataActivity data = start(UserDataActivity.class, new Intent().putExtra("type", 1));
        click(root(data), R.id.btn_login);
        assertEquals("请先按提示输入信息", toast());
        type(root(data), R.id.edt1, "abc12345");
        type(root(data), R.id.edt2, "abc12346");
        click(root(data), R.id.btn_login);
        assertEquals("两次输入的密码不一致", toast());
        // After input is refused, the screen stays open.
        assertFalse(data.isFinishing());
    }

    /**
     * Logged-out state: ISLOGIN is false, and UID, account and digest are all empty strings.
     */
    private static void assertLoggedOut() {
        assertFalse(prefs().getBoolean("ISLOGIN"));
        assertEquals("", prefs().getString("UID"));
        assertEquals("", prefs().getString("USECOUNT"));
        assertEquals("", prefs().getString("PASWORD"));
    }

    /**
     * Scrolls the row into view, lays the list out so its holder exists, clicks the row and checks
     * the next started intent; id reads -1 and type reads 0 when the extra is missing.
     */
    private static void assertOpens(Activity from, RecyclerView list, int position, Class<?> screen, int id, int type) {
        list.scrollToPosition(position);
        lay(list);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out,
        // which is why lay runs first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("id", -1));
        assertEquals(type, next.getIntExtra("type", 0));
    }

    /**
     * Seeds the account and the password digest that HomeActivity logs in with when it starts,
     * then waits for ISLOGIN to become true.
     */
    private static HomeActivity startLoggedIn(String phone, String password) {
        prefs().setString("USECOUNT", phone);
        prefs().setString("PASWORD", Md5Utils.md5(password));
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> prefs().getBoolean("ISLOGIN"));
        return home;
    }

    /**
     * Lookups go through the decor view, so views anywhere in the window, fragments included, are
     * found.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Idles the main looper first so queued fragment transactions run, then returns the last
     * fragment in list order that is added and not hidden, or null when none is shown.
     */
    private static Fragment shown(HomeActivity home) {
        ShadowLooper.idleMainLooper();
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                shown = f;
            }
        }
        return shown;
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Parses a label such as 59秒 to 59; any other text throws NumberFormatException.
     */
    private static int seconds(Button button) {
        ShadowLooper.idleMainLooper();
        return Integer.parseInt(button.getText().toString().replace("秒", ""));
    }

    /**
     * Measures and lays out the list at a fixed 480 by 800 px, so RecyclerView creates and binds
     * the visible rows without a real window, then idles the looper for posted work.
     */
    private static void lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
    }

    /** Makes a member on the stand-in the way the register screen does; returns its own session cookie. */
    private static String newMember(String phone, String password) throws IOException {
        post("/api/sms/sendSms", null, "phone", phone, "type", "1");
        post("/api/login/register", null, "phone", phone, "password", Md5Utils.md5(password),
                "smsCode", server.lastSmsCode(phone, 1));
        return login(phone, password);
    }

    private static String login(String phone, String password) throws IOException {
        // Returns the session cookie set by login, or null if the server set none.
        return post("/api/login/login", null, "phone", phone, "password", Md5Utils.md5(password));
    }

    /** Posts a form to the stand-in, which must answer code 0; returns the cookie it sets, or null. */
    private static String post(String path, String cookie, String... fields) throws IOException {
        // fields alternate names and values, so post(path, null, "phone", p, "type", "1") sends
        // phone and type, and an odd count throws at fields[i + 1].
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).post(form.build());
        if (cookie != null) {
            request.header("Cookie", cookie);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String body = response.body().string();
            // The body itself is the failure message; code must be the quoted string "0", and a
            // numeric 0 does not match.
            assertTrue(body, body.contains("\"code\":\"0\""));
            String set = response.header("Set-Cookie");
            // OkHttp's header returns the last Set-Cookie, and only its name=value part before the
            // first semicolon is kept: sid=a1; Path=/ gives sid=a1.
            return set == null ? null : set.split(";")[0];
        }
    }
}
