/*
 * Builds each screen with Robolectric, acts on its views and waits on a condition over the strings
 * that texts collects from a view. It then checks the list contents or which activity was started.
 * login, waitFor and texts come from AppTestBase. The FAQ test follows the recorded intent into
 * QuestionInfoActivity, and the search test checks that a blank keyword leaves earlier results in
 * place.
 */
package com.example.youyoutong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.youyoutong.activity.PariseRecordActivity;
import com.example.youyoutong.activity.PoiKeywordSearchActivity;
import com.example.youyoutong.activity.QuestionActivity;
import com.example.youyoutong.activity.QuestionInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The FAQ and its answers, prize records, station search. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends AppTestBase {

    @Test
    public void faqListsQuestionsAndOpensAnswer() throws Exception {
        QuestionActivity a = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        View list = a.findViewById(R.id.recyclerview);
        List<String> titles = Arrays.asList("油卡套餐充值是怎么到账的？", "可以绑定几张油卡？", "优惠券怎么使用？", "未支付的订单可以取消吗？");
        // equals rather than contains: the list must hold exactly these four titles in this order.
        waitFor(() -> texts(list).equals(titles));
        ((RecyclerView) list).findViewHolderForAdapterPosition(1).itemView.performClick();

        // The click only records the intent, so the test builds QuestionInfoActivity itself from
        // it, which passes along the extras of the tapped question at position 1.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionInfoActivity.class.getName(), intent.getComponent().getClassName());
        QuestionInfoActivity info = Robolectric.buildActivity(QuestionInfoActivity.class, intent).setup().get();
        View answer = info.findViewById(R.id.recyclerview);
        waitFor(() -> texts(answer).contains("一个账号可以绑定多张中国石化或中国石油的油卡，同一卡号只能绑定一次。"));
        // The toolbar must show the tapped question as its title.
        assertTrue(texts(info.findViewById(R.id.base_toolbar)).contains("可以绑定几张油卡？"));
    }

    @Test
    public void prizeRecordsListed() throws Exception {
        // login runs before the activity is built; nothing after setup is done to the activity
        // before the wait.
        login("13800002007");
        PariseRecordActivity a = Robolectric.buildActivity(PariseRecordActivity.class).setup().get();
        View list = a.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("新人注册礼包：优惠券4张"));
        // Index 1 is the string after the first record's title and must be a timestamp with a
        // four-digit year, two-digit month and day, and hh:mm:ss.
        assertTrue(texts(list).get(1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void stationSearchListsMatchesAndRefusesEmptyKeyword() throws Exception {
        PoiKeywordSearchActivity a = Robolectric.buildActivity(PoiKeywordSearchActivity.class).setup().get();
        View list = a.findViewById(R.id.recyclerView);
        EditText keyword = (EditText) a.findViewById(R.id.et_keyword);
        keyword.setText("莫干山");
        a.findViewById(R.id.tv_search).performClick();
        List<String> match = Arrays.asList("中国石油加油站(莫干山路站)", "杭州市拱墅区莫干山路1008号");
        // A single match: exactly one station name followed by its address.
        waitFor(() -> texts(list).equals(match));

        // Two spaces are expected to count as empty, so blank input is trimmed before the check
        // and no search is sent.
        keyword.setText("  ");
        a.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // Idling the main looper runs any posted work, so the comparison after it would see an
        // update a search had caused.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(match, texts(list));
    }
}
