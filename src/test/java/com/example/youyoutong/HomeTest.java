/*
 * Checks MainActivity's bottom tabs, the content each tab's fragment loads from the server, and
 * where each tile, banner page, promo and list row sends the user. Helpers find the single visible
 * tab fragment and wait for rows to be laid out. They also pop the next started Intent and compare
 * its target class and url extra with the server's address. Each navigation check pops exactly the
 * intent its tap started, so a trailing assertNull shows the last tap started nothing. The tab ids
 * do not follow their labels: tab_safe shows SafeFragment, the list the discover test reads, and
 * tab_find shows FindFragment, the welfare list.
 */
package com.example.youyoutong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.youyoutong.activity.MainActivity;
import com.example.youyoutong.activity.PhoneChargeActivity;
import com.example.youyoutong.activity.PoiKeywordSearchActivity;
import com.example.youyoutong.activity.RechargeActivity;
import com.example.youyoutong.activity.SafeActivity;
import com.example.youyoutong.activity.WebViewActivity;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.fragment.FindFragment;
import com.example.youyoutong.fragment.MainFragment;
import com.example.youyoutong.fragment.MineFragment;
import com.example.youyoutong.fragment.SafeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The tabs, 首页, 发现, 福利 and SafeActivity, with their routes. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    /**
     * setup runs create, start, postCreate, resume and visible, so the home fragment is attached
     * when this returns. Its network loads may still be pending.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The one fragment of the tabs that is shown. */
    private static Fragment shown(MainActivity a) {
        // Hidden tabs stay in the fragment manager, so visibility, not presence, picks the shown
        // one. A second visible fragment fails the test, and when none is shown this returns null.
        Fragment out = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("two tabs shown", out);
                out = f;
            }
        }
        return out;
    }

    private static View in(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** Taps row i of a list once it is laid out. */
    private static void tapRow(RecyclerView list, int i) throws Exception {
        // findViewHolderForAdapterPosition returns null until the row is bound and laid out, so an
        // item count alone is not enough before clicking.
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** The next started screen is cls (with that url, unless null). */
    private static Intent opened(Activity a, Class<?> cls, String url) {
        // Robolectric queues every started Intent and this takes the oldest one. Every tap that
        // starts a screen must therefore be matched by exactly one call here.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        if (url != null) {
            // Web routes are expected to be built on the api.host the base class sets, so the
            // expected value is the server's url followed by the path.
            assertEquals(server.url() + url, next.getStringExtra("url"));
        }
        return next;
    }

    private static Fragment loadedHome(MainActivity a) throws Exception {
        Fragment home = shown(a);
        RecyclerView tiles = (RecyclerView) in(home, R.id.recyclerView);
        // Six tiles, three banner pages, three news lines and four oil prices are the counts every
        // home test relies on. All four loads must land before any test clicks.
        waitFor(() -> tiles.getAdapter().getItemCount() == 6 && ((ViewGroup) in(home, R.id.banner)).getChildCount() == 3
                && ((ViewGroup) in(home, R.id.vf_ads)).getChildCount() == 3
                && ((ViewGroup) in(home, R.id.vf_oil_price)).getChildCount() == 4);
        return home;
    }

    @Test
    public void startShowsHomeAndTabsSwitch() {
        MainActivity a = main();
        // The labels are read from tab_main's parent, so they come back in layout order.
        assertEquals(Arrays.asList("首页", "发现", "福利", "我的"), texts((View) a.findViewById(R.id.tab_main).getParent()));
        assertTrue(shown(a) instanceof MainFragment);
        // tab_safe appears first and last, so the loop ends by returning to a tab it has already
        // visited.
        int[] tabs = {R.id.tab_safe, R.id.tab_find, R.id.tab_mine, R.id.tab_main, R.id.tab_safe};
        Class<?>[] screens = {SafeFragment.class, FindFragment.class, MineFragment.class, MainFragment.class, SafeFragment.class};
        Fragment[] seen = new Fragment[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            a.findViewById(tabs[i]).performClick();
            seen[i] = shown(a);
            assertEquals(screens[i], seen[i].getClass());
            // isSelected checks that the tab's own highlight follows the click, not only the
            // fragment.
            assertTrue(a.findViewById(tabs[i]).isSelected());
        }
        // a tab comes back with the fragment it had, not a new one
        assertSame(seen[0], seen[4]);
    }

    /** A screen whose base_toolbar id sits on a wrapper, as an include that sets it does. */
    public static class WrappedToolbarActivity extends BaseActivity {
        /**
         * Kept in a field so the test can read the icon the base class gave this inner Toolbar.
         */
        Toolbar inner;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout wrapper = new LinearLayout(this);
            // The id goes on the wrapper, so a lookup of base_toolbar returns a LinearLayout. The
            // test passes only if the base class reaches the Toolbar inside it.
            wrapper.setId(R.id.base_toolbar);
            inner = new Toolbar(this);
            wrapper.addView(inner);
            setContentView(wrapper);
        }
    }

    @Test
    public void toolbarInsideAWrapperBecomesTheBar() {
        WrappedToolbarActivity a = Robolectric.buildActivity(WrappedToolbarActivity.class).setup().get();
        // getCreatedFromResId names the drawable resource the navigation icon was loaded from.
        assertEquals(R.mipmap.black_left, shadowOf(a.inner.getNavigationIcon()).getCreatedFromResId());
    }

    @Test
    public void homeLoadsAndPullReloads() throws Exception {
        MainActivity a = main();
        Fragment home = loadedHome(a);
        RecyclerView tiles = (RecyclerView) in(home, R.id.recyclerView);
        // An item count of six does not mean the sixth tile is laid out, and texts only collects
        // laid-out, visible views.
        waitFor(() -> tiles.findViewHolderForAdapterPosition(5) != null);
        assertEquals(Arrays.asList("话费充值", "立即充值", "油卡充值", "福利中心", "安全管家", "加油攻略"), texts(tiles));
        ViewGroup news = (ViewGroup) in(home, R.id.vf_ads);
        ViewGroup prices = (ViewGroup) in(home, R.id.vf_oil_price);
        assertEquals("夏季用车指南：轮胎气压要注意", ((TextView) news.getChildAt(1)).getText().toString());
        View price = prices.getChildAt(3);
        assertEquals("0#柴油 7.01", ((TextView) price.findViewById(R.id.tv_oil_type)).getText() + " "
                + ((TextView) price.findViewById(R.id.tv_oil_price)).getText());
        // Emptying both flippers gives the reload something to restore. The wait below passes only
        // when a new answer refills them to 3 and 4 children.
        news.removeAllViews();
        prices.removeAllViews();
        View refresh = in(home, R.id.smartRefreshLayout);
        long t = SystemClock.uptimeMillis();
        // These events drag from y 10 down to y 300 at x 100, 20 ms apart: a 290 px pull on the
        // refresh layout, which the test expects to start a reload.
        float[] ys = {10, 40, 200, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
        waitFor(() -> news.getChildCount() == 3 && prices.getChildCount() == 4);
    }

    @Test
    public void homeTilesOpenTheirScreens() throws Exception {
        MainActivity a = main();
        RecyclerView tiles = (RecyclerView) in(loadedHome(a), R.id.recyclerView);
        // Tiles 1 and 2 both open RechargeActivity. Tile 3 is tapped last because it switches tab
        // instead of starting a screen, so the final assertNull covers only that tap.
        tapRow(tiles, 0);
        opened(a, PhoneChargeActivity.class, null);
        tapRow(tiles, 1);
        opened(a, RechargeActivity.class, null);
        tapRow(tiles, 2);
        opened(a, RechargeActivity.class, null);
        tapRow(tiles, 4);
        opened(a, SafeActivity.class, null);
        tapRow(tiles, 5);
        opened(a, WebViewActivity.class, "/page/guide");
        tapRow(tiles, 3);
        assertTrue(shown(a) instanceof FindFragment);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Banner pages and promos pick their route by redirect_type: "app" names a screen, anything else is a web page. */
    @Test
    public void bannerAndPromosRouteByRedirectType() throws Exception {
        MainActivity a = main();
        Fragment home = loadedHome(a);
        ViewGroup banner = (ViewGroup) in(home, R.id.banner);
        banner.getChildAt(0).performClick();
        opened(a, RechargeActivity.class, null);
        banner.getChildAt(1).performClick();
        opened(a, PhoneChargeActivity.class, null);
        banner.getChildAt(2).performClick();
        opened(a, WebViewActivity.class, "/page/newcomer");
        in(home, R.id.iv_taocan).performClick();
        opened(a, RechargeActivity.class, null);
        in(home, R.id.iv_new_person).performClick();
        opened(a, WebViewActivity.class, "/page/gift");
        ((ViewGroup) in(home, R.id.vf_ads)).getChildAt(1).performClick();
        opened(a, WebViewActivity.class, "/page/news-summer");
        // iv_huodong, like tile 3, switches to the welfare tab and starts nothing.
        in(home, R.id.iv_huodong).performClick();
        assertTrue(shown(a) instanceof FindFragment);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void discoverListsNewsAndOpensThem() throws Exception {
        MainActivity a = main();
        // tab_safe holds the discover list.
        a.findViewById(R.id.tab_safe).performClick();
        Fragment safe = shown(a);
        RecyclerView list = (RecyclerView) in(safe, R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // tapRow first waits for row 2 to be laid out, and the texts check below relies on that
        // wait.
        tapRow(list, 2);
        opened(a, WebViewActivity.class, "/page/news-plans");
        List<String> shown = texts(list);
        // The failure message prints everything collected, because containsAll alone would not
        // show which text is missing.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("本周油价下调，92号汽油每升降0.12元", "2024-05-20 09:00:00",
                "油卡套餐充值新增12个月9折档", "2024-05-15 14:00:00")));
        in(safe, R.id.iv_jiayou).performClick();
        opened(a, PoiKeywordSearchActivity.class, null);
    }

    @Test
    public void welfareListsActivitiesAndOpensOnlyRunningOnes() throws Exception {
        MainActivity a = main();
        a.findViewById(R.id.tab_find).performClick();
        Fragment find = shown(a);
        // This list's id is recyclerview in lower case, unlike the other lists.
        RecyclerView list = (RecyclerView) in(find, R.id.recyclerview);
        ViewGroup banner = (ViewGroup) in(find, R.id.banner);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && banner.getChildCount() == 2);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        List<String> shown = texts(list);
        // Titles and status labels alternate row by row. The third activity is the only one shown
        // as finished.
        assertEquals(Arrays.asList("邀请好友得加油券", "进行中", "话费充值满300减20", "进行中", "春节加油送好礼", "已完成"), shown);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv).performClick();
        opened(a, WebViewActivity.class, "/page/phone-offer");
        // A finished activity's image is made unclickable, and a forced click on it still starts
        // nothing.
        View ended = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv);
        assertFalse(ended.isClickable());
        ended.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        banner.getChildAt(0).performClick();
        opened(a, RechargeActivity.class, null);
        banner.getChildAt(1).performClick();
        opened(a, WebViewActivity.class, "/page/welfare");
    }

    @Test
    public void safeActivityShowsNews() throws Exception {
        SafeActivity a = Robolectric.buildActivity(SafeActivity.class).setup().get();
        // SafeActivity hosts, in fl_container, the same SafeFragment class that the discover tab
        // uses.
        Fragment safe = a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(safe instanceof SafeFragment);
        RecyclerView list = (RecyclerView) in(safe, R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        // Searching the whole decor view finds text outside the fragment, such as 发现, along with a
        // row's title.
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(Arrays.asList("发现", "夏季用车指南：轮胎气压要注意")));
    }
}
