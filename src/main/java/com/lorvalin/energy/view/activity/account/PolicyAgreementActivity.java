/*
 * Shows the user service agreement and the privacy policy as two tabs over one WebView that loads
 * local asset pages. The screen opens on the agreement page, and tapping a tab restyles both tab
 * labels and loads that tab's page. Unlike the account screens, it makes no presenter calls.
 */
package com.lorvalin.energy.view.activity.account;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvalin.energy.R;
import com.lorvalin.energy.base.BaseActivity;

public class PolicyAgreementActivity extends BaseActivity {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tag_tv_1)
    TextView tagTv1;
    @BindView(R.id.tag_tv_2)
    TextView tagTv2;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.my_view)
    View myView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_agreement;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        titleTv.setText("用户服务协议和隐私政策");
        // Starts with the agreement tab underlined to match the page loaded below. Tab colors stay
        // as the layout sets them until a tab is tapped.
        tagTv1.setText(Html.fromHtml("<u>用户服务协议</u>"));
        // Turns JavaScript on and the zoom controls off for the local pages.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, links are loaded inside this WebView instead of being handed
        // to another app.
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.loadUrl("file:///android_asset/web/index.html");
    }

    @OnClick({R.id.back_icon, R.id.tag_tv_1, R.id.tag_tv_2})
    public void onViewClicked(View view) {
        // Each tab branch underlines the chosen tab and colors it orange, resets the other tab to
        // plain gray text and loads the chosen tab's page. Tapping the tab already shown reloads
        // its page.
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tag_tv_1:
                tagTv1.setText(Html.fromHtml("<u>用户服务协议</u>"));
                tagTv2.setText("隐私政策");
                tagTv1.setTextColor(getResources().getColor(R.color.colorOrange));
                tagTv2.setTextColor(getResources().getColor(R.color.colorGray));
                webview.loadUrl("file:///android_asset/web/index.html");
                break;
            case R.id.tag_tv_2:
                tagTv2.setText(Html.fromHtml("<u>隐私政策</u>"));
                tagTv1.setText("用户服务协议");
                tagTv2.setTextColor(getResources().getColor(R.color.colorOrange));
                tagTv1.setTextColor(getResources().getColor(R.color.colorGray));
                webview.loadUrl("file:///android_asset/web/index2.html");
                break;
        }
    }
}
