/*
 * Drives the card screens against the server the base class starts. Each test logs in its own
 * number, and the counts it asserts assume that number held no cards before. Cards are seeded
 * straight through the API wherever the screen under test only reads them, and each test then
 * checks both the UI and the server's card list. Taps made through fill and tap idle the main
 * looper so that the same screen can be tapped again. Asynchronous answers are awaited with
 * waitFor before any assertion.
 */
package com.example.youyoutong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.youyoutong.activity.AddCardActivity;
import com.example.youyoutong.activity.MyOilCardActivity;
import com.example.youyoutong.activity.RechargeActivity;
import com.example.youyoutong.bean.NewOilCardBean;
import com.example.youyoutong.net.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Adding a fuel card, its checks, listing and deleting cards. */
@RunWith(RobolectricTestRunner.class)
public class CardTest extends AppTestBase {

    /**
     * Reads the cards of whichever number login last stored a token for. The blocking call gives
     * the server's state at that moment, not what a screen shows.
     */
    static List<NewOilCardBean> serverCards() {
        return RetrofitUtil.getService().getOilCard().toBlocking().first().data;
    }

    /**
     * Binds a card through the API with no screen involved, so the app's input checks are not
     * applied. The tests use type 1 and type 2, and the addCard test expects 2 after choosing
     * iv_china_sy.
     */
    static void addCard(String cardNo, int type, String mobile) {
        RetrofitUtil.getService().addOilCard(cardNo, type, "张三", mobile).toBlocking().first();
    }

    /**
     * Overwrites all four inputs on every call, so one activity can be reused across cases without
     * leftover text from an earlier case.
     */
    private static void fill(Activity a, String no, String again, String name, String phone) {
        ((EditText) a.findViewById(R.id.et_card_no)).setText(no);
        ((EditText) a.findViewById(R.id.et_card_no_again)).setText(again);
        ((EditText) a.findViewById(R.id.et_person_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone_number)).setText(phone);
        tap(a.findViewById(R.id.iv_add));
    }

    /**
     * A tap on a ButterKnife @OnClick view, then one pass of the main looper: its debouncing listener
     * takes further taps only after its posted re-enable has run (in a later test too).
     */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addCard() throws Exception {
        login("13800003000");
        AddCardActivity a = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        a.findViewById(R.id.iv_china_sy).performClick();
        fill(a, "9000113200001234", "9000113200001234", "张三", "13800003000");
        // isFinishing turns true once the screen closes itself after a successful add. Waiting on
        // it keeps the assertions from running before the server answers.
        waitFor(a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<NewOilCardBean> cards = serverCards();
        assertEquals(1, cards.size());
        assertEquals("9000113200001234", cards.get(0).card_no);
        assertEquals(2, cards.get(0).type); // 中国石油
    }

    @Test
    public void addCardChecksAndHeldNumber() throws Exception {
        login("13800003001");
        addCard("1000113200005678", 1, "13800003001");
        AddCardActivity a = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        // Each row holds the card number, the repeated number, the name, the phone and the
        // expected toast. Each row breaks one check and keeps the earlier fields valid. A 15-digit
        // number fails the format check even when repeated. A short repeat also fails the format
        // check before the mismatch check runs.
        String[][] cases = {
                {"100011320000567", "100011320000567", "李四", "13800003001", "油卡格式不对"},
                {"1000113200005679", "100011320000567", "李四", "13800003001", "油卡格式不对"},
                {"1000113200005679", "1000113200005670", "李四", "13800003001", "两次卡号输入不一样"},
                {"1000113200005679", "1000113200005679", "Li Si", "13800003001", "请输入正确的姓名"},
                {"1000113200005679", "1000113200005679", "李四", "1380000300", "请输入正确的手机号码"},
                {"1000113200005679", "1000113200005679", "李四", "12800003001", "请输入正确的手机号码"},
        };
        for (String[] c : cases) {
            // Clearing toasts first makes a case that shows no toast fail with null, rather than
            // pass on the previous case's identical text.
            ShadowToast.reset();
            fill(a, c[0], c[1], c[2], c[3]);
            // The failure message joins the four inputs with slashes, so a failure names its case.
            assertEquals(c[0] + "/" + c[1] + "/" + c[2] + "/" + c[3], c[4], ShadowToast.getTextOfLatestToast());
        }
        // The number bound at the start passes every local check, so this toast can only come from
        // the server's refusal. The screen stays open and the card count is unchanged.
        fill(a, "1000113200005678", "1000113200005678", "李四", "13800003001");
        waitFor(() -> "该油卡已绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(1, serverCards().size());
    }

    @Test
    public void myCardsAndDelete() throws Exception {
        login("13800003002");
        addCard("1000113200001111", 1, "13800003002");
        addCard("9000113200002222", 2, "13800003002");
        ActivityController<RechargeActivity> recharge = Robolectric.buildActivity(RechargeActivity.class).setup();
        ViewPager pager = (ViewPager) recharge.get().findViewById(R.id.viewpager);
        // The recharge screen's pager shows card numbers only after its load answers, and both
        // numbers must appear before the list screen is opened.
        waitFor(() -> texts(pager).containsAll(Arrays.asList("1000113200001111", "9000113200002222")));

        MyOilCardActivity a = Robolectric.buildActivity(MyOilCardActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) a.findViewById(R.id.recyclerView);
        // getChildCount counts rows that have been laid out, which needs both the answer and a
        // layout pass.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals(Arrays.asList("1000113200001111", "9000113200002222"), texts(rows));

        // Row 0 is the first card added. Its delete icon opens a confirmation dialog instead of
        // deleting at once.
        rows.getChildAt(0).findViewById(R.id.iv_delet).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定删除该油卡吗?"));
        dialog.findViewById(R.id.tv_submit).performClick();
        // The adapter count drops before the removed row leaves the view group. That is why
        // texts(rows) is read only after the animation time below.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the row's remove animation
        assertEquals(Arrays.asList("9000113200002222"), texts(rows));
        assertEquals(1, serverCards().size());

        recharge.pause().resume(); // back on the recharge screen: it reloads the cards
        // Waiting for the deleted number to be absent, then asserting the other is present, checks
        // that the reload both dropped one card and kept the other.
        waitFor(() -> !texts(pager).contains("1000113200001111"));
        assertTrue(texts(pager).contains("9000113200002222"));
    }
}
