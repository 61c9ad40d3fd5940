/*
 * Drives the house-detail screens under Robolectric against the test server's canned houses, and
 * asserts what they show and what they send. Each test opens a screen with openNewHouse or with an
 * otherHouse intent. It then reaches the new-house pager's fragments through tab, list rows
 * through row, and popups and dialogs through the shadow registries, which hold only the latest
 * one. Server answers arrive asynchronously, so every assertion that depends on them sits behind
 * waitFor or settle. Tests that need a member call startLoggedIn or set the preferences before
 * they open the screen they exercise.
 */
package com.evdara.bbzf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.mapapi.map.MapView;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.ui.home.activity.HouseDetailActivity;
import com.evdara.bbzf.ui.home.activity.LookHouseActivity;
import com.evdara.bbzf.ui.home.activity.NewHouseDetailsActivity;
import com.evdara.bbzf.ui.home.activity.VideoPlayerActivity;
import com.evdara.bbzf.ui.home.fragment.NewHouseDetailFragment1;
import com.evdara.bbzf.ui.home.fragment.NewHouseDetailFragment2;
import com.evdara.bbzf.ui.home.fragment.NewHouseDetailFragment3;
import com.evdara.bbzf.ui.home.fragment.NewHouseDetailFragment4;
import com.evdara.bbzf.ui.home.fragment.NewHouseDetailFragment5;
import com.evdara.bbzf.ui.message.activity.ChatActivity;
import com.example.smith.mytools.popwindows.xpop.core.ImageViewerPopupView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Request;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The new-house detail and its tabs, follow, call, chat, comment, viewing sign-up,
 * the second-hand / rental detail and the house video. */
public class HouseDetailTest extends AppTest {

    @Test
    public void overviewShowsTheHouseFromServer() {
        // openNewHouse returns only once the overview has bound the server detail, so the fields
        // below are already filled.
        NewHouseDetailsActivity detail = openNewHouse(101);
        View v = tab(detail, NewHouseDetailFragment1.class).getView();
        assertEquals("65000元/平", text(v, R.id.tv_price));
        assertEquals("地铁上盖 江景豪宅", text(v, R.id.tv_state));
        assertEquals("天汇地产", text(v, R.id.tv_auther));
        // The banner's first child is a ViewPager, and its adapter count is the number of banner
        // pictures house 101 has.
        assertEquals(5, ((ViewPager) ((ViewGroup) v.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        // offers: the latest first, all three after the toggle
        RecyclerView offers = v.findViewById(R.id.recycler1);
        assertEquals("认筹享9.8折优惠，名额有限", text(row(offers, 0), R.id.tv_desc));
        // Collapsed, the offers list holds one row; clicking iv_load_down expands it to all three.
        assertEquals(1, offers.getAdapter().getItemCount());
        click(v, R.id.iv_load_down);
        assertEquals(3, offers.getAdapter().getItemCount());
        // house types: the first two, each opening the image viewer
        assertEquals("A户型 三室两厅两卫", text(v, R.id.tv_desc1));
        assertEquals("143平方", text(v, R.id.tv_areas2));
        // Tapping a house-type picture shows the image viewer as a dialog.
        click(v, R.id.image2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageViewerPopupView);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so that later getLatestDialog checks in this test do not find a stale viewer.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.recycler2)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, v.findViewById(R.id.video_recycler).getVisibility());
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.video_recycler)).getAdapter().getItemCount());
        // comments preview: the five newest
        RecyclerView comments = v.findViewById(R.id.recycler4);
        assertEquals(5, comments.getAdapter().getItemCount());
        assertEquals("江景楼层要早点下手。", text(row(comments, 0), R.id.tv_common_content));
        RecyclerView advisors = v.findViewById(R.id.recycler3);
        assertEquals(2, advisors.getAdapter().getItemCount());
        assertEquals("王晓东", text(row(advisors, 0), R.id.tv_name));
        // The test reads the map view's first child as a TextView whose text is the house name.
        assertEquals("天汇珠江壹号", ((TextView) ((MapView) v.findViewById(R.id.map_view)).getChildAt(0)).getText().toString());
        // you may like: the nearest prices; a tap opens that house
        RecyclerView like = v.findViewById(R.id.recycler5);
        assertEquals(4, like.getAdapter().getItemCount());
        // Tapping a row starts another detail screen; getNextStartedActivity takes that intent off
        // the queue, and its int "id" extra names the tapped house.
        row(like, 0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewHouseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(107, next.getIntExtra("id", 0));
    }

    @Test
    public void otherTabsShowDetailsTypesAlbumAndPagedComments() {
        NewHouseDetailsActivity detail = openNewHouse(101);
        View details = tab(detail, NewHouseDetailFragment2.class).getView();
        assertEquals("高层", text(details, R.id.tv_lpxz));
        assertEquals("32000平米", text(details, R.id.tv_zdmj));
        assertEquals("广粤物业服务有限公司", text(details, R.id.tv_wygs));
        // Prefix match only, because the label goes on past the education line.
        assertTrue(text(details, R.id.tv_jtlx).startsWith("教育：小学、中学步行可达"));
        RecyclerView types = tab(detail, NewHouseDetailFragment3.class).getView().findViewById(R.id.pop_recycler);
        assertEquals(3, types.getAdapter().getItemCount());
        assertEquals("C户型 两室两厅一卫", text(row(types, 2), R.id.tv_desc));
        // Tapping the third type's picture must open a viewer over all three types, positioned on
        // index 2 rather than on the first page.
        row(types, 2).findViewById(R.id.image).performClick();
        ImageViewerPopupView viewer = (ImageViewerPopupView) ShadowDialog.getLatestDialog();
        ViewPager pages = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(2, pages.getCurrentItem());
        // Dismissed so that the album and comment checks run without the dialog in front.
        viewer.dismiss();
        RecyclerView album = tab(detail, NewHouseDetailFragment4.class).getView().findViewById(R.id.recycler_view);
        assertEquals(4, album.getAdapter().getItemCount());
        // Album rows label each category with its picture count in parentheses.
        assertEquals("效果图(2)", text(row(album, 0), R.id.tv_tips));
        // 写点评 on the overview moves to the comments tab, 15 a page, newest first
        click(tab(detail, NewHouseDetailFragment1.class).getView(), R.id.btn_write_common);
        // The write-comment button on the overview switches the detail pager to index 4, the fifth
        // tab.
        assertEquals(4, ((ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView all = tab(detail, NewHouseDetailFragment5.class).getView().findViewById(R.id.recycler_view);
        // The comments tab loads on its own; six or more rows means a page beyond the five-row
        // overview preview has arrived.
        waitFor(() -> all.getAdapter().getItemCount() >= 6);
        int count = all.getAdapter().getItemCount();
        assertEquals("老广", text(row(all, 0), R.id.tv_name));
        // The list is laid out 300 px tall and scrolled far past its end so that any load-more
        // fires; an unchanged count means no further rows were appended.
        all.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(300, EXACTLY));
        all.layout(0, 0, 1080, 300);
        all.scrollBy(0, 100000);
        settle();
        assertEquals(count, all.getAdapter().getItemCount());
    }

    @Test
    public void openingRecordsHistoryForTheMember() {
        startLoggedIn();
        openNewHouse(102);
        // The loop ends when the member's newest history record, fetched with firstId, is house
        // 102.
        waitFor(() -> "102".equals(firstId(ApiUrls.historyUrl)));
    }

    @Test
    public void followNeedsLoginThenFollowsAndUnfollows() {
        NewHouseDetailsActivity loggedOut = openNewHouse(105);
        click(loggedOut.findViewById(R.id.bottom_bar), R.id.btn_follow);
        // Logged out, follow is refused with a toast.
        assertEquals("请先登录", toast());

        startLoggedIn();
        NewHouseDetailsActivity detail = openNewHouse(105);
        click(detail.findViewById(R.id.bottom_bar), R.id.btn_follow);
        // followed idles the looper and reads the Lottie progress, so the wait lasts until the
        // follow animation has played.
        waitFor(() -> followed(detail));
        // A fresh screen for the same house starts followed, which shows the follow reached the
        // server and is not only animated locally.
        NewHouseDetailsActivity again = openNewHouse(105);
        waitFor(() -> followed(again));
        click(again.findViewById(R.id.bottom_bar), R.id.btn_follow);
        waitFor(() -> !followed(again));
        // Not-followed is the starting state, so a wait could pass at once; the test settles and
        // idles for two seconds so any follow animation has time to play before the check.
        NewHouseDetailsActivity third = openNewHouse(105);
        settle();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(followed(third));
    }

    @Test
    public void callTheSalesOfficeDialsItsPhone() {
        NewHouseDetailsActivity detail = openNewHouse(101);
        click(detail.findViewById(R.id.bottom_bar), R.id.btn_phone);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it needs no call
        // permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-8888101", dial.getDataString());
    }

    @Test
    public void chatWithAnAdvisorNeedsLogin() {
        NewHouseDetailsActivity loggedOut = openNewHouse(101);
        click(loggedOut.findViewById(R.id.bottom_bar), R.id.btn_chat);
        assertEquals("您还未登录,请先登录!", toast());
        // assertNull shows the refused chat started no activity.
        assertNull(shadowOf(loggedOut).getNextStartedActivity());

        startLoggedIn();
        NewHouseDetailsActivity detail = openNewHouse(101);
        click(detail.findViewById(R.id.bottom_bar), R.id.btn_chat);
        // The bottom-bar chat goes to the first advisor under a generic service name, with a
        // message naming the house.
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("bbzf_advisor_1", chat.getStringExtra("identify"));
        assertEquals("在线客服", chat.getStringExtra("name"));
        assertEquals("当前客户正在咨询 : 天汇珠江壹号", chat.getStringExtra("text"));
        RecyclerView advisors = tab(detail, NewHouseDetailFragment1.class).getView().findViewById(R.id.recycler3);
        // An advisor row's own chat button targets that advisor instead.
        row(advisors, 1).findViewById(R.id.btn_chat).performClick();
        chat = shadowOf(detail).getNextStartedActivity();
        assertEquals("bbzf_advisor_2", chat.getStringExtra("identify"));
        assertEquals("陈丽华", chat.getStringExtra("name"));
    }

    @Test
    public void writtenCommentAppearsInCommentsTab() {
        startLoggedIn();
        NewHouseDetailsActivity detail = openNewHouse(108);
        View tab5 = tab(detail, NewHouseDetailFragment5.class).getView();
        RecyclerView list = tab5.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The count before posting lets the new comment be seen as exactly one more row.
        int before = list.getAdapter().getItemCount();
        click(tab5, R.id.tv_common_tips);
        View popup = latestPopup().getContentView();
        // An empty comment is refused with a toast, and the same popup stays open for the retry.
        click(popup, R.id.btn_ok);
        assertEquals("请先输入评论内容", toast());
        ((EditText) popup.findViewById(R.id.edt_write)).setText("江边散步很舒服");
        click(popup, R.id.btn_ok);
        // On success the new comment is inserted at row 0 under the logged-in member's name, and
        // the popup closes.
        waitFor(() -> list.getAdapter().getItemCount() == before + 1);
        assertEquals("评论成功", toast());
        assertFalse(latestPopup().isShowing());
        assertEquals("江边散步很舒服", text(row(list, 0), R.id.tv_common_content));
        assertEquals("房友小李", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void bookAViewingFromTheDetail() throws Exception {
        // A logged-in member, as the login screen and the user centre store one.
        prefs().setBoolean("ISLOGIN", true);
        // The UID stored here is what the sign-up request must carry as memberId.
        prefs().setString("UID", "7");
        NewHouseDetailsActivity detail = openNewHouse(101);
        click(detail.findViewById(R.id.bottom_bar), R.id.btn_look);
        // startNext launches the look-house screen from the intent the detail queued.
        LookHouseActivity look = (LookHouseActivity) startNext(detail);
        View v = look.getWindow().getDecorView();
        settle();
        click(v, R.id.tv_select_house);
        RecyclerView houses = latestPopup().getContentView().findViewById(R.id.pop_recycler);
        // The house picker popup lists 12 houses; picking row 2 sets the label and, later, houseId
        // 103 in the request.
        assertEquals(12, houses.getAdapter().getItemCount());
        row(houses, 2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("琶洲江湾", text(v, R.id.tv_select_house));
        click(v, R.id.tv_select_time);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Today is formatted at run time in the same yyyy-MM-dd form the screen writes to the
        // label and to lookTime.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(v, R.id.tv_select_time));
        click(v, R.id.btn_sign_up);
        // Sign-up is refused while name, head count and phone are empty, even though a house and a
        // date are chosen.
        assertEquals("请先完善信息", toast());

        // Counting the earlier sign requests first lets the new one be read at index before.
        int before = server.received("sign").size();
        ((EditText) v.findViewById(R.id.edt_name)).setText("王先生");
        ((EditText) v.findViewById(R.id.edt_pople_numb)).setText("2");
        ((EditText) v.findViewById(R.id.edt_phone)).setText("13700137001");
        click(v, R.id.btn_sign_up);
        waitFor(() -> server.received("sign").size() == before + 1);
        JsonObject sign = server.received("sign").get(before);
        assertEquals("103", sign.get("houseId").getAsString());
        assertEquals("7", sign.get("memberId").getAsString());
        assertEquals("王先生", sign.get("name").getAsString());
        assertEquals("13700137001", sign.get("phone").getAsString());
        assertEquals("2", sign.get("number").getAsString());
        assertEquals(today, sign.get("lookTime").getAsString());
        waitFor(() -> "报名成功".equals(toast()));
        // After a successful sign-up the look-house screen finishes itself.
        assertTrue(look.isFinishing());
    }

    @Test
    public void secondHandAndRentalDetailShowHouseAgentsAndRecordHistory() throws Exception {
        startLoggedIn();
        // The type extra picks the detail variant: 2 for second-hand here, 3 for rental below.
        HouseDetailActivity old = start(HouseDetailActivity.class, otherHouse(201, 2));
        View v = old.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.tv_big_title).length() > 0);
        assertEquals("珠江新城 誉城苑 三室两厅", text(v, R.id.tv_big_title));
        // The short title is cut down and ends in "...", while tv_big_title carries the full one.
        assertEquals("珠江新城 誉城苑 ...", text(v, R.id.tv_title));
        assertEquals("650万", text(v, R.id.tv_price));
        assertEquals("18层", text(v, R.id.tv_foole));
        assertEquals("急售", text(v, R.id.tv_tag1));
        // Second-hand and rental label their first detail section differently.
        assertEquals("核心卖点", text(v, R.id.tv_detail_tag1));
        RecyclerView agents = v.findViewById(R.id.list_view);
        // The agents list loads separately from the detail, so it gets its own wait.
        waitFor(() -> agents.getAdapter().getItemCount() == 2);
        assertEquals("李明", text(row(agents, 0), R.id.tv_name));
        // An agent row's chat button targets that agent, and the message names the house by its
        // full title.
        click(row(agents, 0), R.id.btn_chat);
        Intent chat = shadowOf(old).getNextStartedActivity();
        assertEquals("bbzf_agent_11", chat.getStringExtra("identify"));
        assertEquals("当前客户正在咨询 : 珠江新城 誉城苑 三室两厅", chat.getStringExtra("text"));
        // Every opened house, second-hand or rental, becomes the newest entry in the member's
        // history.
        waitFor(() -> "201".equals(firstId(ApiUrls.historyUrl)));

        HouseDetailActivity rent = start(HouseDetailActivity.class, otherHouse(302, 3));
        View r = rent.getWindow().getDecorView();
        waitFor(() -> text(r, R.id.tv_big_title).length() > 0);
        assertEquals("4200元/月", text(r, R.id.tv_price));
        assertEquals("房源亮点", text(r, R.id.tv_detail_tag1));
        waitFor(() -> "302".equals(firstId(ApiUrls.historyUrl)));
    }

    @Test
    public void detailWithEmptyTagAndDescriptionListsShowsTheRest() {
        // Houses 205 and 305 come with empty tag and description lists; the screen must still bind
        // the title and price.
        HouseDetailActivity old = start(HouseDetailActivity.class, otherHouse(205, 2));
        View v = old.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.tv_big_title).length() > 0);
        assertEquals("300万", text(v, R.id.tv_price));
        HouseDetailActivity rent = start(HouseDetailActivity.class, otherHouse(305, 3));
        View r = rent.getWindow().getDecorView();
        waitFor(() -> text(r, R.id.tv_big_title).length() > 0);
        assertEquals("3000元/月", text(r, R.id.tv_price));
    }

    @Test
    public void houseVideoPlaysFromTheDetailsVideoList() throws Exception {
        NewHouseDetailsActivity detail = openNewHouse(101);
        RecyclerView videos = tab(detail, NewHouseDetailFragment1.class).getView().findViewById(R.id.video_recycler);
        // peekNextStartedActivity leaves the intent queued, so startNext can still launch the
        // player from it.
        row(videos, 1).performClick();
        Intent intent = shadowOf(detail).peekNextStartedActivity();
        // The player path is the server base URL joined with the video's relative path.
        assertEquals(server.baseUrl() + "/video/v101_2.mp4", intent.getStringExtra("path"));
        assertEquals("天汇珠江壹号", intent.getStringExtra("title"));
        VideoPlayerActivity player = (VideoPlayerActivity) startNext(detail);
        ViewGroup playerView = player.findViewById(R.id.video_player);
        // The VideoView is the player container's first child; its shadow reports the URI it was
        // given and START once playback began.
        ShadowVideoView video = shadowOf((VideoView) playerView.getChildAt(0));
        assertEquals(server.baseUrl() + "/video/v101_2.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    /** On a slow network the sales toggle waits for the detail, and leaving before it comes is safe. */
    @Test
    public void salesToggleWaitsForTheDetailAndLeavingBeforeItComesIsSafe() {
        // holdAnswers returns a latch; server answers are kept back until it is counted down.
        CountDownLatch network = holdAnswers();
        NewHouseDetailsActivity detail = start(NewHouseDetailsActivity.class, new Intent().putExtra("id", 101));
        View v = tab(detail, NewHouseDetailFragment1.class).getView();
        // Two taps before the detail arrives either are ignored or cancel out, so in both cases
        // the single tap after arrival must leave all three offers shown.
        click(v, R.id.iv_load_down);
        click(v, R.id.iv_load_down);
        network.countDown();
        // The share button's text is the sign that the detail has been bound.
        waitFor(() -> text(v, R.id.bt_share).length() > 0);
        click(v, R.id.iv_load_down);
        assertEquals(3, ((RecyclerView) v.findViewById(R.id.recycler1)).getAdapter().getItemCount());

        network = holdAnswers();
        // The screen goes all the way to destroyed while its answers are still held, and is
        // released only afterwards; the test passes if the late replies raise nothing.
        Robolectric.buildActivity(NewHouseDetailsActivity.class, new Intent().putExtra("id", 102)).setup().pause().stop().destroy();
        network.countDown();
        answered();
    }

    /** House 112 has a layout and a building without pictures; each viewer keeps to its rows, also after another house opened. */
    @Test
    public void layoutsWithoutPicturesShowAndViewersMatchTheirRows() {
        NewHouseDetailsActivity detail = openNewHouse(112);
        View v = tab(detail, NewHouseDetailFragment1.class).getView();
        assertEquals("A户型 三室两厅", text(v, R.id.tv_desc1));
        assertEquals("128平方", text(v, R.id.tv_areas2));
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.recycler2)).getAdapter().getItemCount());
        RecyclerView layouts = tab(detail, NewHouseDetailFragment3.class).getView().findViewById(R.id.pop_recycler);
        assertEquals("B户型 四室两厅", text(row(layouts, 1), R.id.tv_desc));

        // Two more detail screens open after the first; the first screen's viewer must still list
        // its own three types and start on the tapped row.
        NewHouseDetailsActivity first = openNewHouse(101);
        openNewHouse(107);
        RecyclerView types = tab(first, NewHouseDetailFragment3.class).getView().findViewById(R.id.pop_recycler);
        row(types, 2).findViewById(R.id.image).performClick();
        ImageViewerPopupView viewer = (ImageViewerPopupView) ShadowDialog.getLatestDialog();
        ViewPager pages = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(2, pages.getCurrentItem());
    }

    // ---- helpers

    /** Opens the detail as its callers do (an int "id" extra) and waits for the house to show. */
    private static NewHouseDetailsActivity openNewHouse(int id) {
        // The id travels as an int extra, and the screens read it with getIntExtra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseDetailsActivity.class);
        intent.putExtra("id", id);
        NewHouseDetailsActivity detail = start(NewHouseDetailsActivity.class, intent);
        // tab returns null until the overview fragment has a view, so that case is checked before
        // reading the share text that marks the bound detail.
        waitFor(() -> tab(detail, NewHouseDetailFragment1.class) != null
                && text(tab(detail, NewHouseDetailFragment1.class).getView(), R.id.bt_share).length() > 0);
        // Settles the remaining answers so that lists filled by separate requests are present too.
        settle();
        return detail;
    }

    /**
     * Intent for HouseDetailActivity; the tests pass type 2 for second-hand and 3 for rental.
     */
    private static Intent otherHouse(int id, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Scans the activity's fragments for the first instance of the class whose view exists; null
     * when none does, so callers that call getView directly rely on the screen having finished
     * opening.
     */
    private static <F extends Fragment> F tab(NewHouseDetailsActivity detail, Class<F> cls) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f) && f.getView() != null) return cls.cast(f);
        return null;
    }

    /** Lays the list out and returns the row at the position. */
    private static View row(RecyclerView list, int position) {
        // A 6000 px tall layout lets every row of these short lists get a view holder; a row that
        // did not fit would come back null and fail on itemView.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(6000, EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean followed(NewHouseDetailsActivity detail) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Progress past 0.65 counts as followed, after idling 100 ms so the animation can advance.
        return ((LottieAnimationView) detail.findViewById(R.id.btn_follow)).getProgress() > 0.65f;
    }

    private static PopupWindow latestPopup() {
        // The shadow application tracks only the most recently shown popup window.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The id of the first house in the member's list on the stand-in, read with the app's own session. */
    private static String firstId(String url) {
        // Asks for the first page of 15 records from the given list URL as a form post.
        Request request = new Request.Builder().url(url)
                .post(new FormBody.Builder().add("current", "1").add("size", "15").build()).build();
        // The call goes through OkGo's client, and try-with-resources closes the response.
        try (okhttp3.Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
            JsonElement records = body.getAsJsonObject("data").get("records");
            // An empty records array yields null, so a waitFor comparing against an id keeps
            // polling until the record shows up.
            return records.getAsJsonArray().size() == 0 ? null
                    : records.getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        } catch (java.io.IOException e) {
            // Wrapped unchecked so that firstId can be called inside waitFor lambdas.
            throw new RuntimeException(e);
        }
    }
}
