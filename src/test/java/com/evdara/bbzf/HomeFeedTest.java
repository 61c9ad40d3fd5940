/*
 * Checks the home feed's RecyclerView, built from ApiServer's data, row by row: a banner pager, a
 * shortcut row, a news ticker, two horizontal strips, a header, the houses and a closing row. It
 * then follows the screens that the rows, the ticker, the news list and the search box open.
 * Helpers lay lists out on a very long frame, so every row has a bound holder, and collect one
 * TextView's text per row. They also take started intents off the activity's shadow, checking the
 * class and dropping the rest. All of this relies on startHome having waited for the full feed.
 */
package com.evdara.bbzf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evdara.bbzf.ui.home.activity.CommonListActivity;
import com.evdara.bbzf.ui.home.activity.HouseActivity;
import com.evdara.bbzf.ui.home.activity.HouseDetailActivity;
import com.evdara.bbzf.ui.home.activity.NewHouseDetailsActivity;
import com.evdara.bbzf.ui.home.activity.NewsdetailActivity;
import com.evdara.bbzf.ui.home.activity.SearchActivity;
import com.evdara.bbzf.ui.home.activity.VideoPlayerActivity;
import com.example.smith.mytools.smartrefresh.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home feed, the news ticker and list, the home search box. */
public class HomeFeedTest extends AppTest {

    @Test
    public void feedShowsEverySectionAndRefreshRebuildsItOnce() {
        HomeActivity home = startHome();
        RecyclerView feed = feed(home);
        List<String> names = texts(feed, R.id.tv_name);
        // banner, shortcuts, ticker, two strips, recommend header, 9 houses on sale (newest first), "more"
        assertEquals(Arrays.asList(null, null, null, "热门新房", "业主直售", null, "万博时代", "天汇珠江壹号", "海珠滨江府",
                "同和山居", "番禺锦绣园", "云山雅苑", "琶洲江湾", "越秀公馆", "天河北中心", null), names);
        // pager reaches into the banner row for its first child, which has to be a ViewPager.
        assertEquals(4, pager(feed).getAdapter().getCount());
        assertEquals("新房", text(row(feed, 1), R.id.tv_new_house));
        assertEquals(6, ((ViewFlipper) row(feed, 2).findViewById(R.id.viewflipper)).getChildCount());
        // All twelve items bind because layOut makes a horizontal list 40000 px wide.
        assertEquals(12, texts(strip(feed, 3), R.id.tv_desc).size());
        assertEquals(Arrays.asList("珠江新城 誉城苑 三室两厅", "市桥 丽江花园 四室两厅"), texts(strip(feed, 4), R.id.tv_desc));
        // Row 7 is the second house, 天汇珠江壹号.
        assertEquals("65000元/平", text(row(feed, 7), R.id.tv_price));

        SmartRefreshLayout refresh = home.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.refresh);
        // An array, so the anonymous observer can change a count that the lambda below reads.
        int[] rebuilt = {0};
        // onChanged counts full rebuilds of the feed; the later frequency check catches a strip
        // that was added twice instead of replaced.
        feed.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rebuilt[0]++;
            }
        });
        refresh.autoRefresh();
        // Keeps polling until exactly one rebuild has been seen and the refresh has finished.
        waitFor(() -> rebuilt[0] == 1 && !refresh.isRefreshing());
        assertEquals(names, texts(feed, R.id.tv_name));
        assertEquals(1, Collections.frequency(texts(feed, R.id.tv_name), "业主直售"));
    }

    @Test
    public void feedRowsOpenTheirScreens() {
        HomeActivity home = startHome();
        RecyclerView feed = feed(home);
        ViewPager pager = pager(feed);
        // At the start the pager's scroll is 0, so the shown page is the one at left 0, page 0.
        shownPage(pager).performClick();
        assertEquals(101, opened(home, NewHouseDetailsActivity.class).getIntExtra("id", 0));
        View player = row(feed, 0).findViewById(R.id.iv_player);
        // The play icon is hidden for page 0 and shown once page 1, a video, is current.
        assertEquals(View.GONE, player.getVisibility());
        pager.setCurrentItem(1, false);
        assertEquals(View.VISIBLE, player.getVisibility());
        shownPage(pager).performClick();
        Intent video = opened(home, VideoPlayerActivity.class);
        // The path is built from the server's address, so it follows whatever port the server
        // took.
        assertEquals(server.baseUrl() + "/video/v_banner.mp4", video.getStringExtra("path"));
        assertEquals("云山雅苑 实景视频", video.getStringExtra("title"));

        holder(strip(feed, 3), 0).itemView.performClick();
        assertEquals(101, opened(home, NewHouseDetailsActivity.class).getIntExtra("id", 0));
        holder(strip(feed, 4), 1).itemView.performClick();
        Intent old = opened(home, HouseDetailActivity.class);
        assertEquals(203, old.getIntExtra("id", 0));
        // Items in the second strip open HouseDetailActivity and carry a type extra of 2.
        assertEquals(2, old.getIntExtra("type", 0));
        row(feed, 6).performClick();
        // Row 6 is the first house, 万博时代, whose id is 111.
        assertEquals(111, opened(home, NewHouseDetailsActivity.class).getIntExtra("id", 0));

        // Three ways into the list screen, the 新房 shortcut, the header row and the closing row,
        // all pass housetype 1.
        row(feed, 1).findViewById(R.id.tv_new_house).performClick();
        assertEquals(1, opened(home, HouseActivity.class).getIntExtra("housetype", 0));
        row(feed, 5).performClick();
        assertEquals(1, opened(home, HouseActivity.class).getIntExtra("housetype", 0));
        row(feed, 15).performClick();
        assertEquals(1, opened(home, HouseActivity.class).getIntExtra("housetype", 0));
    }

    @Test
    public void tickerOpensTheShownNewsWithShortenedTitle() throws Exception {
        HomeActivity home = startHome();
        ViewFlipper flipper = row(feed(home), 2).findViewById(R.id.viewflipper);
        assertEquals("广州发布住房公积金贷款新政", text(flipper.getCurrentView(), R.id.tv_flipper));
        // Drops intents queued while the home screen started, so startNext sees only the tap's.
        drain(home);
        flipper.performClick();
        Activity news = startNext(home);
        assertTrue(news instanceof NewsdetailActivity);
        // The expected title keeps the first 8 characters and adds "...".
        assertEquals("广州发布住房公积...", text(news.getWindow().getDecorView(), R.id.tv_title));
        // trim drops white space around the content before comparing.
        assertEquals("公积金贷款首付比例下调，最高可贷额度提高。", text(news.getWindow().getDecorView(), R.id.tv_content).trim());
    }

    @Test
    public void newsShortcutListsNewsAndOpensOne() throws Exception {
        HomeActivity home = startHome();
        drain(home);
        row(feed(home), 1).findViewById(R.id.tv_news).performClick();
        Activity list = startNext(home);
        assertTrue(list instanceof CommonListActivity);
        // The news shortcut passes a tag extra of 1.
        assertEquals(1, list.getIntent().getIntExtra("tag", 0));
        RecyclerView rv = list.findViewById(R.id.recycler);
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals(Arrays.asList("广州发布住房公积金贷款新政", "天河区多个新盘本月集中开盘", "地铁十八号线南延段开通",
                "二手房成交量连续三月上升", "租房市场迎来毕业季高峰", "限价房申购指南"), texts(rv, R.id.tv_news));
        // Row 4 has no image and row 5 has one, so the image view is hidden or shown for each
        // item.
        assertEquals(View.GONE, holder(rv, 4).itemView.findViewById(R.id.image).getVisibility());
        assertEquals(View.VISIBLE, holder(rv, 5).itemView.findViewById(R.id.image).getVisibility());
        // tv_tips stays hidden while the list has items.
        assertEquals(View.GONE, list.findViewById(R.id.tv_tips).getVisibility());

        holder(rv, 5).itemView.performClick();
        Activity news = startNext(list);
        assertTrue(news instanceof NewsdetailActivity);
        assertEquals("限价房申购指南", text(news.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("申购条件、所需材料与摇号流程一览。", text(news.getWindow().getDecorView(), R.id.tv_content).trim());
    }

    @Test
    public void searchBoxFindsNewHousesAndRefusesEmptyWords() throws Exception {
        HomeActivity home = startHome();
        drain(home);
        row(feed(home), 0).findViewById(R.id.top_search).performClick();
        Activity search = startNext(home);
        assertTrue(search instanceof SearchActivity);
        RecyclerView rv = search.findViewById(R.id.list_view);

        click(search.getWindow().getDecorView(), R.id.iv_search);
        // An empty box is refused locally; settle then shows that no answer filled the list.
        assertEquals("请先输入要搜索的内容", toast());
        settle();
        assertEquals(0, rv.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.edt_search)).setText("番禺");
        click(search.getWindow().getDecorView(), R.id.iv_search);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // Results come back in the server's order, with 万博时代 third.
        assertEquals(Arrays.asList("番禺锦绣园", "大学城书香苑", "万博时代"), texts(rv, R.id.tv_name));
        holder(rv, 2).itemView.performClick();
        // The search result opens the same id 111 as the feed row for that house.
        assertEquals(111, opened(search, NewHouseDetailsActivity.class).getIntExtra("id", 0));

        ((EditText) search.findViewById(R.id.edt_search)).setText("没有这个楼盘");
        click(search.getWindow().getDecorView(), R.id.iv_search);
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        // An empty answer clears the list and shows tv_tips.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_tips).getVisibility());

        // the keyboard's search key, which comes without a key event
        ((EditText) search.findViewById(R.id.edt_search)).setText("番禺");
        ((EditText) search.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The same three results come back through the editor action, replacing the empty state
        // left by the previous search.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
    }

    // ---- helpers (HouseListTest uses them too)

    /** HomeActivity with its feed loaded. */
    static HomeActivity startHome() {
        HomeActivity home = start(HomeActivity.class);
        RecyclerView feed = feed(home);
        // 16 rows is the full feed: 6 section rows, 9 houses and the closing row.
        waitFor(() -> feed.getAdapter().getItemCount() == 16);
        return home;
    }

    static RecyclerView feed(HomeActivity home) {
        // The feed lives in the fragment tagged "home", not in the activity's own layout.
        return home.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.home_list);
    }

    /** Lays the list out long enough to hold every row. */
    static void layOut(RecyclerView rv) {
        boolean wide = rv.getLayoutManager().canScrollHorizontally();
        // Horizontal lists get a 40000 x 400 frame and vertical ones 1080 x 40000, so with the row
        // sizes used here every item binds without scrolling.
        int w = wide ? 40000 : 1080, h = wide ? 400 : 40000;
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, w, h);
    }

    static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        layOut(rv);
        // Each lookup lays the list out again, so rows added since the last call get holders too.
        return rv.findViewHolderForAdapterPosition(position);
    }

    static View row(RecyclerView rv, int position) {
        return holder(rv, position).itemView;
    }

    /** The text of the view with this id in each row (null where the row has none). */
    static List<String> texts(RecyclerView rv, int id) {
        layOut(rv);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Assumes every position has a holder, which the long frame from layOut provides.
            TextView view = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
            texts.add(view == null ? null : view.getText().toString());
        }
        return texts;
    }

    /** Drops what was started so far. */
    static void drain(Activity activity) {
        // Each call removes one intent, so the loop ends when the queue is empty.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // next
        }
    }

    /** The screen the activity started last, checked to be of the given class. */
    static Intent opened(Activity activity, Class<? extends Activity> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Checks the intent's explicit component, then drain empties what is left, so the next
        // opened call sees only a new tap.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        drain(activity);
        return intent;
    }

    private static ViewPager pager(RecyclerView feed) {
        return (ViewPager) ((ViewGroup) row(feed, 0).findViewById(R.id.banner)).getChildAt(0);
    }

    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // After setCurrentItem(1, false) the pager is scrolled by one page width; the child
            // whose left edge equals scrollX is the page in view.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static RecyclerView strip(RecyclerView feed, int position) {
        // Rows 3 and 4 each hold their own horizontal RecyclerView under this id.
        return row(feed, position).findViewById(R.id.recycler_horizontal);
    }
}
