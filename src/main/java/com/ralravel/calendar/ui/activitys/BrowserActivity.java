/*
 * Opens a single page in a WebView with JavaScript on. The header text and the address both come
 * from string extras on the starting intent, and the back arrow only finishes the screen.
 */
package com.ralravel.calendar.ui.activitys;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralravel.calendar.R;
import com.ralravel.calendar.ui.base.BaseActivity;

/**
 * Shows the page under BROWSER_URL with the title under BROWSER_TITLE.
 */
public class BrowserActivity extends BaseActivity {
    /**
     * Both keys are read with getStringExtra, so callers must put plain String values under them.
     */
    public static final String BROWSER_URL = "browser_url";
    public static final String BROWSER_TITLE = "browser_title";

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(BROWSER_TITLE));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // Scripts are enabled before the client and the load, so the first page already runs with
        // them.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in another browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(BROWSER_URL));
    }
}
