package com.example.youyoutong;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.youyoutong.backend.BackendServer;
import com.example.youyoutong.bean.Response;
import com.example.youyoutong.bean.UserBean;
import com.example.youyoutong.net.RetrofitUtil;
import com.example.youyoutong.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Starts the backend stand-in once, points the app at it with api.host, and runs the main looper
 * while the presenters' requests answer.
 */
public abstract class AppTestBase {
    /**
     * Created during class init, so api.host is set before the first test runs. All test classes
     * in the JVM share this one server, so each test logs in with its own number to keep its data
     * apart.
     */
    protected static final BackendServer server = startServer();

    private static BackendServer startServer() {
        BackendServer s = BackendServer.start();
        System.setProperty("api.host", s.url());
        return s;
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idle before checking, so main-looper work posted by the answers has run when the
            // condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Checked after the condition, so a condition that comes true on the last pass still
            // passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Gives the request threads time to answer between passes.
            Thread.sleep(20);
        }
    }

    /** Logs the number in through the app's own service and stores its token, as LoginActivity does. */
    protected static UserBean login(String mobile) {
        RetrofitUtil.getService().sendSms(mobile, "login").toBlocking().first();
        Response<UserBean> r = RetrofitUtil.getService().login(mobile, server.smsCode(mobile), "").toBlocking().first();
        SharedPreferencesUtil.put("token", r.data.token);
        return r.data;
    }

    /** The texts of the shown TextViews under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view's whole subtree is skipped, children included.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels never show up in the lists tests compare.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
