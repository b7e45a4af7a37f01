/*
 * Covers the 我的 tab, SMS and WeChat login, mobile binding, logout and token expiry against the
 * server and login helpers of AppTestBase. Small static helpers type into and click views by id,
 * read text, follow the next started intent and find MineFragment after its tab is tapped. tap
 * drives either a menu row of the fragment's list by position or a view by negated id, and returns
 * the intent that started, or null. Tests check the outcome through the stored token, the latest
 * toast and started activities.
 */
package com.example.youyoutong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.youyoutong.activity.BindMobileActivity;
import com.example.youyoutong.activity.LoginActivity;
import com.example.youyoutong.activity.MainActivity;
import com.example.youyoutong.activity.MyOilCardActivity;
import com.example.youyoutong.activity.MyOilCouponActivity;
import com.example.youyoutong.activity.OrderRecordListActivity;
import com.example.youyoutong.activity.PariseRecordActivity;
import com.example.youyoutong.activity.QuestionActivity;
import com.example.youyoutong.activity.SettingActivity;
import com.example.youyoutong.fragment.MineFragment;
import com.example.youyoutong.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** 我的, SMS login, WeChat sign-in and binding, logout, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    /**
     * Reads with a String default, so it is "" when nothing was stored or when a 403 or logout has
     * blanked it.
     */
    private static String token() {
        return (String) SharedPreferencesUtil.get("token", "");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The started activity must be cls; starts it from that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Robolectric removes the intent it returns from its queue, so each call sees the next
        // started activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so its views are ready for
        // clicks.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * After the tab is tapped, the fragment is found by type among those attached; the test fails
     * when none is a MineFragment.
     */
    private static View mineTab(MainActivity main) {
        main.findViewById(R.id.tab_mine).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no 我的 tab");
    }

    /** Taps menu row i (or the view with that id when i < 0) and answers the intent it started. */
    private static Intent tap(MainActivity main, View mine, int i) throws Exception {
        // App resource ids are positive, so the sign of i tells a view id from a row position; -i
        // restores the id.
        if (i < 0) {
            mine.findViewById(-i).performClick();
        } else {
            RecyclerView rows = (RecyclerView) mine.findViewById(R.id.recyclerView);
            rows.scrollToPosition(i); // the list shows two rows on the default small screen
            // A row's holder only exists after the list has laid it out, so the test waits for it
            // instead of clicking at once.
            waitFor(() -> rows.findViewHolderForAdapterPosition(i) != null);
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // Null when the tap started nothing, which the logged-in test expects for tv_number.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void mineLoggedOutSendsEveryGatedRowToLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        assertTrue(texts(mine).contains("登录/注册"));
        // The logo view is hidden while no one is logged in.
        assertEquals(View.GONE, mine.findViewById(R.id.iv_logo).getVisibility());
        // Rows 0–3 and 5, plus the oil-card image and the number view, must each send a logged-out
        // user to LoginActivity.
        for (int row : new int[]{0, 1, 2, 3, 5, -R.id.iv_oil_card, -R.id.tv_number}) {
            assertEquals("row " + row, LoginActivity.class.getName(), target(tap(main, mine, row)));
        }
        // Row 4, the FAQ, is the one row open without login.
        assertEquals(QuestionActivity.class.getName(), target(tap(main, mine, 4)));
    }

    @Test
    public void mineLoggedInShowsUserAndOpensRows() throws Exception {
        // login returns the account's user, whose nickname the tab shows once MinePresenter's
        // getUserInfo result reaches updateInfo.
        String nickname = login("13800002001").nickname;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        waitFor(() -> texts(mine).contains(nickname));
        assertFalse(texts(mine).contains("登录/注册"));
        assertEquals(MyOilCouponActivity.class.getName(), target(tap(main, mine, 0)));
        Intent oilOrders = tap(main, mine, 1);
        assertEquals(OrderRecordListActivity.class.getName(), target(oilOrders));
        // Rows 1 and 2 open the same list and are told apart by the type extra, 1 and 2; the
        // default 0 would mean the extra was missing.
        assertEquals(1, oilOrders.getIntExtra("type", 0));
        Intent phoneOrders = tap(main, mine, 2);
        assertEquals(OrderRecordListActivity.class.getName(), target(phoneOrders));
        assertEquals(2, phoneOrders.getIntExtra("type", 0));
        assertEquals(PariseRecordActivity.class.getName(), target(tap(main, mine, 3)));
        assertEquals(QuestionActivity.class.getName(), target(tap(main, mine, 4)));
        assertEquals(SettingActivity.class.getName(), target(tap(main, mine, 5)));
        assertEquals(MyOilCardActivity.class.getName(), target(tap(main, mine, -R.id.iv_oil_card)));
        // Logged in, tv_number starts no activity at all.
        assertNull(tap(main, mine, -R.id.tv_number));
    }

    @Test
    public void loginBySmsCode() throws Exception {
        String mobile = "13800002002";
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_phone, mobile);
        click(a, R.id.tv_get_code);
        // The code button's text turns into a countdown starting with 还剩.
        waitFor(() -> text(a, R.id.tv_get_code).startsWith("还剩"));
        assertFalse(a.findViewById(R.id.tv_get_code).isEnabled()); // no second code during the countdown
        // server.smsCode reads the code the test backend issued for this number.
        type(a, R.id.et_code, server.smsCode(mobile));
        click(a, R.id.tv_login);
        // A successful login finishes LoginActivity and leaves a non-empty token.
        waitFor(a::isFinishing);
        assertFalse(token().isEmpty());

        View mine = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // A fresh MainActivity must show the account's default nickname: 油友 plus the number's last
        // four digits, here 2002.
        waitFor(() -> texts(mine).contains("油友2002"));
    }

    @Test
    public void loginRefusesBadInputAndWrongCode() throws Exception {
        String mobile = "13800002003";
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Seven digits fail the phone format check for both buttons, and the toast is read without
        // waiting.
        type(a, R.id.et_phone, "1380000");
        click(a, R.id.tv_get_code);
        assertEquals("请输入正确的手机格式", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_login);
        assertEquals("请输入正确的手机格式", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_phone, mobile);
        click(a, R.id.tv_get_code);
        // Waits until the backend has issued a code, so the wrong code sent below is checked
        // against a pending one.
        waitFor(() -> server.smsCode(mobile) != null);
        // Three digits fail the local code-format check.
        type(a, R.id.et_code, "123");
        click(a, R.id.tv_login);
        assertEquals("请输入正确的验证码格式", ShadowToast.getTextOfLatestToast());

        // Sends 0000 unless that is the real code, in which case 1111, so the code is always
        // wrong.
        type(a, R.id.et_code, server.smsCode(mobile).equals("0000") ? "1111" : "0000");
        click(a, R.id.tv_login);
        // The server's refusal arrives asynchronously; afterwards no token is stored and the
        // screen stays open.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", token());
        assertFalse(a.isFinishing());
    }

    @Test
    public void wechatSignInBindsPhoneThenLogsStraightIn() throws Exception {
        String mobile = "13800002004";
        // Fixes ANDROID_ID, and the test expects the WeChat sign-in to yield the openid
        // device-acct2 from it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "acct2");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_wx_login);
        // An openid with no bound account finishes the login screen and opens BindMobileActivity,
        // carrying the openid as an extra.
        waitFor(login::isFinishing);
        BindMobileActivity bind = next(login, BindMobileActivity.class);
        assertEquals("device-acct2", bind.getIntent().getStringExtra("openid"));

        type(bind, R.id.et_phone, mobile);
        click(bind, R.id.tv_get_code);
        waitFor(() -> text(bind, R.id.tv_get_code).startsWith("还剩"));
        assertFalse(bind.findViewById(R.id.tv_get_code).isEnabled());
        type(bind, R.id.et_code, server.smsCode(mobile));
        type(bind, R.id.et_new_pwd, "abc123");
        type(bind, R.id.et_pwd_again, "abc123");
        // iv_upload submits the bind form once phone, code and both passwords pass the local
        // checks.
        click(bind, R.id.iv_upload);
        waitFor(bind::isFinishing);
        // lastForm is the last form the backend received; it must carry the openid from the intent
        // and the mobile typed.
        Map<String, String> form = server.lastForm();
        assertEquals("device-acct2", form.get("openid"));
        assertEquals(mobile, form.get("mobile"));
        String bound = token();
        assertFalse(bound.isEmpty());

        // With the token blanked, a second WeChat sign-in on the same ANDROID_ID must find the
        // bound account. It opens no bind screen and stores the same token again.
        SharedPreferencesUtil.put("token", "");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again, R.id.tv_wx_login);
        waitFor(again::isFinishing);
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(bound, token());
    }

    @Test
    public void logoutClearsTokenAndMineTab() throws Exception {
        String nickname = login("13800002005").nickname;
        // The controller is kept so MainActivity can be paused and resumed around the settings
        // screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View mine = mineTab(main);
        waitFor(() -> texts(mine).contains(nickname));
        Intent intent = tap(main, mine, 5);
        assertEquals(SettingActivity.class.getName(), target(intent));
        // Pausing stands for SettingActivity covering MainActivity. The resume below must redraw
        // the tab from the cleared token with no waiting.
        controller.pause();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        click(setting, R.id.tv_logout);
        // Logout finishes the settings screen and blanks the token synchronously, so neither check
        // waits.
        assertTrue(setting.isFinishing());
        assertEquals("", token());

        controller.resume();
        assertTrue(texts(mine).contains("登录/注册"));
        assertFalse(texts(mine).contains(nickname));
        // Row 5 now leads to login, as in the logged-out case.
        assertEquals(LoginActivity.class.getName(), target(tap(main, mine, 5)));
    }

    @Test
    public void bindMobileChecksFormAndShowsServerMessage() throws Exception {
        // The activity is started directly with an openid extra, skipping the WeChat step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class).putExtra("openid", "acct2-rules");
        BindMobileActivity a = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
        // Nine digits fail the phone check before anything else is looked at.
        type(a, R.id.et_phone, "138000020");
        click(a, R.id.iv_upload);
        assertEquals("请输入正确的手机格式", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_phone, "13800002006");
        type(a, R.id.et_code, "123");
        click(a, R.id.iv_upload);
        assertEquals("请输入正确的验证码格式", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_code, "1234");
        type(a, R.id.et_new_pwd, "abc123");
        // The passwords differ in one character, which is caught locally before any request.
        type(a, R.id.et_pwd_again, "abc124");
        click(a, R.id.iv_upload);
        assertEquals("两次输入密码不一样", ShadowToast.getTextOfLatestToast());

        // no code was sent to this number, so the server refuses it
        type(a, R.id.et_pwd_again, "abc123");
        click(a, R.id.iv_upload);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", token());
        assertFalse(a.isFinishing());
    }

    @Test
    public void unknownTokenIsClearedWithServerMessage() throws Exception {
        // An unknown token is expected to come back as the 403 case, where the presenter blanks
        // the token and toasts the server's message.
        SharedPreferencesUtil.put("token", "unknown-token-acct2");
        mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> token().isEmpty());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // Resetting toasts makes the second check see the record screen's own toast rather than
        // the one left from the tab.
        ShadowToast.reset();
        SharedPreferencesUtil.put("token", "unknown-token-acct2");
        // Only setup is run: the record request alone must clear the token again.
        Robolectric.buildActivity(PariseRecordActivity.class).setup();
        waitFor(() -> token().isEmpty());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
