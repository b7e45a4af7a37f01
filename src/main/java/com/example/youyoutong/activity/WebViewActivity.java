package com.example.youyoutong.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.youyoutong.R;
import com.example.youyoutong.base.BaseActivity;
import com.example.youyoutong.utils.JavaScriptBridge;

/**
 * Shows the page of the "url" extra; the page reaches the app through JavaScriptBridge, registered
 * as "android", and its title becomes the toolbar title.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        webView = (WebView) findViewById(R.id.webview);

        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // A page can report its title more than once; each report replaces the toolbar text.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolbarTitle.setText(title);
            }
        });
        // Every page loaded here, including pages reached by links, can call JavaScriptBridge as
        // "android". JavaScript must stay enabled for those calls to work.
        webView.addJavascriptInterface(new JavaScriptBridge(this), "android");
        // The url extra is loaded exactly as passed.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
