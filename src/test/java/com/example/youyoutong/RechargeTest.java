/*
 * Drives the fuel-card recharge, coupon picker, phone top-up and pay screens in Robolectric. Each
 * flow logs in a fresh number through the inherited login, reads what the screens show, and checks
 * the extras each screen hands the next. The helpers chain together: plan() reopens the plan
 * dialog until its rows have loaded, and assertPrices() reads the price line and the totals.
 * next() takes the intent of the activity just started, and pay() builds PayActivity from that
 * intent. Expected prices follow the package table in the class comment, and the last three tests
 * call the amount and phone-number utils directly.
 */
package com.example.youyoutong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.youyoutong.activity.NumCouponActivity;
import com.example.youyoutong.activity.PayActivity;
import com.example.youyoutong.activity.PhoneChargeActivity;
import com.example.youyoutong.activity.RechargeActivity;
import com.example.youyoutong.bean.NewOilCardBean;
import com.example.youyoutong.bean.NewsCouponBean;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.CalcFloatValue;
import com.example.youyoutong.utils.CheckPhoneUtils;
import com.example.youyoutong.utils.CheckTextUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Fuel-card package recharge, coupon choice, phone top-up and pay, the amount
 * steppers and the utils they rest on. Packages (backend-data.json): fuel 3/6/12 months at
 * 0.98/0.95/0.90 (6 preselected); phone 3/6/12 months at 0.98/0.96/0.92; direct 50->49.5, 100->98.5.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends AppTestBase {

    /**
     * Reads a view's text as a String; a view that is not a TextView makes the cast throw
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the plan dialog until it lists `months` rows of `perMonth` (the rows load after each change). */
    private static Dialog plan(View trigger, int months, String perMonth) throws Exception {
        // A one-slot array lets the lambda swap in the dialog of each new attempt, since a
        // captured local variable cannot be reassigned inside it.
        Dialog[] d = new Dialog[1];
        waitFor(() -> {
            // The previous attempt's dialog is closed, so each retry opens a new one that reads
            // whatever plan has loaded by then.
            if (d[0] != null) {
                d[0].dismiss();
            }
            trigger.performClick();
            d[0] = ShadowDialog.getLatestDialog();
            ListView rows = (ListView) d[0].findViewById(R.id.lv_recharge_detial);
            // The wait ends only when the row count equals the months and the last row shows the
            // monthly amount. For example, 6 months at 1000 needs six rows, with the sixth
            // containing 1000.00.
            return rows.getCount() == months
                    && texts(rows.getAdapter().getView(months - 1, null, rows)).contains(perMonth);
        });
        // The title is checked once, after the rows match, so a wrong title fails at once and is
        // not retried.
        assertEquals("充值计划-" + months + "个月", ((TextView) d[0].findViewById(R.id.tv_title)).getText().toString());
        return d[0];
    }

    private static Intent next(Activity a, Class<?> expected) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so consecutive calls
        // see consecutive starts. When nothing was started it returns null, and getComponent then
        // throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static PayActivity pay(Intent i) {
        // setup() runs create, start, postCreate, resume and visible, so PayActivity has read its
        // extras and filled its views before the caller reads them.
        return Robolectric.buildActivity(PayActivity.class, i).setup().get();
    }

    private static int cardId(String mobile, String cardNo) {
        // This relies on the new card being listed first, which holds here because every caller
        // has just logged in a number of its own.
        CardTest.addCard(cardNo, 1, mobile);
        return CardTest.serverCards().get(0).id;
    }

    private static void assertPrices(Activity a, String months, String orig, String pay, String save) {
        // The price line is the children of tv1's parent, in order. For 6 months this gives 充6个月
        // 原价, 6000, 元 折扣价, 5700, 元 省, 300, 元.
        assertEquals(Arrays.asList("充" + months + "个月 原价", orig, "元 折扣价", pay, "元 省", save, "元"),
                texts((View) a.findViewById(R.id.tv1).getParent()));
        // The bottom bar repeats the pay and saving figures, with a ¥ prefix and in brackets.
        assertEquals("¥" + pay, text(a, R.id.tv_total_money));
        assertEquals("(省" + save + "元)", text(a, R.id.tv_saveMoney));
    }

    @Test
    public void fuelCardPackageRecharge() throws Exception {
        // The card id is kept to match the oil_card_id extra sent to pay at the end.
        int card = cardId(login("13800003003").mobile, "1000113200003333");
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Six months is the preselected package, so the dialog first lists 6 rows at the default
        // 1000 a month.
        plan(a.findViewById(R.id.rl_jihua), 6, "1000.00").dismiss();
        waitFor(() -> text(a, R.id.tv_youhui).equals("2张")); // both welcome fuel coupons reach 5700
        assertPrices(a, "6", "6000", "5700", "300"); // 1000 x 6 months x 0.95

        RecyclerView packages = (RecyclerView) a.findViewById(R.id.recyclerView);
        // The third package card is the 12-month one. Clicking it changes the label and prices
        // synchronously, so no wait is needed before the asserts.
        packages.getChildAt(2).findViewById(R.id.item_addoillist_package).performClick();
        assertEquals("12个月", text(a, R.id.txt_recharge_detial));
        assertPrices(a, "12", "12000", "10800", "1200"); // 1000 x 12 x 0.90
        // The plan is reopened to confirm it now lists 12 rows after the switch.
        plan(a.findViewById(R.id.rl_jihua), 12, "1000.00").dismiss();
        // One step down lowers the monthly amount by 100, from 1000 to 900. That gives 900 x 12 =
        // 10800, 10800 x 0.90 = 9720, and a saving of 1080.
        a.findViewById(R.id.iv_reduce).performClick();
        assertEquals("900", text(a, R.id.tv_amount));
        assertPrices(a, "12", "10800", "9720", "1080");

        a.findViewById(R.id.btn_recharge).performClick();
        Intent i = next(a, PayActivity.class);
        // All extras are strings except type. recharge_id 3 goes with the 12-month package chosen
        // above, and coupon_id stays 0 because no coupon was picked, even though two were usable.
        assertEquals(1, i.getIntExtra("type", 0));
        assertEquals("9720", i.getStringExtra("totalMoney"));
        assertEquals("900", i.getStringExtra("permoney"));
        assertEquals("3", i.getStringExtra("recharge_id"));
        assertEquals(String.valueOf(card), i.getStringExtra("oil_card_id"));
        assertEquals("0", i.getStringExtra("coupon_id"));
        // The pay screen shows totalMoney unchanged, with a ¥ prefix.
        assertEquals("¥9720", text(pay(i), R.id.tv_amount));
    }

    /** Taps made before the cards or the packages arrive open nothing and say what is missing. */
    @Test
    public void tapsBeforeLoadingOpenNothing() throws Exception {
        // The card is bound before the screen opens, and its server list is read here so it can be
        // handed to the activity directly while the server is blocked.
        cardId(login("13800003008").mobile, "1000113200008888");
        List<NewOilCardBean> cards = CardTest.serverCards();
        final RechargeActivity a;
        synchronized (server) { // the stand-in answers nothing while it is held
            a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
            // With no package loaded, the coupon row toasts instead of opening the picker.
            a.findViewById(R.id.tv_youhui).performClick();
            assertEquals("请先选择套餐", ShadowToast.getTextOfLatestToast());
            // With nothing loaded, the recharge button checks for a card before it checks for a
            // package.
            a.findViewById(R.id.btn_recharge).performClick();
            assertEquals("请先选择油卡", ShadowToast.getTextOfLatestToast());
            a.getAllOilCard(cards); // the cards answer before the packages
            // A card is now set but still no package, so the button fails its second check and
            // starts nothing.
            a.findViewById(R.id.btn_recharge).performClick();
            assertEquals("请先选择套餐", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        // Releasing the monitor lets the queued requests answer, and the coupon count reaching 2
        // shows the screen still loads normally afterwards.
        waitFor(() -> text(a, R.id.tv_youhui).equals("2张"));
    }

    @Test
    public void chosenCouponReturnsToRecharge() throws Exception {
        cardId(login("13800003004").mobile, "1000113200004444");
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // The test waits for the usable-coupon count so that the tap opens the picker rather than
        // toasting.
        waitFor(() -> text(a, R.id.tv_youhui).equals("2张"));
        a.findViewById(R.id.tv_youhui).performClick();
        // The picker is started for a result, and the recorded intent is kept so the result can be
        // routed back below.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(NumCouponActivity.class.getName(), req.intent.getComponent().getClassName());

        // The picker is built from the request intent, so it gets exactly the extras the recharge
        // screen sent.
        NumCouponActivity c = Robolectric.buildActivity(NumCouponActivity.class, req.intent).setup().get();
        RecyclerView rows = (RecyclerView) c.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 2);
        // The order of the two rows is not assumed; the row whose texts include 50.00 is the one
        // clicked.
        View fifty = texts(rows.getChildAt(0)).contains("50.00") ? rows.getChildAt(0) : rows.getChildAt(1);
        fifty.performClick();
        assertTrue(c.isFinishing());
        // The two activities were built separately, so the picker's result code and intent are
        // handed to the recharge screen through receiveResult.
        shadowOf(a).receiveResult(req.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());

        assertEquals("-50", text(a, R.id.tv_youhui));
        assertPrices(a, "6", "6000", "5650", "350"); // 5700 less the coupon
        a.findViewById(R.id.btn_recharge).performClick();
        Intent i = next(a, PayActivity.class);
        // The coupon id the picker returned as an int reaches pay as a string.
        assertEquals(String.valueOf(shadowOf(c).getResultIntent().getIntExtra("coupon_id", 0)), i.getStringExtra("coupon_id"));
        assertEquals("¥5650", text(pay(i), R.id.tv_amount));
    }

    @Test
    public void phoneTopUp() throws Exception {
        login("13800003005");
        // The phone screen preselects 3 months at 100 a month, and its plan opens from the detail
        // label rather than from rl_jihua.
        PhoneChargeActivity a = Robolectric.buildActivity(PhoneChargeActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.recyclerview);
        View detail = a.findViewById(R.id.txt_recharge_detial);
        plan(detail, 3, "100.00").dismiss();
        // The three package cards are 3, 6 and 12 months.
        assertEquals(3, grid.getChildCount());
        assertEquals("¥294.0", text(a, R.id.tv_total_money)); // 100 x 3 x 0.98
        // The saving is 300 - 294 = 6. This screen prints float text with .0, while the fuel
        // screen prints whole numbers.
        assertEquals("(省6.0元)", text(a, R.id.tv_saveMoney));
        grid.getChildAt(2).performClick();
        assertEquals("12个月", text(a, R.id.txt_recharge_detial));
        plan(detail, 12, "100.00").dismiss();
        // Here a step is 50, not 100 as on the fuel screen. The amount goes from 100 to 150, so
        // 150 x 12 = 1800, and 1800 - 1656 saves 144.
        a.findViewById(R.id.iv_plus).performClick();
        assertEquals("¥1656.0", text(a, R.id.tv_total_money)); // 150 x 12 x 0.92
        assertEquals("(省144.0元)", text(a, R.id.tv_saveMoney));

        ImageView carrier = (ImageView) a.findViewById(R.id.iv_type);
        EditText phone = (EditText) a.findViewById(R.id.et_phone);
        // Typing a number swaps the carrier icon at once, and an empty number restores the generic
        // phone icon. The logged-in number comes last so the top-up below uses it.
        Object[][] icons = {{"18600000000", R.mipmap.liantong}, {"18900000000", R.mipmap.dianxing},
                {"", R.mipmap.ivphone}, {"13800003005", R.mipmap.yidong}};
        for (Object[] icon : icons) {
            phone.setText((String) icon[0]);
            // The number is the failure message, and getCreatedFromResId gives the resource the
            // icon was set from.
            assertEquals((String) icon[0], icon[1], shadowOf(carrier.getDrawable()).getCreatedFromResId());
        }

        CardTest.tap(a.findViewById(R.id.btn_recharge));
        Intent i = next(a, PayActivity.class);
        assertEquals("13800003005", i.getStringExtra("mobile"));
        // amount carries the stepped monthly amount and total the float text shown on screen.
        assertEquals("13", i.getStringExtra("phone_recharge_id"));
        assertEquals("150", i.getStringExtra("amount"));
        assertEquals("1656.0", i.getStringExtra("total"));
        assertEquals("¥1656.0", text(pay(i), R.id.tv_amount));

        a.findViewById(R.id.tv_charge).performClick(); // direct top-up
        // Direct top-up lists four amounts in the same grid and hides the plan row.
        waitFor(() -> grid.getChildCount() == 4);
        assertEquals(View.GONE, a.findViewById(R.id.rl_jihua).getVisibility());
        // The first amount is preselected, and it sells for 49.5.
        assertEquals("¥49.5", text(a, R.id.tv_total_money));
        grid.getChildAt(1).performClick();
        // The second amount is 100 sold at 98.5, so the saving is 1.5.
        assertEquals("¥98.5", text(a, R.id.tv_total_money));
        assertEquals("(省1.5元)", text(a, R.id.tv_saveMoney));
        // Ten digits fail the format check, so the button only toasts.
        phone.setText("1380000300");
        CardTest.tap(a.findViewById(R.id.btn_recharge));
        assertEquals("请输入正确的手机号码格式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        phone.setText("13800003005");
        CardTest.tap(a.findViewById(R.id.btn_recharge));
        i = next(a, PayActivity.class);
        // Direct top-up sends a name built from the amount and no package id.
        assertEquals("100话费直冲", i.getStringExtra("name"));
        assertNull(i.getStringExtra("phone_recharge_id"));
        assertEquals("¥98.5", text(pay(i), R.id.tv_amount));
    }

    @Test
    public void payCreatesUnpaidOrder() throws Exception {
        String mobile = "13800003006";
        int card = cardId(login(mobile).mobile, "1000113200006666");
        // Fuel coupons are fetched straight from the service. The answer goes through Gson twice
        // so that it can be read as NewsCouponBean whatever type the call returns.
        NewsCouponBean coupons = new Gson().fromJson(new Gson().toJson(
                RetrofitUtil.getService().queryCoupon("500", 1, "oil_recharge").toBlocking().first()), NewsCouponBean.class);
        NewsCouponBean.DataBean.CouponListBean ten = coupons.getData().getCoupon_list().get(0);
        assertEquals("10.00", ten.getAmount());

        // the extras RechargeActivity, PhoneChargeActivity (plan) and PhoneChargeActivity (direct) send
        Intent oil = new Intent().putExtra("type", 1).putExtra("oil_type", "oil_recharge").putExtra("totalMoney", "1470")
                .putExtra("permoney", "500").putExtra("recharge_id", "1").putExtra("oil_card_id", "" + card)
                .putExtra("coupon_id", "" + ten.getId()).putExtra("amountes", 10);
        // Phone package 11 covers 3 months here: 100 x 3 = 300.00 before the discount and 294.0
        // due.
        Intent plan = new Intent().putExtra("mobile", mobile).putExtra("oil_type", "mobile_recharge")
                .putExtra("name", "3个月话费套餐").putExtra("amount", "100").putExtra("phone_recharge_id", "11")
                .putExtra("discount", "0.98").putExtra("total", "294.0");
        // Direct top-up: 100 of credit sold at 98.5, and the order's amount is the 100 of credit.
        Intent direct = new Intent().putExtra("mobile", mobile).putExtra("oil_type", "mobile_recharge")
                .putExtra("name", "100话费直冲").putExtra("real_price", "100").putExtra("seal_price", "98.5");
        // Each case gives an intent, the expected order amount and the expected coupon text.
        Object[][] cases = {{oil, "1500.00", "-10.00"}, {plan, "300.00", "未使用优惠券"}, {direct, "100.00", "未使用优惠券"}};
        for (int n = 0; n < cases.length; n++) {
            // setClass points each bare intent at PayActivity before it is built.
            PayActivity p = pay(((Intent) cases[n][0]).setClass(RuntimeEnvironment.getApplication(), PayActivity.class));
            // The ¥ sign is dropped to keep the figure the screen shows.
            String shown = text(p, R.id.tv_amount).substring(1);
            // The toast is reset so the wait below sees only this tap's toast.
            ShadowToast.reset();
            p.findViewById(R.id.tv_pay).performClick();
            // Paying creates the order first and then stops at the toast, so the order is left
            // unpaid.
            waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
            List<Map<String, Object>> orders = server.orders(mobile);
            // Orders build up across the loop and come back newest first, so case n leaves n+1
            // orders and get(0) is the one just made.
            assertEquals(n + 1, orders.size());
            Map<String, Object> o = orders.get(0);
            assertEquals(0, o.get("status"));
            assertEquals(cases[n][1], o.get("amount"));
            assertEquals(cases[n][2], o.get("coupon_text"));
            // compareTo is used instead of equals because BigDecimal.equals also compares scale,
            // and 98.5 would not equal 98.50.
            assertEquals(0, new BigDecimal(shown).compareTo(new BigDecimal((String) o.get("pay_amount"))));
        }
        // Index 2 is the oldest order, the fuel one, and it carries the bound card number.
        assertEquals("1000113200006666", server.orders(mobile).get(2).get("card_no"));
    }

    @Test
    public void amountSteppersStopAtTheirBounds() throws Exception {
        login("13800003007");
        PhoneChargeActivity p = Robolectric.buildActivity(PhoneChargeActivity.class).setup().get();
        // The total is no longer ¥0 once the default package has loaded.
        waitFor(() -> !text(p, R.id.tv_total_money).equals("¥0"));
        // On the phone screen, one step of 50 takes 100 down to the floor of 50, and 50 x 3 x 0.98
        // = 147.0. Nine steps up from there reach the ceiling of 500.
        step(p, R.id.iv_reduce, 1, "50", "充值金额不能少于50元", "¥147.0");
        // 500 x 3 x 0.98 = 1470.0.
        step(p, R.id.iv_plus, 9, "500", "充值金额不能大于500元", "¥1470.0");

        RechargeActivity r = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitFor(() -> !text(r, R.id.tv_total_money).equals("¥0"));
        // On the fuel screen, nine steps of 100 take 1000 down to 100, and 100 x 6 x 0.95 = 570.
        step(r, R.id.iv_reduce, 9, "100", "最少充值100", "¥570");
        // Forty-nine steps up reach 5000, and 5000 x 6 x 0.95 = 28500.
        step(r, R.id.iv_plus, 49, "5000", "最多只能充值5000", "¥28500");
    }

    /** Taps `times` steps to the bound, then once more: the amount and price stay and the message shows. */
    private static void step(Activity a, int button, int times, String bound, String message, String total) {
        for (int n = 0; n < times; n++) {
            a.findViewById(button).performClick();
        }
        assertEquals(bound, text(a, R.id.tv_amount));
        assertEquals(total, text(a, R.id.tv_total_money));
        // The reset makes the message asserted next come from the extra tap, not from a toast left
        // by the steps before it.
        ShadowToast.reset();
        a.findViewById(button).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(bound, text(a, R.id.tv_amount));
        assertEquals(total, text(a, R.id.tv_total_money));
    }

    @Test
    public void calcFloatValueIsExactForTheScreensSums() {
        assertEquals(29, (int) CalcFloatValue.calcFloatValue("0.29", "100", "*")); // 0.29 * 100 in double is 28.99..
        // A delta of 0 demands the exact float, so any binary rounding in the product fails the
        // test.
        assertEquals(5130f, CalcFloatValue.calcFloatValue("5400.0", "0.95", "*"), 0f);
        // The subtraction case is the saving on a 100 top-up sold at 98.5.
        assertEquals(1.5f, CalcFloatValue.calcFloatValue("100", "98.5", "-"), 0f);
        assertEquals(9000000f, CalcFloatValue.calcFloatValue("1.0E7", "0.90", "*"), 0f); // a float's text
    }

    @Test
    public void checkTextUtil() {
        assertTrue(CheckTextUtil.isMobileNO("13800003000"));
        assertTrue(CheckTextUtil.isMobileNO("17000003000"));
        // Each bad value is its own failure message. They cover null, empty, a wrong second digit,
        // 10 and 12 digits, a leading space and a letter.
        for (String bad : new String[]{null, "", "12800003000", "1380000300", "138000030001", " 13800003000", "1380000300a"}) {
            assertFalse(bad, CheckTextUtil.isMobileNO(bad));
        }
        // checkMobile2 tolerates spaces between digit groups but still rejects blanks and ten
        // digits.
        assertTrue(CheckTextUtil.checkMobile2("138 0000 3000"));
        assertFalse(CheckTextUtil.checkMobile2("  "));
        assertFalse(CheckTextUtil.checkMobile2("1380000300"));
        assertTrue(CheckTextUtil.checkText("a1b2"));
        assertFalse(CheckTextUtil.checkText(null));
        assertFalse(CheckTextUtil.checkText("   "));
    }

    @Test
    public void checkPhoneUtils() {
        // Each row is a number and the one carrier check expected to be true: m, u or t, or empty
        // for none. Numbers starting 134 are split by their next digit, and wrong lengths fail all
        // three checks.
        String[][] carriers = {{"13800003000", "m"}, {"13400000000", "m"}, {"19800000000", "m"},
                {"13000000000", "u"}, {"18600000000", "u"}, {"17600000000", "u"},
                {"13300000000", "t"}, {"13490000000", "t"}, {"18900000000", "t"}, {"19900000000", "t"},
                {"12000000000", ""}, {"1380000300", ""}, {"138000030001", ""}};
        for (String[] c : carriers) {
            // The number is the message, so a failing row names itself.
            assertEquals(c[0], c[1].equals("m"), CheckPhoneUtils.isChinaMobilePhoneNum(c[0]));
            assertEquals(c[0], c[1].equals("u"), CheckPhoneUtils.isChinaUnicomPhoneNum(c[0]));
            assertEquals(c[0], c[1].equals("t"), CheckPhoneUtils.isChinaTelecomPhoneNum(c[0]));
        }
    }
}
