/*
 * Shows a fixed points guide page in a WebView under a title bar and keeps followed links inside
 * the same WebView. Tapping the left area of the title bar finishes the activity.
 */
package com.altenex.propertymanagementhelper.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;

public class PointHelpWebActivity extends AppCompatActivity {

    String url;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_pointhelpactivity_web)
    WebView idPointhelpactivityWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks its views up, and url must be set
        // before initEvent loads it.
        setContentView(R.layout.activity_point_help_web);
        ButterKnife.bind(this);
        url = "http://points.example/IntegrationStrategy.html";
        initView();
        initEvent();
    }

    private void initEvent() {
        idTopTitle.setText("积分攻略");
        idPointhelpactivityWeb.setWebChromeClient(new WebChromeClient());
        idPointhelpactivityWeb.requestFocusFromTouch();
        WebSettings settings = idPointhelpactivityWeb.getSettings();
        settings.setJavaScriptEnabled(true);//开启javascript
        settings.setDomStorageEnabled(true);//开启Dom缓存
        settings.setAppCacheMaxSize(1024 * 1024 * 8);//设置缓存大小8M
        // The app cache lives in the app's private cache directory.
        String cacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(cacheDir);
        settings.setAllowFileAccess(true);
        // The app cache is enabled, but the LOAD_NO_CACHE mode set next makes each page load come
        // from the network instead of the cache.
        idPointhelpactivityWeb.getSettings().setAppCacheEnabled(true);
        //设置缓存模式
        idPointhelpactivityWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        // Loads the page; the client set right after keeps followed links in this WebView.
        idPointhelpactivityWeb.loadUrl(url);
        //链接在当前WebView中打开
        idPointhelpactivityWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void initView() {
        // Makes the back icon visible; taps are handled by the surrounding id_top_left container.
        idTopBack.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }
}
