/*
 * Shows a web page whose address comes from the launching intent's "url" extra, under a top bar
 * with a visible back button and a fixed title. initView reads the address and initEvent loads it,
 * so initView has to run before initEvent or a null url would be loaded. Link navigation inside
 * the page stays in the same WebView, and the back button closes the screen.
 */
package com.altenex.propertymanagementhelper.onebuy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import org.json.JSONObject;

//一元购商品详情页
public class OneBuyWebActivity extends BaseAppCompatActivity{


    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_lefttext)
    TextView idTopLefttext;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;
    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    @Bind(R.id.id_top_titlt_img)
    ImageView idTopTitltImg;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_Rlayout)
    RelativeLayout idTopRlayout;
    @Bind(R.id.web_view)
    WebView webView;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the back-button click through the matching ViewBinder;
        // until this call the view fields are null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.id_top_back)
    public void onClick() {
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_one_buy_web;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("商品详情");
        // Requires the intent to carry extras, because getExtras() is dereferenced directly; a
        // missing "url" key leaves url null.
        url = getIntent().getExtras().getString("url");
    }

    @Override
    protected void initEvent() {
        // JavaScript is switched on for the page, while access to local files stays off, and so
        // does access from file URLs to other files or origins.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.loadUrl(url);
        // The client is set after loadUrl. Loading the clicked address itself and returning true
        // keeps link navigation inside this WebView instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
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
}
