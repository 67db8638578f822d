/*
 * Displays the user agreement, a bundled asset page, in a WebView, and the top-left container
 * closes the screen. initViewsAndEvents runs initView first, which sets the title and the url, and
 * then initEvent, which configures the WebView and loads that url. If the order were reversed,
 * loadUrl would get a null url.
 */
package com.altenex.propertymanagementhelper.ui.activity.login;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import org.json.JSONObject;

public class ProtocolsActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_ProtocolsActivity_webview)
    WebView idProtocolsActivityWebview;
    String url;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_protocols;
    }

    /**
     * This screen makes no network requests, so there are no responses to handle.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject json) {

    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("用户协议");
        url = "file:///android_asset/Protocols.html";

    }

    @Override
    protected void initEvent() {
        idProtocolsActivityWebview.setWebChromeClient(new WebChromeClient());
        idProtocolsActivityWebview.requestFocusFromTouch();
        WebSettings webSettings = idProtocolsActivityWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 is 8,388,608 bytes, an 8 MB limit for the application cache, which is
        // stored in the app's cache directory.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        idProtocolsActivityWebview.getSettings().setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes every load fetch the page fresh instead of reading it from the
        // cache.
        idProtocolsActivityWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        idProtocolsActivityWebview.loadUrl(url);
        idProtocolsActivityWebview.setWebViewClient(new WebViewClient() {
            // 在WebView中而不是默认浏览器中显示页面
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the navigation has been handled here, so it
                // does not also try to load the URL itself.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

}
