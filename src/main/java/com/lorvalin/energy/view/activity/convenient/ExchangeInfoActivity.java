/*
 * Loads the page named by the "url" extra into a WebView, under a fixed title with a back button
 * that finishes the activity. The WebView settings are applied in initListener, and the page is
 * loaded later in initData.
 */
package com.lorvalin.energy.view.activity.convenient;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvalin.energy.R;
import com.lorvalin.energy.base.BaseActivity;

/**
 * Shows the page of the chosen exchange option: the "url" extra from ExchangeActivity, in a
 * WebView set up as in PolicyAgreementActivity.
 */
public class ExchangeInfoActivity extends BaseActivity {

    ImageView backIcon;
    TextView titleTv;
    WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_info;
    }

    @Override
    protected void initView() {
        backIcon = findViewById(R.id.back_icon);
        titleTv = findViewById(R.id.title_tv);
        webview = findViewById(R.id.webview);
    }

    @Override
    protected void initListener() {
        titleTv.setText("兑换详情");
        backIcon.setOnClickListener(v -> finish());
        // Scripts in the loaded page are allowed to run, while built-in zoom and the on-screen
        // zoom buttons are both turned off.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the check; with ALWAYS_ALLOW an https
        // page may also load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void initData() {
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
