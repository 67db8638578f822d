/*
 * Runs each tab fragment's setup in lifecycle order. onAttach reads the stored token, onCreateView
 * inflates and binds the layout, onViewCreated runs initView then initEvent, and onDestroyView
 * hides the progress and unbinds. Requests go through ApiRequests, with the token for the
 * authenticated variants.
 */
package com.altenex.propertymanagementhelper.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import butterknife.ButterKnife;

/**
 * Base of the app's tab fragments: inflates getContentViewLayoutID(), binds its views and, once
 * the view exists, runs initViewsAndEvents(). Like the screens' base it keeps the stored user data
 * (sp, "user_info") with the token and hands each reply to onClientSuccess(path, json).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    protected Context context;
    protected SharedPreferences sp;
    /**
     * Read once on each attach and an empty string when none is stored; this class never reads it
     * again while the fragment stays attached.
     */
    protected String token;
    private final LoadingHud loading = new LoadingHud();

    /**
     * One instance for all of this fragment's requests, so each reply or failure reaches
     * onClientSuccess or onClientError with the path that was asked for.
     */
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
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        sp = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        // Binds to the inflated root because the fragment has no content view of its own. The
        // binding is undone in onDestroyView since the view can be recreated while the fragment
        // lives.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView has returned and bound the views, so initView and initEvent
        // can use them.
        initViewsAndEvents();
    }

    @Override
    public void onDestroyView() {
        // Hides the progress first so no dialog is left showing for a view that is gone.
        hidenLoadingProgress();
        ButterKnife.unbind(this);
        super.onDestroyView();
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

    /**
     * Hides the progress before calling the no-argument hook. An override that keeps the progress
     * open must not call this version.
     */
    protected void onClientError(String url, Throwable throwable) {
        hidenLoadingProgress();
        onClientError();
    }

    protected void onClientError() {
    }

    protected void startGetClientWithAtuh(String path) {
        // An empty stored token is still non-null, so ApiRequests sets the token header with an
        // empty value.
        ApiRequests.get(path, null, token, replies);
    }

    protected void startGetClientWithAtuhParams(String path, RequestParams params) {
        ApiRequests.get(path, params, token, replies);
    }

    protected void startGetClientWithHeader(String path) {
        // Passes a null token, so this call adds no token header.
        ApiRequests.get(path, null, null, replies);
    }

    protected void startGetClientWithHeaderParams(String path, RequestParams params) {
        ApiRequests.get(path, params, null, replies);
    }

    protected void showToast(Context context, String msg) {
        // Shows no toast when the context is null, as before attach.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showLoadingProgress(Context context) {
        loading.show(context, null);
    }

    protected void hidenLoadingProgress() {
        loading.hide();
    }

    /**
     * Clears every stored key, the token included, but the token field keeps its value until the
     * next attach reads it again.
     */
    protected void clearSharedPreferences() {
        sp.edit().clear().apply();
    }
}
