/*
 * Exercises the order list, order detail, pay and coupon screens against orders made straight
 * through the API. Each test logs in its own number, gives it one card and creates 3-month orders
 * at a chosen monthly amount. A row's amount is therefore three times that monthly amount: 100
 * shows as ¥300.00. Order status is set on the server directly: 0, left on a new order, shows as
 * 待支付, and 1, 3 and -1 appear under 进行中, 已完成 and 已取消. The server's order list is then read back to
 * check what the screens changed. Both the lists and the server list put the newest order first.
 */
package com.example.youyoutong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.youyoutong.activity.MyOilCouponActivity;
import com.example.youyoutong.activity.OilOrderDetailActivity;
import com.example.youyoutong.activity.OrderRecordListActivity;
import com.example.youyoutong.activity.PayActivity;
import com.example.youyoutong.api.ApiService;
import com.example.youyoutong.fragment.NewNumberOrderFragement;
import com.example.youyoutong.net.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Order lists, order detail, my coupons; and the refused close / delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // room for every row of the short lists
public class OrderTest extends AppTestBase {
    /**
     * This value is sent as the detail's type extra, as the fragment's order kind and in the
     * coupon query. It is expected back as channel in the pay form.
     */
    private static final String OIL = "oil_recharge";

    /** Logs the number in and gives it a fuel card; answers the card's id. */
    private static String card(String mobile) {
        login(mobile);
        ApiService api = RetrofitUtil.getService();
        // The card number is 100011, then the mobile's last four digits, then six zeros. For
        // example, 13800004000 gives 1000114000000000, 16 digits, so each test binds a different
        // number.
        api.addOilCard("100011" + mobile.substring(7) + "000000", 1, "张三", mobile).toBlocking().first();
        // get(0) is the only card, because the number was just given its first one. The id is
        // returned as a String because newRecharge takes it as text.
        return "" + api.getOilCard().toBlocking().first().data.get(0).id;
    }

    /** A 3-month package of perMonth a month on the card (no coupon), unpaid; answers its id. */
    private static int order(String cardId, int perMonth) {
        // order_id arrives as a string and is parsed here. perMonth is sent as text, so
        // order(card, 100) makes a ¥300.00 order.
        return Integer.parseInt(RetrofitUtil.getService().newRecharge("1", "0", "weixin", "" + perMonth, cardId, null)
                .toBlocking().first().data.order_id);
    }

    private static int status(String mobile, int orderId) {
        // The server's id is compared with the boxed int, so it matches only when the server
        // stores ids as Integer. An id not found fails the test.
        for (Map<String, Object> o : server.orders(mobile)) {
            if (o.get("id").equals(orderId)) {
                return (Integer) o.get("status");
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    private static OrderRecordListActivity oilOrders() {
        // The type extra 1 is what makes this the 油卡订单 list.
        return Robolectric.buildActivity(OrderRecordListActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
    }

    /** The list of the tab's page (FragmentPagerAdapter tags its fragments by pager id and position). */
    private static RecyclerView list(AppCompatActivity a, int tab) {
        return (RecyclerView) a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab).getView().findViewById(R.id.recyclerView);
    }

    /** The amounts of the rows laid out in the list, top to bottom. */
    private static List<String> amounts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, which is why the class config gives a tall screen. Rows
        // scrolled out of view are not counted.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_two)).getText().toString());
        }
        return out;
    }

    private static void confirm() {
        // Confirms whichever dialog opened last, so callers must click the action that opens it
        // first.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void listsOrdersByStatusTab() throws Exception {
        String card = card("13800004000");
        order(card, 100);
        // Amounts become 300, 600, 900 and 1200. The first order keeps status 0.
        int ongoing = order(card, 200), done = order(card, 300), cancelled = order(card, 400);
        server.setOrderStatus(ongoing, 1);
        server.setOrderStatus(done, 3);
        server.setOrderStatus(cancelled, -1);
        OrderRecordListActivity a = oilOrders();
        assertEquals("油卡订单", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        TabLayout tabs = (TabLayout) a.findViewById(R.id.tablayout);
        String[] titles = {"全部", "待支付", "进行中", "已完成", "已取消"};
        // Expected rows per tab, newest first: the all tab holds all four orders, and each other
        // tab holds the single order with its status.
        String[][] rows = {{"¥1200.00", "¥900.00", "¥600.00", "¥300.00"}, {"¥300.00"}, {"¥600.00"}, {"¥900.00"}, {"¥1200.00"}};
        for (int t = 0; t < titles.length; t++) {
            tabs.getTabAt(t).select();
            assertEquals(titles[t], tabs.getTabAt(t).getText().toString());
            final int tab = t;
            // Waits until the selected tab's fragment has a list with the expected row count. t is
            // copied to a final variable so the lambda can use it.
            waitFor(() -> amounts(list(a, tab)).size() == rows[tab].length);
            RecyclerView rv = list(a, tab);
            assertEquals(Arrays.asList(rows[tab]), amounts(rv));
            assertEquals("油卡套餐充值3个月", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_one)).getText().toString());
            // only the cancelled order (the newest) offers delete
            for (int i = 0; i < rows[tab].length; i++) {
                boolean deletable = rows[tab][i].equals("¥1200.00");
                assertEquals(deletable, rv.getChildAt(i).findViewById(R.id.iv_delet).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void pullUpLoadsAndShowsTheNextPage() throws Exception {
        String card = card("13800004001");
        // Twelve orders run from ¥300 to ¥3600. The first page holds ten, newest first, so the two
        // oldest, ¥600 and ¥300, arrive only with page 2.
        for (int i = 1; i <= 12; i++) {
            order(card, 100 * i);
        }
        OrderRecordListActivity a = oilOrders();
        RecyclerView rv = list(a, 0);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollToPosition(9);
        // canScrollVertically(1) turning false means the list has reached its end, where an upward
        // drag asks for more.
        waitFor(() -> !rv.canScrollVertically(1));
        List<String> inserted = new ArrayList<>();
        // Recording inserted ranges tells an append apart from a full reset, because a reset calls
        // onChanged, not onItemRangeInserted.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        View refresh = a.findViewById(R.id.smartRefrshlayout);
        long t = SystemClock.uptimeMillis();
        // An upward drag of 200 px at x 100 over 150 ms, starting from the list's end, which the
        // test expects to load page 2.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollBy(0, 2000);
        waitFor(() -> amounts(rv).contains("¥300.00"));
        List<String> shown = amounts(rv);
        assertEquals("¥600.00", shown.get(shown.size() - 2));
        assertEquals("¥300.00", shown.get(shown.size() - 1));
        // A single insert of 2 items at position 10 means page 2 was appended exactly once after
        // the first ten rows.
        assertEquals(Arrays.asList("10+2"), inserted);

        // the tab's view is dropped and made again: it shows page 1 once, not page 2 appended
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        Fragment all = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        // Jumping without animation to the last page puts page 0 beyond the pager's offscreen
        // limit. Its view is destroyed while the fragment object held in all remains.
        pager.setCurrentItem(4, false);
        waitFor(() -> all.getView() == null);
        pager.setCurrentItem(0, false);
        // Exactly ten rows after coming back means page 1 was loaded once into a fresh list.
        waitFor(() -> all.getView() != null && list(a, 0).getAdapter().getItemCount() == 10);
    }

    /** A list made by newInstance alone fetches the orders of its type. */
    @Test
    public void listFromNewInstanceShowsItsType() throws Exception {
        order(card("13800004008"), 100);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The host is a plain AppCompatActivity, so the list has only what newInstance was given
        // to go on.
        Fragment f = NewNumberOrderFragement.newInstance("all", OIL);
        // commitNow builds the fragment's view synchronously, so getView below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.recyclerView);
        waitFor(() -> amounts(rv).size() == 1);
        assertEquals("¥300.00", amounts(rv).get(0));
    }

    @Test
    public void deletesACancelledOrder() throws Exception {
        String card = card("13800004002");
        // gone is the newer order, so it is row 0 and the only row offering delete.
        int kept = order(card, 100), gone = order(card, 200);
        server.setOrderStatus(gone, -1);
        OrderRecordListActivity a = oilOrders();
        RecyclerView rv = list(a, 0);
        waitFor(() -> amounts(rv).size() == 2);
        rv.getChildAt(0).findViewById(R.id.iv_delet).performClick();
        assertEquals("你确定删除该订单吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        confirm();
        // The row leaves the list only after the server answers. The remaining row is the older
        // ¥300.00 order.
        waitFor(() -> amounts(rv).size() == 1);
        assertEquals("¥300.00", amounts(rv).get(0));
        assertEquals(1, server.orders("13800004002").size());
        assertEquals(kept, server.orders("13800004002").get(0).get("id"));
    }

    @Test
    public void rowOpensTheOrderDetail() throws Exception {
        String card = card("13800004003");
        int id = order(card, 100);
        order(card, 200);
        OrderRecordListActivity a = oilOrders();
        RecyclerView rv = list(a, 0);
        waitFor(() -> amounts(rv).size() == 2);
        // Row 1 is the older order, whose id is id. The server list is also newest first, hence
        // get(1) below.
        rv.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OilOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail is built from the intent the list started, so it reads the list's own extras.
        Activity d = Robolectric.buildActivity(OilOrderDetailActivity.class, next).setup().get();
        TextView sn = (TextView) d.findViewById(R.id.tv_order_number);
        // The order number fills in only after the detail request answers.
        waitFor(() -> sn.getText().length() > 0);
        assertEquals(server.orders("13800004003").get(1).get("order_sn"), sn.getText().toString());
        assertEquals(id, server.orders("13800004003").get(1).get("id"));
        assertEquals("¥300.00", ((TextView) d.findViewById(R.id.tv_amount)).getText().toString());
        assertTrue(texts(d.getWindow().getDecorView()).contains("待支付"));
    }

    private static OilOrderDetailActivity detail(int id) throws Exception {
        OilOrderDetailActivity d = Robolectric.buildActivity(OilOrderDetailActivity.class,
                new Intent().putExtra("type", OIL).putExtra("order_id", id)).setup().get();
        // ll_pay turns visible once the order loads as unpaid, so callers can then use its pay and
        // cancel actions.
        waitFor(() -> d.findViewById(R.id.ll_pay).getVisibility() == View.VISIBLE);
        return d;
    }

    @Test
    public void cancelsAnUnpaidOrderAfterConfirming() throws Exception {
        int id = order(card("13800004004"), 100);
        OilOrderDetailActivity d = detail(id);
        d.findViewById(R.id.tv_cancel).performClick();
        assertEquals("确定取消该订单吗", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        confirm();
        // ll_pay hides when the cancel succeeds, and the status image switches to canceled.
        waitFor(() -> d.findViewById(R.id.ll_pay).getVisibility() == View.GONE);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, status("13800004004", id));
        assertEquals(R.mipmap.canceled, shadowOf(((ImageView) d.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void paysAnUnpaidOrderFromItsDetail() throws Exception {
        int id = order(card("13800004005"), 100);
        OilOrderDetailActivity d = detail(id);
        d.findViewById(R.id.tv_pay).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // The pay screen gets type 5 and the order id as a String, and the detail screen closes
        // itself.
        assertEquals(5, next.getIntExtra("type", 0));
        assertEquals("" + id, next.getStringExtra("order_no"));
        assertTrue(d.isFinishing());
        Activity pay = Robolectric.buildActivity(PayActivity.class, next).setup().get();
        assertEquals("¥294.00", ((TextView) pay.findViewById(R.id.tv_amount)).getText().toString());
        pay.findViewById(R.id.tv_pay).performClick();
        // lastForm is the latest form the server received. Waiting on pay_type shows that the pay
        // request was sent.
        waitFor(() -> "weixin".equals(server.lastForm().get("pay_type")));
        assertEquals("" + id, server.lastForm().get("order_id"));
        assertEquals(OIL, server.lastForm().get("channel"));
    }

    @Test
    public void listsMyCouponsUsableOrNot() throws Exception {
        String card = card("13800004006");
        // queryCoupon answers loosely typed data, so the map and list are cast here. The id is
        // read through Number, which covers whatever numeric type the parser chose.
        Map<?, ?> usable = (Map<?, ?>) RetrofitUtil.getService().queryCoupon("100", 1, OIL).toBlocking().first().data;
        Object couponId = ((Map<?, ?>) ((List<?>) usable.get("coupon_list")).get(0)).get("id");
        // Spending the first usable coupon on a 100-a-month order marks that coupon as used.
        RetrofitUtil.getService().newRecharge("1", "" + ((Number) couponId).intValue(), "weixin", "100", card, null)
                .toBlocking().first();
        Activity a = Robolectric.buildActivity(MyOilCouponActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerView);
        // Four rows are expected: two fuel coupons and two phone coupons held by this number.
        waitFor(() -> rv.getChildCount() == 4);
        assertEquals("我的优惠券", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        String[] titles = {"油卡充值券(10元)", "油卡充值券(50元)", "话费充值券(5元)", "话费充值券(20元)"};
        for (int i = 0; i < 4; i++) {
            View row = rv.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.tv_coupon_name)).getText().toString());
            ImageView use = (ImageView) row.findViewById(R.id.iv_shiyong);
            // the coupon spent on the order is no longer usable
            assertEquals(i != 0, use.isClickable());
            assertEquals(i != 0 ? R.mipmap.shiyong : R.mipmap.bukeyong, shadowOf(use.getDrawable()).getCreatedFromResId());
        }
        // Row 0 is the spent 10-yuan coupon. Its price shows two decimals and its condition shows
        // the 100-yuan minimum.
        assertEquals("10.00", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_coupon_price)).getText().toString());
        assertEquals("满100元可用", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_condition)).getText().toString());
    }

    @Test
    public void refusesClosingAPaidOrderAndDeletingAnUncancelledOne() throws Exception {
        String card = card("13800004007");
        int paid = order(card, 100);
        // the order gets paid while its detail still shows it unpaid
        OilOrderDetailActivity d = detail(paid);
        // Setting status 1 after the detail has loaded leaves the screen offering cancel on an
        // order the server will refuse to cancel.
        server.setOrderStatus(paid, 1);
        d.findViewById(R.id.tv_cancel).performClick();
        confirm();
        // The refusal text is found in the app's log under that tag, so the test waits on the log
        // instead of a toast.
        waitFor(() -> ShadowLog.getLogsForTag("你他麻痹的").toString().contains("只能取消待支付的订单"));
        assertNotEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, status("13800004007", paid));

        // a row shown cancelled whose order is no longer cancelled on the server
        int other = order(card, 200);
        server.setOrderStatus(other, -1);
        OrderRecordListActivity a = oilOrders();
        RecyclerView rv = list(a, 0);
        waitFor(() -> amounts(rv).size() == 2);
        // Status is reset to 0 after the list has shown the row as cancelled. The row still offers
        // delete, but the server refuses it.
        server.setOrderStatus(other, 0);
        rv.getChildAt(0).findViewById(R.id.iv_delet).performClick();
        confirm();
        waitFor(() -> ShadowLog.getLogsForTag("你他麻痹的").toString().contains("只能删除已取消的订单"));
        assertEquals(2, server.orders("13800004007").size());
        assertEquals(0, status("13800004007", other));
        // A refused delete leaves both rows in place, and the dialog still closes.
        assertEquals(2, amounts(rv).size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
