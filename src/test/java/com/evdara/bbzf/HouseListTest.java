/*
 * Exercises HouseActivity's list screen in its housetype modes under Robolectric. It covers titles
 * and visible filter tabs per mode, paging and pull-to-refresh, keyword search, the filter popups
 * and dialogs, and opening a detail from a row. Tests start the screen with a housetype extra and
 * wait through rows for the first page's size. They then drive it and wait with searched, which
 * takes pull-to-refresh being enabled again as the sign that a search has been answered. pick and
 * tap bundle the popup and row steps; tap keeps the started intent in lastOpened so a test can
 * read further extras after it returns the id.
 */
package com.evdara.bbzf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.evdara.bbzf.model.HomeRecommend;
import com.evdara.bbzf.network.ApiUrls;
import com.evdara.bbzf.ui.home.activity.HouseActivity;
import com.evdara.bbzf.ui.home.activity.HouseDetailActivity;
import com.evdara.bbzf.ui.home.activity.NewHouseDetailsActivity;
import com.evdara.bbzf.ui.home.adapter.NewHouseAdapter;
import com.example.smith.mytools.smartrefresh.SmartRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.evdara.bbzf.HomeFeedTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** HouseActivity's lists (housetype 1-5), keyword search and filters. */
public class HouseListTest extends AppTest {

    @Test
    public void newHouseListFromShortcutPagesRefreshesAndOpensDetail() throws Exception {
        // fromHome reaches the list through the home feed's shortcut row, as a user would.
        HouseActivity list = fromHome(R.id.tv_new_house);
        assertEquals("新房", text(list.getWindow().getDecorView(), R.id.tv_title));
        // The new-house list shows no fourth filter tab.
        assertEquals(View.GONE, list.findViewById(R.id.tv_select4).getVisibility());
        RecyclerView rv = rows(list, 10);
        assertEquals(Arrays.asList("天汇珠江壹号", "云山雅苑", "琶洲江湾", "番禺锦绣园", "大学城书香苑", "东山印象", "越秀公馆",
                "海珠滨江府", "天河北中心", "员村花园"), texts(rv, R.id.tv_name));
        assertEquals("65000元/平", text(holder(rv, 0).itemView, R.id.tv_price));
        // Row 5's house has no price, and its row shows the placeholder text instead.
        assertEquals("待定", text(holder(rv, 5).itemView, R.id.tv_price));

        // Scrolling to the end loads the second page, whose 2 houses are appended after the first
        // 10.
        scrollToEnd(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals(Arrays.asList("万博时代", "同和山居"), texts(rv, R.id.tv_name).subList(10, 12));
        // A row from the second page opens that page's own house, 111.
        assertEquals(111, tap(list, rv, 10, NewHouseDetailsActivity.class));

        // Refreshing replaces the list with the first page again instead of appending to it.
        refresh(list).autoRefresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("天汇珠江壹号", text(holder(rv, 0).itemView, R.id.tv_name));
    }

    @Test
    public void limitedPriceListFromShortcutHasNoSearchNorFilters() throws Exception {
        HouseActivity list = fromHome(R.id.tv_xj_house);
        assertEquals("限价房", text(list.getWindow().getDecorView(), R.id.tv_title));
        // Limited-price mode hides the search box, its button and the first three filter tabs.
        for (int id : new int[]{R.id.edt_search, R.id.iv_search, R.id.tv_select1, R.id.tv_select2, R.id.tv_select3}) {
            assertEquals(View.GONE, list.findViewById(id).getVisibility());
        }
        RecyclerView rv = rows(list, 3);
        assertEquals(Arrays.asList("番禺锦绣园", "大学城书香苑", "万博时代"), texts(rv, R.id.tv_name));
        assertEquals(105, tap(list, rv, 1, NewHouseDetailsActivity.class));
    }

    @Test
    public void relatedListLoadsOnceByHouseId() {
        // as NewHouseDetailFragment1 opens it for house 101
        HouseActivity list = start(HouseActivity.class, new Intent().putExtra("housetype", 5).putExtra("id", 101));
        assertEquals("感兴趣的房源", text(list.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView rv = rows(list, 11);
        assertEquals(Arrays.asList("天河北中心", "员村花园", "云山雅苑"), texts(rv, R.id.tv_name).subList(0, 3));
        // The house the list was opened for is left out of its own related list.
        assertFalse(texts(rv, R.id.tv_name).contains("天汇珠江壹号"));
        scrollToEnd(rv);
        settle();
        // The related list never pages: the count is still 11 after scrolling to the end.
        assertEquals(11, rv.getAdapter().getItemCount());
        assertEquals(109, tap(list, rv, 0, NewHouseDetailsActivity.class));
    }

    @Test
    public void secondHandAndRentalListsOpenTheSharedDetail() {
        HouseActivity old = start(HouseActivity.class, new Intent().putExtra("housetype", 2));
        assertEquals("二手房", text(old.getWindow().getDecorView(), R.id.tv_title));
        // Second-hand shows five tabs; rental below swaps price for rent and drops area.
        assertEquals(Arrays.asList("区域", "价格", "面积", "居室", "装修"), tabs(old));
        RecyclerView rv = rows(old, 4);
        assertEquals("650万", text(holder(rv, 0).itemView, R.id.tv_price));
        // The description joins rooms, area and orientation with " | ".
        assertEquals("3室2厅 | 90平 | 南北", text(holder(rv, 0).itemView, R.id.tv_desc));
        assertEquals(202, tap(old, rv, 1, HouseDetailActivity.class));
        // The type extra tells the shared detail screen which kind of house it shows.
        assertEquals(2, lastOpened.getIntExtra("type", 0));

        HouseActivity rent = start(HouseActivity.class, new Intent().putExtra("housetype", 3));
        assertEquals("租房", text(rent.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(Arrays.asList("区域", "租金", "居室", "装修"), tabs(rent));
        RecyclerView rentRows = rows(rent, 4);
        assertEquals("5500元/月", text(holder(rentRows, 0).itemView, R.id.tv_price));
        assertEquals(304, tap(rent, rentRows, 3, HouseDetailActivity.class));
        assertEquals(3, lastOpened.getIntExtra("type", 0));
    }

    @Test
    public void keywordSearchFiltersRowsAndRefreshRepeatsIt() {
        HouseActivity list = start(HouseActivity.class, new Intent().putExtra("housetype", 1));
        RecyclerView rv = rows(list, 10);
        click(list.getWindow().getDecorView(), R.id.iv_search);
        // An empty keyword is refused with a toast, and the list keeps its 10 rows.
        assertEquals("请先输入要搜索的内容", toast());
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());

        ((EditText) list.findViewById(R.id.edt_search)).setText("天河");
        click(list.getWindow().getDecorView(), R.id.iv_search);
        searched(list);
        assertEquals(Arrays.asList("天汇珠江壹号", "天河北中心", "员村花园"), texts(rv, R.id.tv_name));

        // Refreshing while a search is active repeats the search, so the three matches stay
        // instead of the full first page coming back.
        refresh(list).autoRefresh();
        waitFor(() -> !refresh(list).isRefreshing() && refresh(list).isEnabled());
        assertEquals(3, rv.getAdapter().getItemCount());

        ((EditText) list.findViewById(R.id.edt_search)).setText("没有这个楼盘");
        click(list.getWindow().getDecorView(), R.id.iv_search);
        searched(list);
        // No match empties the list and shows the tips view.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_tips).getVisibility());

        // the keyboard's search key, which comes without a key event
        ((EditText) list.findViewById(R.id.edt_search)).setText("员村");
        ((EditText) list.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        searched(list);
        assertEquals(Collections.singletonList("员村花园"), texts(rv, R.id.tv_name));
    }

    @Test
    public void priceOptionsAnsweringAfterTheRoomTabOpenedStayWithPrice() {
        HouseActivity list = start(HouseActivity.class, new Intent().putExtra("housetype", 2));
        RecyclerView rv = rows(list, 4);
        // the room tab opens before the price options arrive
        list.findViewById(R.id.tv_select2).performClick();
        list.findViewById(R.id.tv_select4).performClick();
        settle();
        // Despite the earlier room-tab click, the price tab's popup shows price options, and
        // picking one filters by price.
        assertEquals(Arrays.asList("不限", "200万以下", "200-400万", "400-600万", "600万以上"), pick(list, R.id.tv_select2, "600万以上"));
        assertEquals(Collections.singletonList("珠江新城 誉城苑 三室两厅"), texts(rv, R.id.tv_name));
    }

    @Test
    public void failedSearchLeavesRefreshOn() {
        String url = ApiUrls.searchNewHouseUrl;
        // searchNewHouseUrl is a static field, so it is pointed at a closed port only while the
        // screen starts and is restored in finally for the other tests.
        ApiUrls.searchNewHouseUrl = "http://127.0.0.1:1/api/newHouse/search"; // offline: nothing listens there
        HouseActivity list;
        try {
            list = start(HouseActivity.class, new Intent().putExtra("housetype", 1));
        } finally {
            ApiUrls.searchNewHouseUrl = url;
        }
        rows(list, 10);
        ((EditText) list.findViewById(R.id.edt_search)).setText("天河");
        click(list.getWindow().getDecorView(), R.id.iv_search);
        searched(list);
        // The search runs after the URL was restored and still fails, so the screen uses the URL
        // it had at start; the tips view shows the connection error message.
        assertTrue(text(list.getWindow().getDecorView(), R.id.tv_tips).startsWith("Failed to connect"));
    }

    @Test
    public void newHouseFiltersPriceDistrictCategory() {
        HouseActivity list = start(HouseActivity.class, new Intent().putExtra("housetype", 1));
        RecyclerView rv = rows(list, 10);
        assertEquals(Arrays.asList("不限", "3万以下", "3-5万", "5-7万", "7万以上"), pick(list, R.id.tv_select2, "3万以下"));
        assertEquals("3万以下", text(list.getWindow().getDecorView(), R.id.tv_select2));
        assertEquals(Arrays.asList("番禺锦绣园", "大学城书香苑"), texts(rv, R.id.tv_name));

        click(list.getWindow().getDecorView(), R.id.tv_select1);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = pickers(picker.getWindow().getDecorView(), new ArrayList<>());
        // The wheels are set by index and the dialog is confirmed; the district label and the one
        // remaining row show which district was chosen.
        wheels.get(0).setValue(3);
        wheels.get(1).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        searched(list);
        assertEquals("大学城", text(list.getWindow().getDecorView(), R.id.tv_select1));
        assertEquals(Collections.singletonList("大学城书香苑"), texts(rv, R.id.tv_name));

        pick(list, R.id.tv_select3, "公寓");
        assertEquals("公寓", text(list.getWindow().getDecorView(), R.id.tv_select3));
        // A category with no matching house empties the list and shows the tips view.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_tips).getVisibility());
    }

    @Test
    public void secondHandFiltersAreaAndRooms() {
        HouseActivity list = start(HouseActivity.class, new Intent().putExtra("housetype", 2));
        RecyclerView rv = rows(list, 4);
        pick(list, R.id.tv_select3, "120平以上");
        // Area is applied first, and adding the room filter narrows the same result to nothing.
        assertEquals(Collections.singletonList("市桥 丽江花园 四室两厅"), texts(rv, R.id.tv_name));
        assertEquals(Arrays.asList("不限", "一室", "二室", "三室", "四室", "五室", "五室以上"), pick(list, R.id.tv_select4, "二室"));
        assertEquals("二室", text(list.getWindow().getDecorView(), R.id.tv_select4));
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void rentalFiltersRoomsAndDecoration() {
        HouseActivity list = start(HouseActivity.class, new Intent().putExtra("housetype", 3));
        RecyclerView rv = rows(list, 4);
        pick(list, R.id.tv_select3, "三室");
        assertEquals(Arrays.asList("大学城 三房合租 单间", "白云新城 江景三房 豪华装修"), texts(rv, R.id.tv_name));
        pick(list, R.id.tv_select4, "简装");
        // The filters stack: decoration narrows the room-filtered rows from two to one.
        assertEquals(Collections.singletonList("大学城 三房合租 单间"), texts(rv, R.id.tv_name));
    }

    /** A row bound again to a house with fewer tags, or none, shows only that house's tags (new and other houses' rows). */
    @Test
    public void reboundRowsShowOnlyTheirOwnTags() {
        // Two houses, the first with one tag and the second with an empty tag list, rebound into
        // the rows of each list type.
        List<HomeRecommend> houses = new Gson().fromJson("[{\"name\": \"一\", \"price\": \"0\", \"tagNames\": [\"急售\"]},"
                + " {\"name\": \"二\", \"price\": \"0\", \"tagNames\": []}]", new TypeToken<List<HomeRecommend>>() {}.getType());
        for (int type : new int[]{1, 2}) {
            RecyclerView rv = rows(start(HouseActivity.class, new Intent().putExtra("housetype", type)), type == 1 ? 10 : 4);
            // The list is laid out first so the rows already exist when setHouses rebinds them.
            layOut(rv);
            ((NewHouseAdapter) rv.getAdapter()).setHouses(houses);
            // Each rebound row shows only its own house's tags, with empty text where that house
            // has none.
            assertEquals(Arrays.asList("急售", ""), texts(rv, R.id.tv_tag1));
            assertEquals(Arrays.asList("", ""), texts(rv, R.id.tv_tag3));
        }
    }

    // ---- helpers

    private Intent lastOpened;

    private static HouseActivity fromHome(int shortcut) throws Exception {
        // Row 1 of the home feed holds the shortcuts; startNext launches the list from the intent
        // the tap queued.
        HomeActivity home = startHome();
        drain(home);
        row(feed(home), 1).findViewById(shortcut).performClick();
        return (HouseActivity) startNext(home);
    }

    private static SmartRefreshLayout refresh(Activity list) {
        return list.findViewById(R.id.refresh);
    }

    /** The list once its first page (of the given size) is shown. */
    private static RecyclerView rows(Activity list, int count) {
        // Waits for exactly the expected first-page size, so a different page size keeps the wait
        // from ending.
        RecyclerView rv = list.findViewById(R.id.list_view);
        waitFor(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    private static void scrollToEnd(RecyclerView rv) {
        // A 300 px tall layout scrolled far past its end reaches the last row, which triggers
        // load-more.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        rv.scrollBy(0, 100000);
    }

    /** Taps a row; returns the "id" extra of the detail screen it opened. */
    private int tap(Activity list, RecyclerView rv, int position, Class<? extends Activity> detail) {
        // The holder is taken before drain and before the click, so the tapped row is the one laid
        // out now.
        RecyclerView.ViewHolder row = holder(rv, position);
        drain(list);
        row.itemView.performClick();
        // opened returns the intent started for the detail class; it is kept in lastOpened for the
        // caller.
        lastOpened = opened(list, detail);
        return lastOpened.getIntExtra("id", 0);
    }

    private static List<String> tabs(Activity list) {
        List<String> tabs = new ArrayList<>();
        // Collects the labels of the visible tabs in tab order, so hidden tabs drop out of the
        // list.
        for (int id : new int[]{R.id.tv_select1, R.id.tv_select2, R.id.tv_select3, R.id.tv_select4, R.id.tv_select5}) {
            if (list.findViewById(id).getVisibility() == View.VISIBLE) {
                tabs.add(text(list.getWindow().getDecorView(), id));
            }
        }
        return tabs;
    }

    /** A search is answered once pull-to-refresh is back on. */
    private static void searched(Activity list) {
        // Pull-to-refresh is enabled again once a search answer, successful or failed, has been
        // handled.
        waitFor(() -> refresh(list).isEnabled());
    }

    /** Opens a filter tab, picks the option in its popup and waits for the filtered rows; returns the options shown. */
    private static List<String> pick(Activity list, int tab, String option) {
        // The popup already registered is remembered so the wait accepts only a newly shown popup,
        // not a stale one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(list.getWindow().getDecorView(), tab);
        waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p != before && p.isShowing();
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.pop_recycler);
        // The options are read before the click; an option not in the list gives index -1, and
        // holder then fails.
        List<String> texts = texts(options, R.id.tv_item);
        holder(options, texts.indexOf(option)).itemView.performClick();
        // Picking an option closes its popup before the filtered search runs.
        assertFalse(popup.isShowing());
        searched(list);
        return texts;
    }

    private static List<NumberPicker> pickers(View view, List<NumberPicker> found) {
        // Depth-first walk over the dialog's view tree, collecting the NumberPickers in layout
        // order so that index 0 is the first wheel.
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
