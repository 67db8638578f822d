/*
 * Shows a lottery web page in an embedded WebView, appending a token value, which is empty by
 * default, to the page URL. initViewsAndEvents calls initView before initEvent, and this order is
 * needed because initView builds url and initEvent loads it. initEvent enables JavaScript and DOM
 * storage, configures caching, and keeps link navigation inside the same WebView. onClientSuccess
 * has an empty body.
 */
package com.altenex.propertymanagementhelper.ui.activity.campaign;

import android.util.Log;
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

public class LuckWheelWebActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_luckwheelwebactivity_web)
    WebView idLuckwheelwebactivityWeb;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    String url;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_luck_wheel_web;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        // The literal always contains '?', so indexOf below never returns -1 and the logged
        // substring ends before the query.
        url="http://app.example/html/Lottery.html?token="+sp.getString("token","");





        // 不把token写进日志
        Log.i("TAG", "url" + url.substring(0, url.indexOf('?')));
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("抽 奖");
        idLuckwheelwebactivityWeb.setWebChromeClient(new WebChromeClient());
        idLuckwheelwebactivityWeb.requestFocusFromTouch();
        WebSettings settings = idLuckwheelwebactivityWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Limits the app cache to 8 MiB (1024 × 1024 × 8 = 8,388,608 bytes), stored under the
        // app's cache directory.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        idLuckwheelwebactivityWeb.getSettings().setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes page loads go to the network even though the app cache is enabled
        // above.
        idLuckwheelwebactivityWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        idLuckwheelwebactivityWeb.loadUrl(url);
        idLuckwheelwebactivityWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {// 跳转链接时候调用此法
                view.loadUrl(url);// 使用当前WebView处理跳转
                return true;// true表示已处理该链接
            }
        });

    }

    @Override
    protected void onClientSuccess(String requestID, JSONObject response) {

    }

    /**
     * Wired by the binder to the top-left container, and closes this screen.
     */
    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }
}
