package com.altenex.propertymanagementhelper.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.altenex.propertymanagementhelper.utils.HttpUtil;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import tools.NumberFormatToString;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: shows getContentViewLayoutID(), binds its views, then runs
 * initViewsAndEvents(). It keeps the stored user data (sp, file "user_info") with the token, sends
 * the screen's requests and hands each reply to onClientSuccess(path, json) under the path that was
 * asked for, or a failure to onClientError.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    protected Activity mActivity;
    protected SharedPreferences sp;
    protected String token;
    final LoadingHud loading = new LoadingHud();

    private final ApiRequests.Replies replies = new ApiRequests.Replies() {
        @Override
        public void onReply(String path, JSONObject json) {
            onClientSuccess(path, json);
        }

        @Override
        public void onFailure(String path, Throwable throwable) {
            onClientError(path, throwable);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutID());
        ButterKnife.bind(this);
        mActivity = this;
        sp = getSharedPreferences("user_info", MODE_PRIVATE);
        token = sp.getString("token", "");
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        hidenLoadingProgress();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    protected void initView() {
    }

    protected abstract void initEvent();

    protected abstract void onClientSuccess(String url, JSONObject json);

    /** A request failed or its reply was no JSON object. */
    protected void onClientError(String url, Throwable throwable) {
        hidenLoadingProgress();
        onClientError();
    }

    protected void onClientError() {
    }

    /**
     * Registers a receiver that only this app's own broadcasts reach: not exported from API 33,
     * behind the app's signature permission before it.
     */
    public static void registerOwnReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, context.getPackageName() + ".permission.INTERNAL", null);
        }
    }

    protected void startGetClientWithAtuh(String path) {
        ApiRequests.get(path, null, token, replies);
    }

    protected void startGetClientWithAtuhParams(String path, RequestParams params) {
        ApiRequests.get(path, params, token, replies);
    }

    protected void startGetClientWithHeader(String path) {
        ApiRequests.get(path, null, null, replies);
    }

    protected void startGetClientWithHeaderParams(String path, RequestParams params) {
        ApiRequests.get(path, params, null, replies);
    }

    protected void startPostClientWithAtuh(String path) {
        ApiRequests.post(path, null, token, replies);
    }

    protected void startPostClientWithAtuhParams(String path, RequestParams params) {
        ApiRequests.post(path, params, token, replies);
    }

    protected void startPostClientWithHeaderParams(String path, RequestParams params) {
        ApiRequests.post(path, params, null, replies);
    }

    /** Sends the app's version and the encrypted device description as the Version and Model headers. */
    protected void startGetClientWithClientHeaderAndModel(String path, String version, String model) {
        HttpUtil.getClient().addHeader("Version", version);
        HttpUtil.getClient().addHeader("Model", model);
        ApiRequests.get(path, null, null, replies);
    }

    /** An amount with two decimals. */
    protected String NumberFormat2(double value) {
        return NumberFormatToString.NumberFormat2(value);
    }

    protected void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showLoadingProgress(Context context) {
        loading.show(context, null);
    }

    protected void hidenLoadingProgress() {
        loading.hide();
    }

    /** Forgets the stored token, as when the server no longer takes it. */
    protected void setTokenEmpty() {
        sp.edit().putString("token", "").apply();
        token = "";
    }

    /**
     * Forgets everything stored about the user, the token with it; a request this screen still
     * sends (as logging out does) goes with the token it had.
     */
    protected void clearSharedPreferences() {
        sp.edit().clear().apply();
    }
}
