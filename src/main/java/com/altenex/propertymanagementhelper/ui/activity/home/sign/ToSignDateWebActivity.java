/*
 * Shows the sign-in page as web content inside the app. initView builds the page address from the
 * stored token. initEvent then configures the WebView with JavaScript, DOM storage and no-cache
 * loading, loads that address and keeps later link navigation inside the same view. The top-left
 * header area closes the screen.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.sign;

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

public class ToSignDateWebActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_tosignwebactivity_web)
    WebView idTosignwebactivityWeb;

    /**
     * Page address built in initView and read by initEvent, so initView must run first, as
     * initViewsAndEvents ensures.
     */
    String url;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_to_sign_dateweb;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        // The token is read under the key "token"; when none is stored, the address ends with an
        // empty token parameter.
        url = "http://app.example/html/Checkin.html?token=" + sp.getString("token", "");
        // the token is masked so it does not end up in the log
        Log.i("TAG", "url" + url.replaceAll("token=.*", "token=***"));

    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("签 到");

        idTosignwebactivityWeb.setWebChromeClient(new WebChromeClient());

        //支持获取手势焦点，输入用户名、密码或其他
        idTosignwebactivityWeb.requestFocusFromTouch();
        WebSettings webSettings = idTosignwebactivityWeb.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);//设置缓冲大小，8M
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAllowFileAccess(true);//可以读取文件缓存(manifest生效)
        idTosignwebactivityWeb.getSettings().setAppCacheEnabled(true);
        //设置缓存模式
        idTosignwebactivityWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        idTosignwebactivityWeb.loadUrl(url);

        // Loading the requested address in this view and returning true keeps followed links
        // inside the app instead of handing them to another browser app.
        idTosignwebactivityWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理，不需要再广播
            }
        });

    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick({R.id.id_top_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
        }
    }


}
