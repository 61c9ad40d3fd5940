/*
 * Exercises FindHouseActivity against ApiServer. fillForm picks a district from a dialog, drags
 * the budget seekbar to its top end, taps choice buttons and an option row, then asks for an SMS
 * code that the server records. Tests read that code back through lastSmsCode, submit, and compare
 * the JSON bodies ApiServer received under "helpFind". They count the bodies before and after, so
 * submissions from earlier tests do not matter. The failure tests check the toasts, that no body
 * arrived and that the screen stays open.
 */
package com.evdara.bbzf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.ui.home.activity.FindHouseActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;

/** The "help me find a house" form and its SMS checks. */
public class FindHouseTest extends AppTest {

    @Test
    public void requestIsSentAfterTheSmsCheck() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // Waits until the home layout holds the shortcut before tapping it through the decor view.
        waitFor(() -> home.findViewById(R.id.tv_find_house) != null);
        click(home.getWindow().getDecorView(), R.id.tv_find_house);
        FindHouseActivity find = (FindHouseActivity) startNext(home);
        View v = find.getWindow().getDecorView();
        fillForm(v, "13600136001");
        assertEquals("天河区珠江新城", text(v, R.id.tv_areas));
        assertEquals("不限", text(v, R.id.tv_money_hint));
        // Counted before submitting, because the shared server keeps the bodies of earlier tests.
        int before = server.received("helpFind").size();
        ((EditText) v.findViewById(R.id.edt_smsnumb)).setText(server.lastSmsCode("13600136001", 3));
        click(v, R.id.btn_sub);
        // Waiting on the count ties the check to the request actually reaching the server, not
        // just to a toast.
        waitFor(() -> server.received("helpFind").size() == before + 1);
        // Index before is the first body after the earlier total, i.e. this submit's.
        JsonObject sent = server.received("helpFind").get(before);
        assertEquals("不限", sent.get("budget").getAsString());
        assertEquals("首套", sent.get("houseNum").getAsString());
        // Both picked room types arrive as one value joined by "/".
        assertEquals("二室/三室", sent.get("frameType").getAsString());
        assertEquals("婚房/刚需", sent.get("perfect").getAsString());
        // The dialog's choice is sent in two fields: the sub-district in district and its parent
        // in parentDistrict.
        assertEquals("珠江新城", sent.get("district").getAsString());
        assertEquals("天河区", sent.get("parentDistrict").getAsString());
        assertEquals("无特殊需求", sent.get("special").getAsString());
        assertEquals("13600136001", sent.get("phone").getAsString());
        assertEquals("周末", sent.get("lookTime").getAsString());
        waitFor(() -> "提交成功".equals(toast()));
        // A successful submit closes the screen after the toast.
        assertTrue(find.isFinishing());
    }

    @Test
    public void formCheckRefusesAnIncompleteForm() {
        FindHouseActivity find = start(FindHouseActivity.class);
        View v = find.getWindow().getDecorView();
        ((EditText) v.findViewById(R.id.edt_phone)).setText("1360013600");
        click(v, R.id.btn_smsnumb);
        // Ten digits fail the app's own check at once, with no request, so no wait is needed.
        assertEquals("请输入正确的手机号", toast());
        ((EditText) v.findViewById(R.id.edt_phone)).setText("23600136001"); // eleven digits the server refuses
        click(v, R.id.btn_smsnumb);
        // The server's refusal arrives later as one toast that carries the code and the message,
        // hence waitFor.
        waitFor(() -> "errocode:10001.错误信息：手机号格式不正确".equals(toast()));
        click(v, R.id.btn_house_type2);
        click(v, R.id.btn_house_type3);
        click(v, R.id.btn_house_type4);
        assertEquals("最多只能选两个房型", toast());
        // The third room type is refused and left unselected, so at most two stay picked.
        assertFalse(v.findViewById(R.id.btn_house_type4).isSelected());
        int before = server.received("helpFind").size();
        click(v, R.id.btn_house1);
        click(v, R.id.btn_looktime1);
        ((EditText) v.findViewById(R.id.edt_smsnumb)).setText("123456");
        click(v, R.id.btn_sub);
        // The district, budget and option row were never set, and the local check stops the
        // submit.
        assertEquals("请先按照提示完善相关内容", toast());
        settle();
        // settle gives any request that went out by mistake time to arrive before the count is
        // compared.
        assertEquals(before, server.received("helpFind").size());
    }

    @Test
    public void wrongSmsCodeShowsTheErrorThenResubmitSendsTypesOnce() {
        FindHouseActivity find = start(FindHouseActivity.class);
        View v = find.getWindow().getDecorView();
        fillForm(v, "13600136002");
        String code = server.lastSmsCode("13600136002", 3);
        int before = server.received("helpFind").size();
        ((EditText) v.findViewById(R.id.edt_smsnumb)).setText(code.equals("000000") ? "111111" : "000000");
        click(v, R.id.btn_sub);
        waitFor(() -> "errocode:10003.错误信息：验证码错误".equals(toast()));
        assertFalse(find.isFinishing());
        // A wrong code records nothing under helpFind, so the form body is sent only after the
        // code passes.
        assertEquals(before, server.received("helpFind").size());
        ((EditText) v.findViewById(R.id.edt_smsnumb)).setText(code);
        click(v, R.id.btn_sub);
        waitFor(() -> server.received("helpFind").size() == before + 1);
        // The retry still carries exactly two room types, so the failed attempt did not add them a
        // second time.
        assertEquals("二室/三室", server.received("helpFind").get(before).get("frameType").getAsString());
    }

    @Test
    public void offlineSubmitShowsTheFailureAndKeepsTheForm() {
        FindHouseActivity find = start(FindHouseActivity.class);
        View v = find.getWindow().getDecorView();
        fillForm(v, "13600136003");
        ((EditText) v.findViewById(R.id.edt_smsnumb)).setText(server.lastSmsCode("13600136003", 3));
        String url = ApiUrls.helpFindAddUrl;
        // The URL is a static field that every test shares, so finally restores it even when
        // waitFor fails.
        ApiUrls.helpFindAddUrl = "http://127.0.0.1:1/api/helpFind/add"; // nothing listens there
        try {
            click(v, R.id.btn_sub);
            // The failure toast carries the connection exception's message.
            waitFor(() -> toast().startsWith("Failed to connect"));
        } finally {
            ApiUrls.helpFindAddUrl = url;
        }
        // A failed send leaves the screen open with its form intact.
        assertFalse(find.isFinishing());
    }

    /** District 天河区/珠江新城, the budget's top end (不限), first home, two and three rooms, 婚房/刚需,
     * weekends, the phone, and an SMS code sent to it. */
    private static void fillForm(View v, String phone) {
        click(v, R.id.tv_areas);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        View seekbar = v.findViewById(R.id.seekbar);
        long now = SystemClock.uptimeMillis();
        float y = seekbar.getHeight() / 2f;
        seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seekbar.getWidth(), y, 0));
        // A down and an up at the right edge, at mid height, push the seekbar to its maximum,
        // which the form shows as 不限.
        seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, seekbar.getWidth(), y, 0));
        click(v, R.id.btn_house1);
        click(v, R.id.btn_house_type3);
        click(v, R.id.btn_house_type4);
        RecyclerView options = v.findViewById(R.id.recycler);
        options.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(2000, EXACTLY));
        // The option list has no holders until it is laid out; row 3 is the option sent as 婚房/刚需.
        options.layout(0, 0, 1080, 2000);
        options.findViewHolderForAdapterPosition(3).itemView.performClick();
        click(v, R.id.btn_looktime2);
        ((EditText) v.findViewById(R.id.edt_phone)).setText(phone);
        click(v, R.id.btn_smsnumb);
        // Waits first for the server to record a code for this phone, then for the app to handle
        // the reply and show its toast.
        waitFor(() -> server.lastSmsCode(phone, 3) != null);
        waitFor(() -> "验证码发送成功".equals(toast()));
    }
}
