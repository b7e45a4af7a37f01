/*
 * Opens WebViewActivity on a page from the test server, takes the object it registered as the
 * "android" JavaScript interface, and calls that bridge as a page would. Assertions cover the
 * share sheet, the activities started and the saved token. Calls that show a dialog go through
 * fromPage, which runs them on another thread and then idles the main looper.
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
import android.os.Looper;
import android.webkit.WebView;

import com.example.youyoutong.activity.LoginActivity;
import com.example.youyoutong.activity.RechargeActivity;
import com.example.youyoutong.activity.WebViewActivity;
import com.example.youyoutong.utils.JavaScriptBridge;
import com.example.youyoutong.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A web page reaches the app through the JavaScriptBridge that WebViewActivity registers. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends AppTestBase {
    private static final String SHARE = "{\"share_link\":\"https://example.com/invite\",\"share_title\":\"邀请好友\","
            + "\"share_desc\":\"送加油券\",\"share_img\":\"https://example.com/a.png\"}";

    private Activity page;

    /** Opens a page and returns the bridge it can call as "android". */
    private JavaScriptBridge open() {
        // The page is served under /page/, so the URL the WebView loaded can be compared exactly.
        String url = server.url() + "/page/invite";
        page = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url)).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The cast fails if the activity registered some other type under that name.
        return (JavaScriptBridge) shadowOf(webView).getJavascriptInterface("android");
    }

    /** Calls the bridge as the WebView does, on a thread of its own. */
    private static void fromPage(Runnable call) throws Exception {
        Thread t = new Thread(call);
        t.start();
        // join waits for the call to finish, then idle runs whatever it posted to the main thread,
        // so its dialog exists before the caller looks.
        t.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertOpened(Class<?> cls) {
        // The next started intent is consumed, so successive checks see successive starts.
        assertEquals(cls.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageSharesPaysAndLogsIn() throws Exception {
        login("13800001010");
        JavaScriptBridge bridge = open();
        fromPage(() -> bridge.jumpShare(SHARE));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet shows three texts: two share targets and cancel.
        assertEquals(Arrays.asList("朋友圈", "微信好友", "取消"), texts(sheet.findViewById(R.id.tv_cancel).getRootView()));
        sheet.findViewById(R.id.ll_friend).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.tv_cancel).performClick();
        assertFalse(sheet.isShowing());
        // jumpPay and jumpLogin are called on the test thread, and what they start is read without
        // idling.
        bridge.jumpPay();
        assertOpened(RechargeActivity.class);
        bridge.jumpLogin();
        assertOpened(LoginActivity.class);
    }

    /** jumpShare and isLogin send a logged-out user to log in; isLogin asks a logged-in one before logging out. */
    @Test
    public void shareAndIsLoginDependOnLogin() throws Exception {
        JavaScriptBridge bridge = open();
        // With no one logged in, share toasts and opens login but shows no sheet.
        bridge.jumpShare(SHARE);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertOpened(LoginActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // isLogin with no user opens login too, without asking.
        bridge.isLogin();
        assertOpened(LoginActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        String token = login("13800001011").token;
        fromPage(bridge::isLogin);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("你已登录,确定用新号注册?"));
        // Cancel closes the question, keeps the token and starts nothing.
        ask.findViewById(R.id.tv_cancel).performClick();
        assertFalse(ask.isShowing());
        assertEquals(token, SharedPreferencesUtil.get("token", ""));
        assertNull(shadowOf(page).getNextStartedActivity());
        bridge.isLogin();
        // Confirming clears the saved token and opens login.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        assertEquals("", SharedPreferencesUtil.get("token", ""));
        assertOpened(LoginActivity.class);
    }
}
