/*
 * Checks the map tab, the message tab, chat and chat notifications by driving real activities
 * under Robolectric while extra TIMManager instances act as other IM users sending to the member.
 * Outgoing messages are built and delivered by send, which then idles the main looper so the app's
 * listeners have run before anything is asserted. Chats are opened only through openChat, which
 * records each controller so that closeChats can shut them down after every test. The row helper
 * forces a RecyclerView layout so that bound rows can be read. Notifications are looked up by the
 * sender identifier's hashCode.
 */
package com.evdara.bbzf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.evdara.bbzf.ui.home.activity.HouseDetailActivity;
import com.evdara.bbzf.ui.home.activity.NewHouseDetailsActivity;
import com.evdara.bbzf.ui.message.activity.ChatActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The map tab, the conversation list with the unread badge, chat, and the new-message notification. */
public class MapMessageTest extends AppTest {
    /**
     * IM identifier of the member that startLoggedIn signs in as; loggedInHome waits for it, and
     * every test message is addressed to it.
     */
    private static final String MEMBER_IM = "bbzf_member_1";

    /**
     * Every chat controller built by openChat; JUnit makes a fresh test instance per test, so the
     * list only ever holds the current test's chats.
     */
    private final List<ActivityController<ChatActivity>> chats = new ArrayList<>();

    /** A chat left in front would keep its peer's messages read for the tests after this one. */
    @After
    public void closeChats() {
        for (ActivityController<ChatActivity> chat : chats) {
            // Runs the lifecycle in device order, pause, stop, then destroy, so the chat sees
            // itself leave the foreground before it goes away.
            chat.pause().stop().destroy();
        }
    }

    @Test
    public void mapShowsEachListAsMarkersAndTapOpensDetail() {
        // The three lists use different house counts and label indexes: 12 houses with index 1,
        // then 4 with index 1, then 4 with index 3.
        HomeActivity home = start(HomeActivity.class);
        View root = home.getWindow().getDecorView();
        click(root, R.id.bottom_tab_map);
        // The new-house list opens NewHouseDetailsActivity with only an id, while the other two
        // lists open HouseDetailActivity and also pass a type, 2 or 3.
        Intent detail = tapMarker(home, 12, 1, "云山雅苑");
        assertEquals(NewHouseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102, detail.getIntExtra("id", 0));

        // tv_old and tv_link switch which list the map shows, so tapMarker has to wait again for
        // the new number of children.
        click(root, R.id.tv_old);
        detail = tapMarker(home, 4, 1, "江南西 青...");
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(202, detail.getIntExtra("id", 0));
        assertEquals(2, detail.getIntExtra("type", 0));

        click(root, R.id.tv_link);
        detail = tapMarker(home, 4, 3, "白云新城 ...");
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(304, detail.getIntExtra("id", 0));
        assertEquals(3, detail.getIntExtra("type", 0));
    }

    /** On a slow network: the app closed before the map's houses come. */
    @Test
    public void leavingBeforeTheMapsHousesComeIsSafe() {
        // The latch holds back network answers until countDown, so they arrive only after the
        // activity has been destroyed; the test passes if nothing throws on the way.
        CountDownLatch network = holdAnswers();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        click(home.get().getWindow().getDecorView(), R.id.bottom_tab_map);
        home.pause().stop().destroy();
        network.countDown();
        answered();
    }

    @Test
    public void messagesFromAdvisorShowAsConversationWithUnreadBadge() {
        HomeActivity home = loggedInHome();
        View root = home.getWindow().getDecorView();
        click(root, R.id.bottom_tab_message);
        // Unread messages from earlier tests or sessions may already be counted, so the badge is
        // expected to show this sum plus two, for example 5 when before is 3.
        long before = 0;
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            before += c.getUnreadMessageNum();
        }
        TIMManager advisor = imClient("bbzf_advisor_3");
        send(advisor, MEMBER_IM, "您好，我是置业顾问小王");
        send(advisor, MEMBER_IM, "周末可以带您看房");

        TextView badge = root.findViewById(R.id.bottom_tabs).findViewById(R.id.tv_unread);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(before + 2), badge.getText().toString());
        RecyclerView list = home.getSupportFragmentManager().findFragmentByTag("message").getView().findViewById(R.id.recycler_view);
        // Row 0 is the advisor's conversation; it shows the newer of the two texts and an unread
        // count of 2.
        View row = row(list, 0);
        assertEquals("bbzf_advisor_3", text(row, R.id.tv_name));
        assertEquals("周末可以带您看房", text(row, R.id.tv_message));
        assertEquals("2", text(row, R.id.tv_unread));

        row.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("bbzf_advisor_3", intent.getStringExtra("name"));
        // A chat opened from the list carries a name but no opening text, unlike
        // ChatActivity.start in the next test.
        assertNull(intent.getStringExtra("text"));
        RecyclerView messages = openChat(intent).findViewById(R.id.recycler_view);
        // tv_left holds incoming messages, so the last row on the left is the advisor's newer
        // message; opening the chat then brings that conversation's unread count to 0.
        assertEquals("周末可以带您看房", text(row(messages, messages.getAdapter().getItemCount() - 1), R.id.tv_left));
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "bbzf_advisor_3").getUnreadMessageNum());
    }

    /** The starter BrokerAdapter and NewHouseDetailsActivity call: the opening text waits in the input. */
    @Test
    public void chatSendsTypedTextAndShowsReplyWhileOpen() {
        HomeActivity home = loggedInHome();
        TIMManager advisor = imClient("bbzf_advisor_2");
        List<String> received = new ArrayList<>();
        // Records what the advisor receives as "sender: text", reading only the first element,
        // which is the single text element that the chat is expected to send.
        advisor.addMessageListener(msgs -> {
            for (TIMMessage msg : msgs) {
                received.add(MEMBER_IM + ": " + ((TIMTextElem) msg.getElement(0)).getText());
            }
        });
        ChatActivity.start(home, "bbzf_advisor_2", TIMConversationType.C2C, "在线客服", "当前客户正在咨询 : 天汇珠江壹号");
        ChatActivity chat = openChat(shadowOf(home).getNextStartedActivity());
        View root = chat.getWindow().getDecorView();
        assertEquals("在线客服", text(root, R.id.tv_title));
        assertEquals("当前客户正在咨询 : 天汇珠江壹号", text(root, R.id.edt_message));

        // The first click sends the prefilled text and empties the input; the second click finds
        // the input empty, so received must still hold exactly one message.
        click(root, R.id.btn_send);
        assertEquals("", text(root, R.id.edt_message));
        click(root, R.id.btn_send);
        assertEquals(Collections.singletonList(MEMBER_IM + ": 当前客户正在咨询 : 天汇珠江壹号"), received);

        send(advisor, MEMBER_IM, "好的，马上为您介绍");
        RecyclerView messages = chat.findViewById(R.id.recycler_view);
        int last = messages.getAdapter().getItemCount() - 1;
        // The member's own message sits one row above the reply, on the right, while the reply row
        // keeps tv_right hidden.
        assertEquals("当前客户正在咨询 : 天汇珠江壹号", text(row(messages, last - 1), R.id.tv_right));
        assertEquals("好的，马上为您介绍", text(row(messages, last), R.id.tv_left));
        assertEquals(View.GONE, row(messages, last).findViewById(R.id.tv_right).getVisibility());
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "bbzf_advisor_2").getUnreadMessageNum());
        // With the chat open the reply counts as read, so no notification appears under the
        // advisor's hashCode id.
        assertNull(notifications().getNotification("bbzf_advisor_2".hashCode()));
    }

    /** A message whose chat is not open raises a notification; firing it reaches NotifiClickBoardCast, which opens the chat. */
    @Test
    public void messageWhileChatClosedNotifiesAndTapOpensChat() throws Exception {
        loggedInHome();
        // A second sender checks that each conversation gets its own notification id, so agent
        // 13's message does not replace agent 12's.
        send(imClient("bbzf_agent_12"), MEMBER_IM, "您关注的楼盘开盘了");
        send(imClient("bbzf_agent_13"), MEMBER_IM, "周末可以看房");
        Notification n = notifications().getNotification("bbzf_agent_12".hashCode());
        assertEquals("chat", n.getChannelId());
        assertEquals("bbzf_agent_12", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("您关注的楼盘开盘了", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Application app = RuntimeEnvironment.getApplication();
        // Drains the activities that were started earlier, so the intent read after send can only
        // come from the notification.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // only what the notification starts counts
        }
        // Sending the content intent delivers the broadcast; settle gives the receiver time to
        // start the chat before the next started activity is read.
        n.contentIntent.send();
        settle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        // The chat is started from outside an activity, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ChatActivity chat = openChat(intent);
        assertEquals("bbzf_agent_12", text(chat.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView messages = chat.findViewById(R.id.recycler_view);
        assertEquals("您关注的楼盘开盘了", text(row(messages, messages.getAdapter().getItemCount() - 1), R.id.tv_left));
    }

    /** Waits for the list's markers and labels, checks the label of house i, taps its marker and returns what it started. */
    private static Intent tapMarker(HomeActivity home, int houses, int i, String label) {
        // The map holds one label and one marker per house, labels first, so 4 houses mean 8
        // children; with i = 3 the label is child 3 and the marker is child 7.
        waitFor(() -> {
            MapView map = home.findViewById(R.id.map_view);
            return map != null && map.getChildCount() == 2 * houses;
        });
        // Looked up again after the wait, because the map view may not have existed when the wait
        // began.
        MapView map = home.findViewById(R.id.map_view);
        assertEquals(label, ((TextView) map.getChildAt(i)).getText().toString());
        while (shadowOf(home).getNextStartedActivity() != null) {
            // only what the tap starts counts
        }
        map.getChildAt(houses + i).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static HomeActivity loggedInHome() {
        HomeActivity home = startLoggedIn();
        // The server login alone is not enough for the message tests, which need the IM session
        // before any message is sent to MEMBER_IM.
        waitFor(() -> MEMBER_IM.equals(TIMManager.getInstance().getLoginUser()));
        return home;
    }

    /** Another IM client, as an advisor's app would be. */
    private static TIMManager imClient(String identifier) {
        // A separate instance rather than the singleton, so its login and conversations stay apart
        // from the member signed in through the app.
        TIMManager client = new TIMManager();
        client.login(identifier, "sig", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // A failed login fails the test at once instead of leaving later sends to hang.
                fail(desc);
            }

            @Override
            public void onSuccess() {
            }
        });
        return client;
    }

    private static void send(TIMManager from, String to, String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        from.getConversation(TIMConversationType.C2C, to).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                fail(desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
            }
        });
        // Runs the app's main-thread work, such as badge, list and notification updates, before
        // the caller asserts anything.
        ShadowLooper.idleMainLooper();
    }

    private ChatActivity openChat(Intent intent) {
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the chat is in front and marks its peer's
        // messages read.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        chats.add(chat);
        return chat.get();
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Application.NOTIFICATION_SERVICE));
    }

    /**
     * Scrolls to the position and then measures and lays out at a fixed 1080×1920 size, because
     * without a layout pass the RecyclerView binds no view holder and
     * findViewHolderForAdapterPosition would return null.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
