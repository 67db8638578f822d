/*
 * Confirms a completed phone binding by showing the number passed in the launching intent. When
 * the login button is pressed, it sends a broadcast with action toCloseLogin, shows a loading
 * indicator for two seconds, then closes itself.
 */
package com.altenex.propertymanagementhelper.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class BindingSuccessActivity extends BaseAppCompatActivity {
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_bindingactivity_phoneNumber)
    TextView idBindingactivityPhoneNumber;
    @Bind(R.id.id_bindingactivity_loginBtn)
    Button idBindingactivityLoginBtn;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_success;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopTitle.setText("绑定成功");
    }

    @Override
    protected void initEvent() {
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with a "phone" extra; a missing key shows "null" after the label.
        Bundle bundle = getIntent().getExtras();
        idBindingactivityPhoneNumber.setText("绑定手机号码:" + bundle.getString("phone"));
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick(R.id.id_bindingactivity_loginBtn)
    public void onClick() {
        showLoadingProgress(this);
        sendBroadcast(new Intent("toCloseLogin"));
        // The task runs 2000 ms later on the Timer's own thread, not the UI thread, and cancels
        // the timer after finishing the activity so that thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                hidenLoadingProgress();
                BindingSuccessActivity.this.finish();
                timer.cancel();
            }
        }, 2000);
    }
}
