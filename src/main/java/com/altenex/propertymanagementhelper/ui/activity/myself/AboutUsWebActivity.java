/*
 * Shows an about page inside a WebView. onCreate inflates the layout, binds the views and opens
 * the private "user_info" preferences, then initView shows the back icon. Next, initEvent sets the
 * title, configures the web settings and loads the page. A WebViewClient keeps followed links
 * inside the view instead of handing them to a browser, and onDestroy stops and detaches the
 * WebView before destroying it. MyWebViewClient1 is a chrome client that reports loading progress
 * in the window title and answers JavaScript alert, confirm and prompt calls with a native dialog.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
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

public class AboutUsWebActivity extends AppCompatActivity {


    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_aboutus_web)
    WebView idAboutusWeb;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    protected SharedPreferences sp; //声明一个偏好对象


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        sp = getSharedPreferences("user_info", MODE_PRIVATE);
        initView();
        initEvent();
    }


    private void initEvent() {
        idTopTitle.setText(R.string.aboutUs);


        //加载html网页
        idAboutusWeb.setWebChromeClient(new WebChromeClient());
        // Takes focus even in touch mode, so input fields in the page can receive key events.
        idAboutusWeb.requestFocusFromTouch();
        WebSettings webSettings = idAboutusWeb.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置支持js
        webSettings.setDomStorageEnabled(true); // 设置支持storage
        webSettings.setAppCacheMaxSize(1024*1024*8);  // 设置appCache最大空间为8M
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();  // 获取web缓存路径
        webSettings.setAppCachePath(appCachePath); // 设置appCache缓存路径
        webSettings.setAllowFileAccess(false);// 设置不可以访问文件
        // File URLs may read neither other file URLs nor content from any other origin.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // App cache takes effect together with the size and path set above.
        idAboutusWeb.getSettings().setAppCacheEnabled(true);

        idAboutusWeb.loadUrl("http://app.company.example");
        idAboutusWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 不使用手机浏览器打开网页
                view.loadUrl(url); //这边启动加载url在安卓webview中打开,利用该方法
                // Returning true marks the URL as handled here, because the view has already
                // started loading it itself.
                return true;
            }
        });
    }

    /**
     * Chrome client for progress and JavaScript dialogs; each dialog callback shows an AlertDialog
     * titled with a prompt label and returns true, so the WebView shows none of its own.
     */
    class MyWebViewClient1 extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The title shows the percentage, e.g. 45 becomes "…45%".
            setTitle("页面加载中，请稍候..." + newProgress + "%");
            System.out.println("进度" + newProgress + "%");
            // The window progress range is 0 to 10000, so 45 percent becomes 4500.
            setProgress(newProgress * 100);

        }

        /**
         * The page's alert message is shown in a dialog whose button only logs the url.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {

            new AlertDialog.Builder(AboutUsWebActivity.this)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确定",
                            new AlertDialog.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    System.out.println("测试");
                                    Log.e("Tag", "测试===================" + url);
                                }
                            }).create().show();
            // Confirmed at once, before the user taps, so the page's script continues without
            // waiting for the dialog.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final JsResult result) {

            new AlertDialog.Builder(AboutUsWebActivity.this)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确定",
                            new AlertDialog.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    System.out.println("测试1");
                                    Log.e("Tag", "测试1===================");
                                }
                            }).create().show();
            // The confirm always reports acceptance to the page, whatever the user does in the
            // dialog.
            result.confirm();
            return true;
        }

        /**
         * The default value is added to the dialog title instead of being offered as editable
         * input.
         */
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {

            new AlertDialog.Builder(AboutUsWebActivity.this)
                    .setTitle("提示" + defaultValue)
                    .setMessage(message)
                    .setPositiveButton("确定",
                            new AlertDialog.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    System.out.println("测试2");
                                    Log.e("Tag", "测试2===================");
                                }
                            }).create().show();
            // Confirmed immediately without any text taken from the dialog.
            result.confirm();
            return true;
        }

        /**
         * Defers to the default behaviour for focus requests.
         */
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
        }

        /**
         * Defers to the default handling of custom views such as fullscreen video.
         */
        public void onShowCustomView(View view,
                                     WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }

    };

    private void initView() {
        // The shared title bar hides its back icon by default, so this screen shows it.
        idTopBack.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        this.finish(); //回退到上一个Activity
    }

    @Override
    protected void onDestroy() {
        // Stops loading and detaches both clients before destroy, so no further callbacks reach
        // this finishing activity.
        if (idAboutusWeb != null) {
            idAboutusWeb.stopLoading();
            idAboutusWeb.setWebChromeClient(null);
            idAboutusWeb.setWebViewClient(null);
            idAboutusWeb.destroy();
        }
        // Called after the WebView teardown, so the view is released while the activity still
        // exists.
        super.onDestroy();
    }

}
