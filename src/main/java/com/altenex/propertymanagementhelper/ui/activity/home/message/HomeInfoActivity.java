/*
 * Shows one community bulletin in a WebView. The base activity calls initViewsAndEvents, which
 * runs initView to read the "id" extra and build the page address, then initEvent to set the
 * title, configure the WebView and load that address. The order matters because initEvent loads
 * the url field that initView fills. The top-left layout closes the screen, and the network
 * success callback is left empty.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.message;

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

public class HomeInfoActivity extends BaseAppCompatActivity {
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_homeinfo_web)
    WebView idHomeInfoWeb;
    private String id;
    String url;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_info;
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {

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
        // Needs the launching intent to carry extras, as InfoListActivity does with a Bundle
        // holding "id". Without extras, getExtras returns null and this line throws; a missing key
        // gives null, which the concatenation below turns into the text "null".
        id = this.getIntent().getExtras().getString("id");
        // The bulletin id becomes the last path segment of a fixed address.
        url = "http://community.example/bulletin/index/" + id;

        Log.i("TAG","url=="+url);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("小区公告");
        idHomeInfoWeb.setWebChromeClient(new WebChromeClient());
        idHomeInfoWeb.requestFocusFromTouch();
        WebSettings settings = idHomeInfoWeb.getSettings();
        settings.setJavaScriptEnabled(true);//设置支持javaScript脚本
        settings.setDomStorageEnabled(true);
        // 1024*1024*8 = 8,388,608 bytes, an 8 MB app cache limit.
        settings.setAppCacheMaxSize(1024*1024*8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);

        //设置缓存
        idHomeInfoWeb.getSettings().setAppCacheEnabled(true);
        //设置缓存模式,一共有四种模式
        idHomeInfoWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // loadUrl reads the url field, so initView must have run first.
        idHomeInfoWeb.loadUrl(url);
        // Loading each followed link in the same view and returning true keeps navigation inside
        // this WebView instead of passing it to another app.
        idHomeInfoWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        // Closes the screen and returns to the bulletin list that started it.
        finish();


    }
}
