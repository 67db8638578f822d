/*
 * Opens the web address from the launching intent's "url" extra in a WebView, with the title
 * hidden and a back control that closes the screen. initViewsAndEvents runs initView, which sets
 * up the top bar, and then initEvent, which reads the address, configures the WebView and loads
 * the page. Link navigation stays in the same WebView.
 */
package com.altenex.propertymanagementhelper.ui.activity;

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

public class HomeBannerWebActivity extends BaseAppCompatActivity {


    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_homeBannerWebActivity_web)
    WebView idHomeBannerWebActivityWeb;

    String url;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_banner_web;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopTitle.setVisibility(View.GONE);
        idTopBack.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initEvent() {

        url = getIntent().getStringExtra("url");
        // A plain WebChromeClient lets the page use browser hooks such as JavaScript dialogs.
        // requestFocusFromTouch gives the view focus so inputs in the page can receive typing.
        idHomeBannerWebActivityWeb.setWebChromeClient(new WebChromeClient());
        idHomeBannerWebActivityWeb.requestFocusFromTouch();
        WebSettings webSettings = idHomeBannerWebActivityWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Allows up to 8 MB of application cache (1024 * 1024 * 8 = 8,388,608 bytes), stored in
        // the app's cache directory; it takes effect through setAppCacheEnabled below.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        idHomeBannerWebActivityWeb.getSettings().setAppCacheEnabled(true);

        idHomeBannerWebActivityWeb.loadUrl(url);
        // Attached after loadUrl; loading the clicked address itself and returning true keeps each
        // clicked link in this WebView.
        idHomeBannerWebActivityWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {

    }

    @Override
    protected void initViewsAndEvents() {
        // initView runs first so the top bar is set up before initEvent starts loading the page.
        initView();
        initEvent();
    }

    /**
     * Bound to the idTopLeft container, so tapping the area around the back button also finishes
     * the screen.
     */
    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }
}
