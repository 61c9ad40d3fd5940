/*
 * Drives the three calculator tabs of CalculatActivity the way a user would: fill the amount and
 * rate fields of a tab's fragment, pick a repayment method, press the tab's button, then read the
 * schedule screen that the button starts. Helpers find the shown fragment's view and tap a row of
 * an option popup. They also flatten the detail screen's header and rows into space-joined
 * strings, which the tests compare with hand-worked figures. A RecyclerView has no row holders
 * until it has been measured and laid out, so lay gives a list a fixed frame before any holder is
 * read.
 */
package com.evdara.bbzf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.evdara.bbzf.ui.home.activity.CalculatActivity;
import com.evdara.bbzf.ui.home.fragment.CalculatFragment1;
import com.evdara.bbzf.ui.home.fragment.CalculatFragment2;
import com.evdara.bbzf.ui.home.fragment.CalculatFragment3;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mortgage calculators, from the home shortcut to the schedule screen. The figures are worked by hand
 * on 12 万 over 1 year at 12 % a year, i.e. 1 % a month (and 6 % a year, 0.5 % a month, for the provident part).
 */
public class CalculatorTest extends AppTest {

    /** 等额本金: 10000 principal a month plus 1 % of what is left: interest 1200, 1100 ... 100, together 7800. */
    @Test
    public void commercialEqualPrincipalFromHomeShortcut() throws Exception {
        CalculatActivity calc = openFromHome();
        // Checks the title, which confirms that the home shortcut opened this calculator and not
        // another screen.
        assertEquals("房贷计算器", text(calc.getWindow().getDecorView(), R.id.top_bg_main));
        View form = form(calc, CalculatFragment1.class);
        fill(form, R.id.edt_sydk, "12");
        fill(form, R.id.tv_sdll, "12");
        click(form, R.id.tv_debjf);
        Activity detail = submit(calc, form, R.id.btn_sydkjs);
        // The header joins the title with three label and value pairs; for this method the first
        // figure is month 1's payment, 10000 + 1200.
        assertEquals("商业贷款 首月月供(元) 11200.00 还款总额(元) 127800.00 支付利息(元) 7800.00", header(detail));
        // No term is picked, so the 12 rows come from the form's default term.
        assertEquals(12, rowCount(detail));
        // The columns are month, payment, principal, interest and running interest. Month 2 owes 1
        // % of 110000, i.e. 1100, which brings the running total to 2300.
        assertEquals("1 11200.00 10000.00 1200.00 1200.00", row(detail, 0));
        assertEquals("2 11100.00 10000.00 1100.00 2300.00", row(detail, 1));
        // Month 12 owes 1 % of the last 10000, i.e. 100; its running column equals the header's
        // interest.
        assertEquals("12 10100.00 10000.00 100.00 7800.00", row(detail, 11));
    }

    /**
     * 等额本息: M = 120000 * 0.01 * 1.01^12 / (1.01^12 - 1), 1.01^12 = 1.12682503, so M = 10661.85; 12 M = 127942.26.
     * Month 2's interest is 1 % of 120000 - 9461.85 = 110538.15.
     */
    @Test
    public void commercialEqualInstalment() throws Exception {
        CalculatActivity calc = start(CalculatActivity.class);
        View form = form(calc, CalculatFragment1.class);
        fill(form, R.id.edt_sydk, "12");
        fill(form, R.id.tv_sdll, "12");
        // Same form and figures, the other method button; the payment stays level, and only its
        // split between principal and interest changes.
        click(form, R.id.tv_debxf);
        Activity detail = submit(calc, form, R.id.btn_sydkjs);
        assertEquals("商业贷款 每月月供(元) 10661.85 还款总额(元) 127942.26 支付利息(元) 7942.26", header(detail));
        // Month 1 principal is 10661.85 − 1200 = 9461.85.
        assertEquals("1 10661.85 9461.85 1200.00 1200.00", row(detail, 0));
        // 1105.38 is 1 % of 110538.15, and 10661.85 − 1105.38 = 9556.47.
        assertEquals("2 10661.85 9556.47 1105.38 2305.38", row(detail, 1));
        // Month 12's interest of 105.56 is 1 % of the 10556.29 still owed, which this payment
        // clears.
        assertEquals("12 10661.85 10556.29 105.56 7942.26", row(detail, 11));
    }

    /** The term picker's two-digit label 10年: 120 months of 1000 principal plus 0.5 % of what is left; 5 * (120+...+1) = 36300. */
    @Test
    public void providentEqualPrincipalOverTermPickedFromList() throws Exception {
        CalculatActivity calc = start(CalculatActivity.class);
        ((TabLayout) calc.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Tab 1 shows CalculatFragment2, which has its own amount and rate ids.
        View form = form(calc, CalculatFragment2.class);
        fill(form, R.id.edt_gjjdk, "12");
        fill(form, R.id.tv_gjjll, "6");
        click(form, R.id.tv_dkqx);
        // Row 9 of the term popup; the next line checks that its label reached the form.
        pick(9);
        assertEquals("10年", text(form, R.id.tv_dkqx));
        click(form, R.id.tv_debjf);
        Activity detail = submit(calc, form, R.id.btn_gjjdkjs);
        // Month 1 is 120000 / 120 = 1000 of principal plus 0.5 % of 120000 = 600.
        assertEquals("公积金贷款 首月月供(元) 1600.00 还款总额(元) 156300.00 支付利息(元) 36300.00", header(detail));
        assertEquals(120, rowCount(detail));
        assertEquals("1 1600.00 1000.00 600.00 600.00", row(detail, 0));
        // In month 120, 0.5 % of the last 1000 is 5; 120 + ... + 1 = 7260, so the interest sums to
        // 5 × 7260.
        assertEquals("120 1005.00 1000.00 5.00 36300.00", row(detail, 119));
    }

    /** Combined 12 万 at 12 % and 6 万 at 6 %, 等额本金: month 1 is 11200 + 5300, month 12 is 10100 + 5025; interest 7800 + 1950. */
    @Test
    public void combinedLoanAddsItsPartsMonthByMonth() throws Exception {
        CalculatActivity calc = start(CalculatActivity.class);
        ((TabLayout) calc.findViewById(R.id.tablayout)).getTabAt(2).select();
        // Tab 2's fragment carries both amount fields and both rate fields.
        View form = form(calc, CalculatFragment3.class);
        fill(form, R.id.edt_sydk, "12");
        fill(form, R.id.edt_gjjdk, "6");
        fill(form, R.id.tv_sdll, "12");
        fill(form, R.id.tv_gjjll, "6");
        click(form, R.id.tv_debjf);
        Activity detail = submit(calc, form, R.id.btn_zhdkjs);
        // The provident part is 60000 over 12 months: 5000 of principal plus 0.5 % of 60000 = 300
        // in month 1, and its interest is 25 × (12 + ... + 1) = 25 × 78 = 1950.
        assertEquals("组合贷款 首月月供(元) 16500.00 还款总额(元) 189750.00 支付利息(元) 9750.00", header(detail));
        assertEquals(12, rowCount(detail));
        assertEquals("1 16500.00 15000.00 1500.00 1500.00", row(detail, 0));
        assertEquals("12 15125.00 15000.00 125.00 9750.00", row(detail, 11));
    }

    @Test
    public void formRefusesMissingAmountOrMethodAndRatePickerSetsRate() {
        CalculatActivity calc = start(CalculatActivity.class);
        View form = form(calc, CalculatFragment1.class);
        // The amount is checked first, so a bare press shows the amount toast even though no
        // method is chosen either.
        click(form, R.id.btn_sydkjs);
        assertEquals("请输入贷款金额", toast());
        fill(form, R.id.edt_sydk, "12");
        click(form, R.id.btn_sydkjs);
        assertEquals("请选择贷款方式", toast());
        // Neither refusal starts the schedule screen.
        assertNull(shadowOf(calc).getNextStartedActivity());
        click(form, R.id.tv_sdll_select);
        // Row 7 of the rate popup; choosing it also writes a rate into tv_sdll, which the last
        // line checks.
        pick(7);
        assertEquals("基准利率0.9倍", text(form, R.id.tv_sdll_select));
        assertEquals("4.41", text(form, R.id.tv_sdll));
    }

    @Test
    public void everyFormRefusesAnEmptyRate() {
        CalculatActivity calc = start(CalculatActivity.class);
        TabLayout tabs = calc.findViewById(R.id.tablayout);
        View form = form(calc, CalculatFragment1.class);
        fill(form, R.id.edt_sydk, "12");
        // Amount and method are set and only the rate is empty, so the rate check is the one that
        // fails.
        fill(form, R.id.tv_sdll, "");
        click(form, R.id.tv_debjf);
        click(form, R.id.btn_sydkjs);
        assertEquals("请输入贷款利率", toast());
        tabs.getTabAt(1).select();
        form = form(calc, CalculatFragment2.class);
        fill(form, R.id.edt_gjjdk, "12");
        fill(form, R.id.tv_gjjll, "");
        click(form, R.id.tv_debjf);
        click(form, R.id.btn_gjjdkjs);
        assertEquals("请输入贷款利率", toast());
        tabs.getTabAt(2).select();
        form = form(calc, CalculatFragment3.class);
        fill(form, R.id.edt_sydk, "12");
        fill(form, R.id.edt_gjjdk, "6");
        // Only the provident rate is emptied here; the commercial rate keeps whatever the form put
        // in it.
        fill(form, R.id.tv_gjjll, "");
        click(form, R.id.tv_debjf);
        click(form, R.id.btn_zhdkjs);
        assertEquals("请输入贷款利率", toast());
        assertNull(shadowOf(calc).getNextStartedActivity());
    }

    private static CalculatActivity openFromHome() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        RecyclerView list = home.findViewById(R.id.home_list);
        // Waits for the list's adapter and for more than one row, because the tap below needs the
        // shortcut row, not just the first one.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // Without a layout pass the list has no row views, and the tv_count lookup in click would
        // find nothing.
        lay(list);
        // Empties the started-activity queue, so startNext afterwards sees only the intent from
        // the tap.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the home screen started itself
        }
        click(list, R.id.tv_count);
        return (CalculatActivity) startNext(home);
    }

    private static View form(CalculatActivity calc, Class<? extends Fragment> page) {
        // Idling first lets a pending fragment transaction from a tab switch commit.
        ShadowLooper.idleMainLooper();
        // After tab switches the manager can hold several pages, so the one of the wanted class is
        // chosen; its view is null if it has none yet.
        for (Fragment f : calc.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    private static void fill(View form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    private static Activity submit(CalculatActivity calc, View form, int button) throws Exception {
        click(form, button);
        return startNext(calc);
    }

    /** Picks a row of the option popup the last tap opened. */
    private static void pick(int position) {
        // Takes the latest popup the application recorded, so this must run right after the tap
        // that opened it.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = pop.getContentView().findViewById(R.id.pop_recycler);
        list.scrollToPosition(position);
        // Scrolling and then laying out gives the position a holder;
        // findViewHolderForAdapterPosition returns null for rows that are out of view.
        lay(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String header(Activity detail) {
        View root = detail.getWindow().getDecorView();
        // The order matches the expected strings: title, then label and value for the payment, the
        // total repaid and the interest.
        return text(root, R.id.top_bg_main) + " " + text(root, R.id.tv_top_tips1) + " " + text(root, R.id.tv_top1)
                + " " + text(root, R.id.tv_top_tips2) + " " + text(root, R.id.tv_top2)
                + " " + text(root, R.id.tv_top_tips3) + " " + text(root, R.id.tv_top3);
    }

    private static int rowCount(Activity detail) {
        return ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /** The five columns of a schedule row as the screen shows them, scrolled into view. */
    private static String row(Activity detail, int position) {
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        lay(list);
        // Same scroll-then-layout step as pick; rows far down the 120-month schedule have no
        // holder until they are brought into view.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return text(row, R.id.tv1) + " " + text(row, R.id.tv2) + " " + text(row, R.id.tv3) + " "
                + text(row, R.id.tv4) + " " + text(row, R.id.tv5);
    }

    private static void lay(View view) {
        // Fixed exact sizes bind only the rows that fit in 1920 px, which is why row and pick
        // scroll before reading.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
